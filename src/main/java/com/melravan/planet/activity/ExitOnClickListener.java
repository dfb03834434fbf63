/*
 * Dialog button listener that closes the splash activity and reports RESULT_CANCELED to its
 * caller, unlike FinishOnClickListener, which sets no result.
 */
package com.melravan.planet.activity;

import android.app.Activity;
import android.content.DialogInterface;

class ExitOnClickListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    ExitOnClickListener(SplashActivity a) {
        activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
