package com.melravan.planet.activity;

import android.accounts.AccountManager;
import android.content.Intent;
import android.view.View;

/**
 * Start button of the login area. It opens the Google account picker; SplashActivity receives the
 * chosen name in the "authAccount" extra under request code 100.
 */
class LoginStartClickListener implements View.OnClickListener {
    final DefaultPropertiesCallback callback;

    LoginStartClickListener(DefaultPropertiesCallback c) {
        callback = c;
    }

    @Override
    public void onClick(View v) {
        Intent intent = AccountManager.newChooseAccountIntent(null, null, new String[] { "com.google" },
                false, null, null, null, null);
        callback.activity.startActivityForResult(intent, 100);
    }
}
