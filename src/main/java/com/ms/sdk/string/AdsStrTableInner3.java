/*
 * Returns entries 30 to 39 of AdsStrTable as fixed literals. By their texts and trailing comments
 * these are two dotted class names, a method name, a field name, three message key names, a log
 * prefix and two function names.
 */
package com.ms.sdk.string;

/**
 * Entries 30 to 39 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner3 {
    /**
     * Entry 30 = 10*3+0, a fully qualified class name written with dots.
     */
    static String mth0() {
        return "com.unity3d.player.UnityPlayer"; // ADS_UNITY_PLAER_CLASS
    }

    static String mth1() {
        return "android.app.Activity"; // ADS_ANDROID_APP_CLASS
    }

    static String mth2() {
        return "UnitySendMessage"; // ADS_UNITY_PLAER_SENDMESSAGE
    }

    static String mth3() {
        return "currentActivity"; // ADS_UNITY_ACTIVITY_CURRENT
    }

    static String mth4() {
        return "callbackMessageKeyFunctionName"; // ADS_UNITY_KEY_function
    }

    static String mth5() {
        return "callbackMessageKeyMessage"; // ADS_UNITY_KEY_message
    }

    static String mth6() {
        return "callbackMessageKeyParameter"; // ADS_UNITY_KEY_cpadsid
    }

    /**
     * Entry 37 ends with a colon and a space, so any text appended to it reads as the rest of one
     * line.
     */
    static String mth7() {
        return "invokeUnitySendMessage: "; // ADS_UNITY_KEY_invokeUnitySendMessage
    }

    static String mth8() {
        return "Function_Banner_DidShow"; // Function_Banner_DidShow
    }

    static String mth9() {
        return "Function_Banner_DidClick"; // Function_Banner_DidClick
    }
}
