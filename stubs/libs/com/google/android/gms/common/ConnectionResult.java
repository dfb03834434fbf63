package com.google.android.gms.common;

/**
 * Stand-in for Play services' ConnectionResult: the served library needs a Google-signed app;
 * only the members this app calls.
 */
public class ConnectionResult {

    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private ConnectionResult() {
    }
}
