/*
 * Static key-value store over one Android SharedPreferences file, whose name joins a fixed prefix
 * with a per-device suffix. init must run first. Until then every write is skipped silently, and
 * every read returns a fallback (empty string, false or the given default, 0) without touching
 * storage. Writes go through an editor with apply, so they return before the data reaches disk.
 */
package com.zaltavik.analysis.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaltavik.analysis.strings.LazyStringCache;
import com.zaltavik.analysis.utils.DeviceInfo;

public class PrefsStore {
    /**
     * Null until init runs, and isReady tests only this field. Calling init again sends all later
     * calls to the newly named file.
     */
    private static SharedPreferences prefs;

    /**
     * 需要先初始化
     */
    public static void init(Context context) {
        prefs = context.getSharedPreferences(
                LazyStringCache.PREFS_NAME_PREFIX + DeviceInfo.getStoreSuffix(context),
                Context.MODE_PRIVATE);
    }

    public static boolean isReady() {
        if (prefs == null) {
            return false;
        }

        return true;
    }

    public static void save(String key, String value) {
        putString(key, value);
    }

    public static void putString(String key, String value) {
        if (!isReady()) {
            return;
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, value);
        edit.apply();
    }

    public static String getString(String key) {
        if (!isReady()) {
            // Before init this returns an empty string, but after init a missing key returns null,
            // so callers must handle both.
            return "";
        }
        return prefs.getString(key, null);
    }

    public static boolean contains(String key) {
        if (!isReady()) {
            return false;
        }
        return prefs.contains(key);
    }

    public static void putBoolean(String key, boolean value) {
        if (!isReady()) {
            return;
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        if (!isReady()) {
            return defaultValue;
        }
        return prefs.getBoolean(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        if (!isReady()) {
            return;
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public static int getInt(String key) {
        if (!isReady()) {
            return 0;
        }
        // A stored 0 and a missing key both read back as 0; use contains to tell them apart.
        return prefs.getInt(key, 0);
    }

    public static void putLong(String key, long value) {
        if (!isReady()) {
            return;
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong(key, value);
        edit.apply();
    }

    public static long getLong(String key) {
        if (!isReady()) {
            return 0L;
        }
        return prefs.getLong(key, 0L);
    }
}
