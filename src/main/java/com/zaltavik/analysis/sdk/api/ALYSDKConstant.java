/*
 * Holds SDK-wide constants and mutable static switches; debugLog is set through
 * AnalysisApi.enalbeDebugMode and gates the verbose logging in RegisterRequest and the event
 * calls.
 */
package com.zaltavik.analysis.sdk.api;

public class ALYSDKConstant {

    public static final boolean DEBUG = false;

    public static final String SDK_VERSION = "4.0.0.1";
    /**
     * default coder
     */
    public static final String ENCODING = "UTF-8";

    public static final int ERROR_CODE = 4001;

    public static final int TYPE_DEFAULT = 1 << 0;

    static final int PRIORITY_HIGHEST = 6;
    static final int PRIORITY_HIGH = 5;
    static final int PRIORITY_MEDIUM = 4;
    static final int PRIORITY_LOW = 3;

    public static boolean ENABLED = true;

    public static boolean debugLog = false;

    public static boolean sDebugLog = false;
}
