package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import java.util.List;
import java.util.UUID;

/**
 * Stand-in for GCM's GCMRegistrar: Google's push service is not served here; only the members
 * this app calls. The device itself hands out the registration id: register makes one (random,
 * kept once delivered) and sends it to the app's intent service as the push service would, in a
 * com.google.android.c2dm.intent.REGISTRATION intent with the extra registration_id. The service
 * is the one the app declares for that action (else <package>.GCMIntentService);
 * GCMBaseIntentService stores the id before onRegistered, so getRegistrationId gives "" until then.
 */
public final class GCMRegistrar {

    static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    static final String EXTRA_REGISTRATION_ID = "registration_id";
    static final String EXTRA_UNREGISTERED = "unregistered";
    static final String EXTRA_ERROR = "error";

    private static final String PREFERENCES = "gcm_registrar";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private GCMRegistrar() {
    }

    /** This device provides the push registration itself, so there is nothing to check. */
    public static void checkDevice(Context context) {
    }

    /** Nothing to check: register falls back to <package>.GCMIntentService. */
    public static void checkManifest(Context context) {
    }

    public static void register(Context context, String... senderIds) {
        String registrationId = getRegistrationId(context);
        if (registrationId.length() == 0) {
            registrationId = UUID.randomUUID().toString();
        }
        String packageName = context.getPackageName();
        Intent intent = new Intent(ACTION_REGISTRATION).setPackage(packageName);
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) {
            intent.setClassName(packageName, packageName + ".GCMIntentService");
        } else {
            intent.setClassName(packageName, services.get(0).serviceInfo.name);
        }
        intent.putExtra(EXTRA_REGISTRATION_ID, registrationId);
        context.startService(intent);
    }

    public static String getRegistrationId(Context context) {
        return preferences(context).getString(KEY_REGISTRATION_ID, "");
    }

    static void setRegistrationId(Context context, String registrationId) {
        preferences(context).edit().putString(KEY_REGISTRATION_ID, registrationId).commit();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
