/*
 * Returns entries 60 to 69: four interstitial log phrases, each ending in a space, then six names
 * that start with Function_Reward_.
 */
package com.ms.sdk.string;

/**
 * Entries 60 to 69 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner6 {
    static String mth0() {
        return "interstitial click log "; // UNITY_Interstitial_click_log
    }

    static String mth1() {
        return "interstitial show log "; // UNITY_Interstitial_show_log
    }

    static String mth2() {
        return "interstitial showfail log "; // UNITY_Interstitial_showfail_log
    }

    static String mth3() {
        return "interstitial close log "; // UNITY_Interstitial_close_log
    }

    /**
     * The reward names begin at entry 64 and end at entry 72 in the next class, nine in all: six
     * here and three there.
     */
    static String mth4() {
        return "Function_Reward_WillOpen"; // Function_Reward_WillOpen
    }

    static String mth5() {
        return "Function_Reward_DidOpen"; // Function_Reward_DidOpen
    }

    static String mth6() {
        return "Function_Reward_DidClick"; // Function_Reward_DidClick
    }

    static String mth7() {
        return "Function_Reward_DidClose"; // Function_Reward_DidClose
    }

    static String mth8() {
        return "Function_Reward_DidGivien"; // Function_Reward_DidGivien
    }

    static String mth9() {
        return "Function_Reward_DidAbandon"; // Function_Reward_DidAbandon
    }
}
