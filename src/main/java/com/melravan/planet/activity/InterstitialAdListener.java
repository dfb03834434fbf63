/*
 * Drives a TnkSession interstitial on the splash screen. The ad is shown once it loads, and its
 * start and end are reported as view hits. Both closing it and failing to load finish the activity
 * with RESULT_OK, so the caller proceeds either way.
 */
package com.melravan.planet.activity;

import android.app.Activity;

import com.melravan.planet.api.dao.SaveInterstitialViewCountDao;
import com.tnkfactory.ad.TnkAdListener;
import com.tnkfactory.ad.TnkSession;

class InterstitialAdListener implements TnkAdListener {
    final SplashActivity activity;

    InterstitialAdListener(SplashActivity a) {
        activity = a;
    }

    @Override
    public void onClose(int adPoint) {
        SaveInterstitialViewCountDao.callInterstitialViewHit(SaveInterstitialViewCountDao.END);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(int errorCode) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onLoad() {
        TnkSession.showInterstitialAd(activity);
    }

    @Override
    public void onShow() {
        SaveInterstitialViewCountDao.callInterstitialViewHit(SaveInterstitialViewCountDao.START);
    }
}
