package com.melravan.planet.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.melravan.planet.util.common.CommonUtil;

/**
 * Confirm button of the required-update dialog. It opens this app's store page and closes the
 * splash without RESULT_OK, so the app does not start.
 */
class RequiredUpdateOnClickListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    RequiredUpdateOnClickListener(SplashActivity a) {
        activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String packageName = activity.getPackageName();

        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            CommonUtil.moveUrl(activity, "http://play.google.com/store/apps/details?id=" + packageName);
        }
        activity.finish();
    }
}
