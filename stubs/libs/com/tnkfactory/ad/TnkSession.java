package com.tnkfactory.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Tnk ad SDK's TnkSession: the SDK and its ads are not served here; only the
 * members this app calls. Preparing an interstitial always fails with NO_AD, reported on the main
 * thread as a real load would be, so there is never an ad to show.
 */
public class TnkSession {

    /** Failure code given to onFailure: no ad to show. */
    public static final int NO_AD = -1;

    private TnkSession() {
    }

    public static void prepareInterstitialAd(Activity activity, String placement, final TnkAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFailure(NO_AD);
                }
            }
        });
    }

    /** No interstitial is ever prepared, so there is nothing to show. */
    public static void showInterstitialAd(Activity activity) {
    }
}
