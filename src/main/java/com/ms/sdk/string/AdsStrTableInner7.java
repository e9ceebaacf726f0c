/*
 * Returns entries 70 to 79: the last three Function_Reward_ names, then seven log phrases starting
 * with video, each ending in a space.
 */
package com.ms.sdk.string;

/**
 * Entries 70 to 79 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner7 {
    static String mth0() {
        return "Function_Reward_DidLoadFail"; // Function_Reward_DidLoadFail
    }

    static String mth1() {
        return "Function_Reward_DidLoadSuccess"; // Function_Reward_DidLoadSuccess
    }

    static String mth2() {
        return "Function_Reward_DidShowFail"; // Function_Reward_DidShowFail
    }

    static String mth3() {
        // The video log phrases run from entry 73 to entry 80, eight in all, the last of them in
        // the next table class.
        return "video loadfail log "; // UNITY_VIDEO_loadfail_log
    }

    static String mth4() {
        return "video loadok log "; // UNITY_VIDEO_loadok_log
    }

    static String mth5() {
        return "video given log "; // UNITY_VIDEO_GIVEN_log
    }

    static String mth6() {
        return "video notgiven log "; // UNITY_VIDEO_NOTGIVEN_log
    }

    static String mth7() {
        return "video open log "; // UNITY_VIDEO_OPEN_log
    }

    static String mth8() {
        return "video showfail log "; // UNITY_VIDEO_showfail_log
    }

    static String mth9() {
        return "video click log "; // UNITY_VIDEO_CLICK_log
    }
}
