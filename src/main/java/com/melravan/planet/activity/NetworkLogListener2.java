package com.melravan.planet.activity;

import android.util.Log;

import java.util.ArrayList;

import kr.co.belnovex.android.NetworkUtility;

/**
 * Push SDK listener that only logs outcomes. Cancel is ignored and nothing is passed to the
 * activity.
 */
class NetworkLogListener2 implements NetworkUtility.NetworkDataListener {
    final SplashActivity activity;

    NetworkLogListener2(SplashActivity a) {
        activity = a;
    }

    @Override
    public void onComplete(String requestId, String result,
                           ArrayList<?> datas, Integer nextPage, Integer totalPage) {
        Log.d("gcm", "onComplete :: " + requestId + " // " + result);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(String requestId, String result) {
        Log.d("gcm", "error :: " + requestId + " // " + result);
    }
}
