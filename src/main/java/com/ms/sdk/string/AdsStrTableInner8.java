/*
 * Returns entries 80 to 89: one video log phrase, four Function_Icon_ names, four icon log phrases
 * ending in a space, and one key.
 */
package com.ms.sdk.string;

/**
 * Entries 80 to 89 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner8 {
    static String mth0() {
        return "video close log "; // UNITY_VIDEO_CLose_log
    }

    static String mth1() {
        return "Function_Icon_DidLoad"; // Function_Icon_DidLoad
    }

    static String mth2() {
        return "Function_Icon_DidLoadFail"; // Function_Icon_DidLoadFail
    }

    static String mth3() {
        return "Function_Icon_DidShow"; // Function_Icon_DidShow
    }

    static String mth4() {
        return "Function_Icon_DidClick"; // Function_Icon_DidClick
    }

    static String mth5() {
        return "icon loadfail log "; // UNITY_ICON_loadfail_log
    }

    static String mth6() {
        return "icon loadok log "; // UNITY_ICON_loadok_log
    }

    static String mth7() {
        return "icon show log "; // UNITY_ICON_SHOW_log
    }

    static String mth8() {
        return "icon click log "; // UNITY_ICON_CLICK_log
    }

    static String mth9() {
        // Entry 89 is the last entry of this class and the only one with neither a Function_
        // prefix nor a trailing space.
        return "uuid_list_key"; // UUID_LIST_KEY
    }
}
