/*
 * Each method takes its message as varargs parts and returns without doing anything. A call costs
 * only evaluating its arguments and building the array.
 */
package com.ms.sdk.log;

public class DebugLog {
    public static void logIf(boolean isCondition, String... parts) {
    }

    public static void logWarning(String... parts) {
    }

    public static void logInfo(String... parts) {
    }

    public static void logError(String... parts) {
    }

    public static void logFine(String... parts) {
    }

    public static void logVerbose(String... parts) {
    }

    public static void logIfDebug(boolean isDebug, String... parts) {
    }

    public static void logDebug(String... parts) {
    }

    public static void logIfVerbose(boolean isVerbose, String... parts) {
    }

    public static void logTrace(String... parts) {
    }

    public static void logWtf(String... parts) {
    }
}
