/*
 * Gives RateSDK's checks, each of which returns false instead of throwing, so the caller can skip
 * its step when a value is null, the app's package info is not found, or an intent has no activity
 * to handle it.
 */
package ly.avid.rate.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Checks that RateSDK runs before it uses a value, the app's package info or an intent.
 */
public class Validate {
    private static final String TAG = "RateSDK";

    /**
     * The name only serves the warning log, for example "listener is null".
     */
    public static boolean not_null(Object value, String name) {
        if (value == null) {
            Log.w(TAG, name + " is null");
            return false;
        }
        return true;
    }

    public static boolean has_packageinfo(Context context) {
        try {
            // Flags of 0 request the basic package info; an unknown package is logged and gives
            // false.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "no package info for " + context.getPackageName());
            return false;
        }
    }

    public static boolean has_intent_response(Context context, Intent intent) {
        // An empty list means no activity matches, so starting the intent would throw
        // ActivityNotFoundException.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
