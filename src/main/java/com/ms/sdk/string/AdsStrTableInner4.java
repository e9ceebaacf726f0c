/*
 * Returns entries 40 to 49, where N = 4 and M runs 0 to 9, so entry 47 is mth7 here: five names
 * starting Function_Banner_, then five phrases ending in "log ".
 */
package com.ms.sdk.string;

/**
 * Entries 40 to 49 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner4 {
    static String mth0() {
        return "Function_Banner_DidRemove"; // Function_Banner_DidRemove
    }

    static String mth1() {
        return "Function_Banner_TOPVIEW_HIDDEN"; // Function_Banner_TOPVIEW_HIDDEN
    }

    static String mth2() {
        return "Function_Banner_BOTTOMVIEW_HIDDEN"; // Function_Banner_BOTTOMVIEW_HIDDEN
    }

    static String mth3() {
        return "Function_Banner_TOPVIEW_WILL_HIDE"; // Function_Banner_TOPVIEW_WILL_HIDE
    }

    static String mth4() {
        return "Function_Banner_BOTTOMVIEW__WILL_HIDE"; // Function_Banner_BOTTOMVIEW__WILL_HIDE
    }

    /**
     * Entries 45 to 49 each end with a space after log; the banner phrases continue at entry 50 in
     * the next table class.
     */
    static String mth5() {
        return "banner show log "; // UNITY_Banner_SHOW_LOG
    }

    static String mth6() {
        return "banner remove fail log "; // UNITY_Banner_REMOVE_FAIL_LOG
    }

    static String mth7() {
        return "banner remove success log "; // UNITY_Banner_REMOVE_SUCCESS_LOG
    }

    static String mth8() {
        return "banner click log "; // UNITY_Banner_CLICK_LOG
    }

    static String mth9() {
        return "banner topshow log "; // UNITY_Banner_TOPSHOW_LOG
    }
}
