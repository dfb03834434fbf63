/*
 * Dialog button listener that asks the splash activity to run its permission request again through
 * restartPermission.
 */
package com.melravan.planet.activity;

import android.content.DialogInterface;

class PermissionRetryListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    PermissionRetryListener(SplashActivity a) {
        activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.restartPermission();
    }
}
