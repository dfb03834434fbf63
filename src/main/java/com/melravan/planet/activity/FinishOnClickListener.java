/*
 * Dialog button listener that finishes the splash activity without setting a result code first.
 */
package com.melravan.planet.activity;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    FinishOnClickListener(SplashActivity a) {
        activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
