package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener: ads are not served in this build; only the members
 * this app calls. Every callback does nothing until overridden.
 */
public class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
