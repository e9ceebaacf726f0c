package com.peldetro.sdk.utils;

import android.content.Context;

/**
 * Keeps the application context that the SDK's setup hands it; its further use is unknown and
 * nothing in this build reads it back.
 */
public class OpenTextHandle {
    private static Context appContext;

    public static void init(Context context) {
        // Keeps the application context, not the caller's. A null context throws here.
        appContext = context.getApplicationContext();
    }
}
