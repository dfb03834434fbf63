/*
 * Handles the server's default-properties reply during splash startup. A successful reply is first
 * checked against a minimum app version. Only if that check passes are ad types, banners, guide
 * and notice counts and menu flags copied into the static state of Const and Common. The flow then
 * either waits for the login area, when no email is stored, or registers the device with the
 * stored email. Failed replies and connection failures each end in an error dialog on the
 * activity.
 */
package com.melravan.planet.activity;

import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetDefaultPropertiesDao;
import com.melravan.planet.common.Common;
import com.melravan.planet.common.Const;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.util.common.CommonUtil;
import com.melravan.planet.util.common.comparator.VersionComprator;

import java.util.Date;

import retrofit.RetrofitError;

class DefaultPropertiesCallback implements CGWorkerCallback {
    final SplashActivity activity;

    DefaultPropertiesCallback(SplashActivity a) {
        activity = a;
    }

    public void handleSuccess(GetDefaultPropertiesDao.ResponseData respondData) {
        // Check app version
        String min_version = respondData.getMin_version();
        String version = CommonUtil.getAppVersionInfo(activity);

        VersionComprator v = new VersionComprator();
        // Compares the server minimum against the installed version. A positive result stops here
        // with the required-update dialog, so none of the settings below are applied.
        int result = v.compare(min_version, version);

        if (result > 0) {
            activity.showRequiredUpdateDialog();
        } else {
            // These writes go to static fields, so any code that reads them later sees the values
            // from this reply.
            Const.ADS_TYPE_BOTTOM = respondData.getBottom_banner();
            Const.ADS_TYPE_DOWNLOAD = respondData.getDownload_banner();
            Const.ADS_TYPE_SPLASH = respondData.getSplash_banner();

            Common.setBanner(respondData.getBanner_main());
            Common.setListAds(respondData.getBanner_list_normal());
            Common.setStickerListAds(respondData.getBanner_list_sticker());

            Common.guideNewCount = respondData.getGuide();
            Common.noticeNewCount = respondData.getNotice();

            // Each flag is only switched on here. A reply value other than 1 leaves whatever value
            // the field already holds.
            if (respondData.getKeukey()==1) {
                Const.isShowingKeukeyMenu = true;
            }

            if (respondData.getTouchwiz()==1) {
                Const.isShowingTouchWizMenu = true;
            }

            if (respondData.getCogulshop_ad()==1) {
                Const.isShowingMelravanShopAds = true;
            }

            Common.setExitBannerList(respondData.getBanner_exit());

            // Check if user has been registered or not
            String email = CommonUtil.getUserEmail(activity);

            // A null email means no user is stored yet, so the login area is shown. Otherwise the
            // stored email goes straight to device registration.
            if (email == null) {
                long currTime = new Date().getTime();
                long timeDiff = currTime - activity.startTime;

                // Keeps the splash visible for at least minSplashDuration. For example, with a
                // minimum of 2000 ms and 1200 ms elapsed since startTime, showLoginArea runs after
                // a further 800 ms.
                if (timeDiff < activity.minSplashDuration)
                    new Handler().postDelayed(new DelayedNavigationRunnable(this), (activity.minSplashDuration - timeDiff));
                else
                    activity.showLoginArea();

                final TextView termsButton = (TextView) activity.findViewById(R.id.login_text_terms);
                // The terms string is parsed as HTML, and LinkMovementMethod makes its links
                // respond to taps.
                termsButton.setText(Html.fromHtml(activity.getString(R.string.login_text_terms)));
                termsButton.setMovementMethod(LinkMovementMethod.getInstance());

                final TextView loginButton = (TextView) activity.findViewById(R.id.login_btn_start);
                loginButton.setOnClickListener(new LoginStartClickListener(this));
            } else {
                activity.registerDevice(email);
            }
        }
    }

    public void handleFailure(GetDefaultPropertiesDao.ResponseData respondData) {
        System.out.println(respondData);
        activity.showUnknownErrorDialog();
    }

    @Override
    public void onConnectionFailed(RetrofitError e) {
        // Prints the trace and shows the network error dialog for a connection failure.
        e.printStackTrace();
        activity.showNetworkErrorDialog();
    }

    @Override
    public void onReturnFailed(CGResponse response) {
        // The cast assumes the worker passes a GetDefaultPropertiesDao.ResponseData. Any other
        // CGResponse subtype throws ClassCastException here and in onSuccess.
        handleFailure((GetDefaultPropertiesDao.ResponseData) response);
    }

    @Override
    public void onSuccess(CGResponse response) {
        handleSuccess((GetDefaultPropertiesDao.ResponseData) response);
    }
}
