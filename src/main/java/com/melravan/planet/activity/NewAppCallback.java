/*
 * Handles the check for a replacement app. A successful check continues startup. A failed-return
 * reply instead opens the store page of the app named in that reply.
 */
package com.melravan.planet.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.melravan.planet.api.dao.GetNewAppDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.util.common.CommonUtil;

import retrofit.RetrofitError;

class NewAppCallback implements CGWorkerCallback {
    final SplashActivity activity;

    NewAppCallback(SplashActivity a) {
        activity = a;
    }

    public void handleAppCheck(GetNewAppDao.ResponseData respondData) {
        // Devices whose Build.BRAND is blackberry skip the Play Services check and go straight to
        // fetching default properties. On other devices Play Services must be available, or
        // startup stops here with only a log line.
        if (Build.BRAND.equalsIgnoreCase("blackberry")) {
            activity.fetchDefaultProperties();
        } else if (activity.checkPlayServices()) {
            activity.registerBelnoVex();
        } else {
            Log.i("GCM", "No valid Google Play Services APK found.");
        }
    }

    public void openStore(GetNewAppDao.ResponseData respondData) {
        String new_app = respondData.getNew_app();

        try {
            // Tries the market scheme first. If no activity handles it, the same package id is
            // opened through the web store URL.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + new_app)));
        } catch (ActivityNotFoundException anfe) {
            CommonUtil.moveUrl(activity, "http://play.google.com/store/apps/details?id=" + new_app);
        }
    }

    @Override
    public void onConnectionFailed(RetrofitError e) {
        activity.showNetworkErrorDialog();
    }

    @Override
    public void onReturnFailed(CGResponse response) {
        openStore((GetNewAppDao.ResponseData) response);
    }

    @Override
    public void onSuccess(CGResponse response) {
        handleAppCheck((GetNewAppDao.ResponseData) response);
    }
}
