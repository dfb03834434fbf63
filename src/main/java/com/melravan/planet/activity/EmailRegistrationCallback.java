/*
 * Handles the reply to a device registration made with an email. On success the email is saved,
 * the loading dialog is hidden and the splash ads step begins. On failure the loading dialog is
 * hidden and the reply's result code chooses the message. Code 2 clears the stored email and shows
 * a duplicate-device notice.
 */
package com.melravan.planet.activity;

import android.app.AlertDialog;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.DoRegistrationDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.util.common.CommonUtil;

import retrofit.RetrofitError;

class EmailRegistrationCallback implements CGWorkerCallback {
    final SplashActivity activity;
    private final String email;

    EmailRegistrationCallback(SplashActivity a, String userEmail) {
        activity = a;
        email = userEmail;
    }

    public void handleSuccess(DoRegistrationDao.ResponseData respondData) {
        // The email is stored only after the server accepts it, so a later start finds it and
        // registers directly instead of showing the login area.
        CommonUtil.setUserEmail(activity, email);
        LoadingDialog.hideLoadingDialog();

        activity.proceedWithSplashAds();
    }

    public void handleFailure(DoRegistrationDao.ResponseData respondData) {
        LoadingDialog.hideLoadingDialog();

        if (respondData != null) {
            // Result value 2 clears the stored email, so the next start treats the user as
            // unregistered. Every other code gets the generic error.
            switch (respondData.getResultvalue()) {
                case 2:
                    CommonUtil.removeUserEmail(activity);

                    new AlertDialog.Builder(activity)
                            .setMessage(activity.getString(R.string.msg_duplicated_device_id))
                            .setPositiveButton(activity.getString(R.string.dialog_btn_confirm),
                                    new DismissDialogListener(this))
                            .show();
                    break;
                default:
                    activity.showUnknownErrorDialog();
                    break;
            }
        }  else {
            // With no reply data there is no result code to inspect, so only the generic error is
            // shown.
            System.out.println(respondData);
            activity.showUnknownErrorDialog();
        }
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
