package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest: ads are not served in this build; only the members
 * this app calls. A request carries nothing, since no ad can be fetched for it.
 */
public class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "emulator";
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {

        /** Test devices only matter to a served ad, so the id is not kept. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
