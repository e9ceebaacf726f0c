/*
 * Returns entries 50 to 59: one banner log phrase that closes the banner group, seven
 * Function_Interstitial_ names, and two interstitial log phrases.
 */
package com.ms.sdk.string;

/**
 * Entries 50 to 59 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner5 {
    static String mth0() {
        return "banner bottomshow log "; // UNITY_Banner_BOTTOMSHOW_LOG
    }

    static String mth1() {
        // Entries 51 to 57 hold the interstitial names; the interstitial log phrases start at
        // entry 58 and run through entries 60 to 63 of the next table class.
        return "Function_Interstitial_Willshow"; // Function_Interstitial_Willshow
    }

    static String mth2() {
        return "Function_Interstitial_Didshow"; // Function_Interstitial_Didshow
    }

    static String mth3() {
        return "Function_Interstitial_Didclose"; // Function_Interstitial_Didclose
    }

    static String mth4() {
        return "Function_Interstitial_Didclick"; // Function_Interstitial_Didclick
    }

    static String mth5() {
        return "Function_Interstitial_DidLoadFail"; // Function_Interstitial_DidLoadFail
    }

    static String mth6() {
        return "Function_Interstitial_DidLoadSuccess"; // Function_Interstitial_DidLoadSuccess
    }

    static String mth7() {
        return "Function_Interstitial_DidShowFail"; // Function_Interstitial_DidShowFail
    }

    static String mth8() {
        return "interstitial loadfail log "; // UNITY_Interstitial_loadfail_log
    }

    static String mth9() {
        return "interstitial loadok log "; // UNITY_Interstitial_loadok_log
    }
}
