package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdSize: ads are not served in this build; only the members
 * this app calls.
 */
public final class AdSize {

    public static final AdSize BANNER = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
