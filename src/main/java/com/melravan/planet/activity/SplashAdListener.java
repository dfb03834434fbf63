/*
 * Google Mobile Ads listener for the splash interstitial. The ad is shown once loaded, and closing
 * it or failing to load finishes the activity with RESULT_OK.
 */
package com.melravan.planet.activity;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
    final SplashActivity activity;

    SplashAdListener(SplashActivity a) {
        activity = a;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onAdLoaded() {
        // The isLoaded check guards show(), so the ad is displayed only when the activity's
        // interstitial reports it is ready.
        if (activity.interstitialAd.isLoaded()) {
            super.onAdLoaded();
            activity.interstitialAd.show();
        }
    }
}
