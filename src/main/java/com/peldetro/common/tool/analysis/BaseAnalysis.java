/*
 * Forwards analytics calls to AnalysisSdk with arguments and results unchanged;
 * getDeviceIdentifier is the one method that reaches StoragePathResolver instead.
 */
package com.peldetro.common.tool.analysis;

import android.content.Context;

import com.peldetro.base.analysis.identifier.StoragePathResolver;

import java.util.Map;

/**
 * Static facade over the analytics engine (through AnalysisSdk); every call passes straight through
 * with no checks of its own.
 */
public class BaseAnalysis {

    /**
     * useTestHost is accepted but not passed on; only context, appKey and channel reach
     * AnalysisSdk.
     */
    public static void initAnalysis(Context context, String appKey, String channel, boolean useTestHost) {
        AnalysisSdk.initAnalysis(context, appKey, channel);
    }

    /**
     * Returns StoragePathResolver's path for the context. SdkLog.enableFileLogging treats a
     * non-empty result as a directory and looks for log.txt inside it.
     */
    public static String getDeviceIdentifier(Context context) {
        return StoragePathResolver.getStoragePath(context);
    }

    public static String getCustomerId() {
        return AnalysisSdk.getCustomerId();
    }

    public static String getUserId() {
        return AnalysisSdk.getUserId();
    }

    public static void setDebugMode(boolean enable) {
        AnalysisSdk.setDebugMode(enable);
    }

    /**
     * Reaches ALYAnalysis.getDid by way of AnalysisSdk.
     */
    public static String getDeviceToken(Context context) {
        return AnalysisSdk.getDeviceToken(context);
    }

    public static String getAnalysisId(Context context) {
        return AnalysisSdk.getAnalysisId(context);
    }

    public static void disableAccessPrivacy() {
        AnalysisSdk.disableAccessPrivacy();
    }

    public static void logEvent(String actionName, Map<String, String> params) {
        AnalysisSdk.logEvent(actionName, params);
    }

    public static String getAnalysisKey(Context context) {
        return AnalysisSdk.getAnalysisKey(context);
    }

    public static String getOpenIdentifier(Context context) {
        return AnalysisSdk.getOpenIdentifier(context);
    }
}
