/*
 * Listens for the outcome of a network call from the push library and only writes it to the debug
 * log under the "gcm" tag, as its code and message; a cancel does nothing.
 */
package com.melravan.planet.activity;

import android.util.Log;

import java.util.ArrayList;

import kr.co.belnovex.android.NetworkUtility;

class SplashNetworkLogListener implements NetworkUtility.NetworkDataListener {
    final SplashActivity activity;

    SplashNetworkLogListener(SplashActivity a) {
        activity = a;
    }

    /**
     * The data list, total and totalpage are ignored here; only code and msg reach the log.
     */
    @Override
    public void onComplete(String code, String msg,
                           ArrayList<?> data, Integer total, Integer totalpage) {
        Log.d("gcm", "onComplete :: " + code + " // " + msg);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(String code, String msg) {
        Log.d("gcm", "error :: " + code + " // " + msg);
    }
}
