/*
 * Returns entries 350 to 359: five banner report values that close the banner group, then a config
 * file name and four keys.
 */
package com.ms.sdk.string;

/**
 * Entries 350 to 359 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner35 {
    static String mth0() {
        return "ads_report_on_banner_load_fail"; // ADS_REPORT_ON_BANNER_Load_fail
    }

    static String mth1() {
        return "ads_report_on_banner_load_begin"; // ADS_REPORT_ON_BANNER_Load_begin
    }

    static String mth2() {
        return "ads_report_on_banner_load_ex"; // ADS_REPORT_ON_BANNER_Load_Ex
    }

    static String mth3() {
        return "ads_report_on_banner_show"; // ADS_REPORT_ON_BANNER_Show
    }

    static String mth4() {
        return "ads_report_on_banner_click_call"; // ADS_REPORT_ON_BANNER_Click_call
    }

    static String mth5() {
        return "ms_online_config.json"; // ONLINE_CONFIG
    }

    /**
     * Entries 356 and 357 both return "default", so the two constants are equal by value and a
     * string comparison cannot tell one from the other.
     */
    static String mth6() {
        return "default"; // DEFAULT_PLACEMENT
    }

    static String mth7() {
        return "default"; // DEFAULT_INTERSTITIAL
    }

    static String mth8() {
        return "ms_config_load_mills"; // KEY_CONFIG_LOAD_MILLS
    }

    static String mth9() {
        return "key_abt_config_default"; // KEY_ABT_CONFIG_DEFAULT
    }
}
