package com.tnkfactory.ad;

import android.util.Log;

/**
 * Stand-in for the Tnk ad SDK's Logger: the SDK is not served here; only the members this app
 * calls. Writes to the Android log under one tag.
 */
public class Logger {

    private static final String TAG = "TnkAd";

    private Logger() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
