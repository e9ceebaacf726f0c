/*
 * Returns entries 330 to 339 as literals: the first four share one dotted prefix, the fifth is a
 * key with no shared prefix, and the last five all start with ads_report_on_video_.
 */
package com.ms.sdk.string;

/**
 * Entries 330 to 339 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner33 {
    static String mth0() {
        return "unused.ads_aff_class_adly_p"; // ADS_AFF_CLASS_ADLY_P
    }

    static String mth1() {
        return "unused.ads_aff_class_vungle_c"; // ADS_AFF_CLASS_vungle_c
    }

    static String mth2() {
        return "unused.ads_aff_class_fb_c"; // ADS_AFF_CLASS_fb_c
    }

    static String mth3() {
        return "unused.ads_aff_class_vk_c"; // ADS_AFF_CLASS_vk_c
    }

    /**
     * Entry 334, that is N = 33 and M = 4, is the only value in this class that carries neither of
     * its neighbours' prefixes.
     */
    static String mth4() {
        return "finish_res_url_key"; // FINISH_RES_URL_KEY
    }

    static String mth5() {
        return "ads_report_on_video_not_exist"; // ADS_REPORT_ON_VIDEO_NOT_EXIST
    }

    static String mth6() {
        return "ads_report_on_video_clickcall"; // ADS_REPORT_ON_VIDEO_CLICKCALL
    }

    static String mth7() {
        return "ads_report_on_video_closed_call"; // ADS_REPORT_ON_VIDEO_CLOSED_CALL
    }

    static String mth8() {
        return "ads_report_on_video_willshow"; // ADS_REPORT_ON_VIDEO_WILLSHOW
    }

    static String mth9() {
        return "ads_report_on_video_didshow"; // ADS_REPORT_ON_VIDEO_DIDSHOW
    }
}
