package com.peldetro.common.tool.analysis;

import android.content.Context;

import com.peldetro.base.analysis.core.api.AnalysisCore;
import com.peldetro.base.analysis.identifier.StoragePathResolver;

import java.util.Map;

/**
 * Static facade over AnalysisCore; every call passes straight through with no checks of its own.
 */
public class BaseAnalysis {

    public static void initAnalysis(Context context, String appKey, String customerId, boolean enablePrivacy) {
        AnalysisCore.init(context, appKey, customerId, enablePrivacy);
    }

    /**
     * Despite its name, returns the storage path from StoragePathResolver; SdkLog uses it as the
     * directory for log.txt.
     */
    public static String getDeviceIdentifier(Context context) {
        return StoragePathResolver.getStoragePath(context);
    }

    public static String getCustomerId() {
        return AnalysisCore.getCustomerId();
    }

    public static String getUserId() {
        return AnalysisCore.getUserId();
    }

    public static void setDebugMode(boolean enable) {
        AnalysisCore.setDebugMode(enable);
    }

    public static String getDeviceToken(Context context) {
        return AnalysisCore.getDeviceToken(context);
    }

    public static String getAnalysisId(Context context) {
        return AnalysisCore.getAnalysisId(context);
    }

    public static void disableAccessPrivacy() {
        AnalysisCore.disableAccessPrivacy();
    }

    public static void logEvent(String actionName, Map<String, String> params) {
        AnalysisCore.logEvent(actionName, params);
    }

    public static String getOpenIdentifier(Context context) {
        return AnalysisCore.getOpenIdentifier(context);
    }
}
