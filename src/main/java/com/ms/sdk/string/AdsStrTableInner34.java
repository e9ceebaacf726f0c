/*
 * Returns entries 340 to 349; every value here starts with ads_report_on_ followed by video, il or
 * banner, so the three groups differ only in the word after that prefix.
 */
package com.ms.sdk.string;

/**
 * Entries 340 to 349 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner34 {
    static String mth0() {
        return "ads_report_on_video_failshow"; // ADS_REPORT_ON_VIDEO_FAILSHOW
    }

    static String mth1() {
        return "ads_report_on_video_call"; // ADS_REPORT_ON_VIDEO_CALL
    }

    static String mth2() {
        return "ads_report_on_video_too_short_tme"; // ADS_REPORT_ON_VIDEO_TOO_SHORT_TME
    }

    /**
     * Entries 343 to 346 form the il group and entries 347 to 349 open the banner group, which
     * carries on through entry 354 in the next table class.
     */
    static String mth3() {
        return "ads_report_on_il_willshow_call"; // ADS_REPORT_ON_IL_WILLSHOW_CALL
    }

    static String mth4() {
        return "ads_report_on_il_show_call"; // ADS_REPORT_ON_IL_SHOW_CALL
    }

    static String mth5() {
        return "ads_report_on_il_show_fail_call"; // ADS_REPORT_ON_IL_SHOW_FAIL_CALL
    }

    static String mth6() {
        return "ads_report_on_il_click_call"; // ADS_REPORT_ON_IL_CLICK_CALL
    }

    static String mth7() {
        return "ads_report_on_banner_init_fail"; // ADS_REPORT_ON_BANNER_INIT_FAIL
    }

    static String mth8() {
        return "ads_report_on_banner_init_error"; // ADS_REPORT_ON_BANNER_INIT_Error
    }

    static String mth9() {
        return "ads_report_on_banner_load_ok"; // ADS_REPORT_ON_BANNER_Load_ok
    }
}
