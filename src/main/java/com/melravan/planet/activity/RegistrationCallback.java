/*
 * Handles a device registration reply like EmailRegistrationCallback, but without result-code
 * handling. Success stores the email, hides the loading dialog and moves on to the splash ads.
 * Every failure hides the loading dialog and shows an error dialog.
 */
package com.melravan.planet.activity;

import com.melravan.planet.api.dao.DoRegistrationDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.util.common.CommonUtil;

import retrofit.RetrofitError;

class RegistrationCallback implements CGWorkerCallback {
    final SplashActivity activity;
    private final String email;

    RegistrationCallback(SplashActivity a, String userEmail) {
        activity = a;
        email = userEmail;
    }

    public void handleSuccess(DoRegistrationDao.ResponseData respondData) {
        CommonUtil.setUserEmail(activity, email);
        // The loading dialog is hidden on every path (success, failed reply and connection
        // failure), so none of them leaves it on screen.
        LoadingDialog.hideLoadingDialog();

        activity.proceedWithSplashAds();
    }

    public void handleFailure(DoRegistrationDao.ResponseData respondData) {
        LoadingDialog.hideLoadingDialog();
        System.out.println(respondData);
        activity.showUnknownErrorDialog();
    }

    @Override
    public void onConnectionFailed(RetrofitError e) {
        LoadingDialog.hideLoadingDialog();
        e.printStackTrace();
        activity.showNetworkErrorDialog();
    }

    @Override
    public void onReturnFailed(CGResponse response) {
        handleFailure((DoRegistrationDao.ResponseData) response);
    }

    @Override
    public void onSuccess(CGResponse response) {
        handleSuccess((DoRegistrationDao.ResponseData) response);
    }
}
