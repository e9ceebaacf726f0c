/*
 * Writes info and error messages to the Android log under one fixed tag and drops null messages.
 */
package com.zaltavik.analysis.utils;

import android.util.Log;

public class AlyLog {

    public static void info(String message) {
        if(message == null){
            return;
        }
        Log.i("<ALY Android>_4001", message);
    }

    public static void error(String message) {
        if(message == null){
            return;
        }
        Log.e("<ALY Android>_4001", message);
    }

}
