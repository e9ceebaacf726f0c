/*
 * Sends non-null messages to Android's info log; null is dropped.
 */
package com.peldetro.base.analysis.identifier;

import android.util.Log;

public class DebugLog {
    public static void log(String str) {
        if (str != null) {
            Log.i("<ALY Android>_4001", str);
        }
    }
}
