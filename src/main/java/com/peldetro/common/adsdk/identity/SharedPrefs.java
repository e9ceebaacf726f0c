/*
 * Reads and writes single values in one private preferences file, looked up by name on each call;
 * getters supply a fallback and setters write through apply, which updates memory at once and
 * queues the disk write without waiting.
 */
package com.peldetro.common.adsdk.identity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own preferences. A null context reads the defaults and writes nothing.
 */
public class SharedPrefs {
    /**
     * Every method uses this one file name, so all keys share one namespace, and reading a key
     * with a getter of another type than it was written with throws ClassCastException.
     */
    private static final String NAME = "peldetro_sdk_prefs";

    private static SharedPreferences prefs(Context context) {
        return context == null ? null : context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBooleanOrDefault(Context context, String key, boolean defaultValue) {
        SharedPreferences p = prefs(context);
        return p == null ? defaultValue : p.getBoolean(key, defaultValue);
    }

    public static int getInt(Context context, String key) {
        SharedPreferences p = prefs(context);
        // Zero is both the missing-key result and the null-context result, so a stored 0 cannot be
        // told apart from no value at all.
        return p == null ? 0 : p.getInt(key, 0);
    }

    public static long getLongOrDefault(Context context, String key) {
        SharedPreferences p = prefs(context);
        return p == null ? 0 : p.getLong(key, 0);
    }

    public static String getString(Context context, String key) {
        SharedPreferences p = prefs(context);
        return p == null ? "" : p.getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences p = prefs(context);
        if (p != null) {
            // Because apply updates the in-memory map first, a read right after this call sees the
            // new value even before it reaches disk; with a null context the write is skipped
            // silently.
            p.edit().putBoolean(key, value).apply();
        }
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences p = prefs(context);
        if (p != null) {
            p.edit().putInt(key, value).apply();
        }
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences p = prefs(context);
        if (p != null) {
            p.edit().putLong(key, value).apply();
        }
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences p = prefs(context);
        if (p != null) {
            p.edit().putString(key, value).apply();
        }
    }
}
