package com.peldetro.base.analysis.identifier.storage;

import android.content.Context;

import com.zaltavik.analysis.utils.prefs.PrefsStore;

/**
 * The analytics engine's preference store, as the base analysis copy uses it.
 */
public class StorageUtils {
    /**
     * This reports whether the engine's store is ready, not whether any key was saved.
     */
    public static boolean isSaved() {
        return PrefsStore.isReady();
    }

    /**
     * This initializes the engine's store with the given context.
     */
    public static void save(Context context) {
        PrefsStore.init(context);
    }

    public static void put(String key, String value) {
        PrefsStore.save(key, value);
    }
}
