/*
 * Routes log messages to Android logcat under one static tag. debug, logInfo, warn and logError
 * write only while enabled is true. The WithPrefix methods always write, put cplog: in front of
 * the text and drop null messages. enableFileLogging switches enabled on when a marker file is
 * present.
 */
package com.peldetro.common.tool;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.peldetro.common.tool.analysis.BaseAnalysis;
import sdk.analysis.bridge.NetworkState;

import java.io.File;

public class SdkLog {
    public static boolean enabled = false;
    public static String tag = "AdsSdk_Base_1213";

    /**
     * OpenSdk 内部日志输出开关， 默认为false
     **/
    public static void setEnabled(boolean enabled) {
        SdkLog.enabled = enabled;
    }

    public static void setTag(String _tag) {
        tag = _tag;
    }

    /**
     * Turns logging on only if the analysis SDK is the inner one and a file named log.txt exists
     * in the directory returned by BaseAnalysis.getDeviceIdentifier; otherwise enabled stays as it
     * was.
     */
    public static void enableFileLogging(Context context) {
        if (enabled) {
            return; // already enabled
        }
        if (context == null) {
            return;
        }
        // Any exception during these checks is swallowed, leaving logging off.
        try {
            if (NetworkState.isInnerAnalysisSdk()) {
                String path = BaseAnalysis.getDeviceIdentifier(context);
                if (!TextUtils.isEmpty(path)) {
                    File dir = new File(path);
                    if (dir.exists()) {
                        File file = new File(dir, "log.txt");
                        if (file.exists()) {
                            setEnabled(true);
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

    public static void debug(String log) {
        if (enabled) {
            Log.d(tag, log);
        }
    }

    public static void logInfo(String log) {
        if (enabled) {
            Log.i(tag, log);

        }
    }

    public static void warn(String log) {
        // Passes a null throwable, so only the message is logged.
        warnWithThrowable(log, null);
    }

    public static void warnWithThrowable(String log, Throwable tr) {
        if (enabled) {
            Log.w(tag, log, tr);
        }
    }

    public static void logError(String log) {
        logErrorWithThrowable(log, null);
    }

    public static void logErrorWithThrowable(String log, Throwable tr) {
        if (enabled) {
            Log.e(tag, log, tr);
        }
    }

    public static void warnWithPrefix(String log) {
        if (log == null) {
            return;
        }
        // Not gated by enabled, so it writes even when the other methods are silent.
        Log.w(tag, "cplog: " + log, null);
    }

    public static void infoWithPrefix(String log) {
        if (log == null) {
            return;
        }
        Log.i(tag, "cplog: " + log, null);
    }

    public static void errorWithPrefix(String log) {
        if (log == null) {
            return;
        }
        Log.e(tag, "cplog: " + log, null);
    }

}
