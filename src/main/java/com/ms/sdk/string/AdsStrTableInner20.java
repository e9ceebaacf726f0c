/*
 * Returns entries 200 to 209 of AdsStrTable as fixed config key literals. Each method returns the
 * same literal on every call.
 */
package com.ms.sdk.string;

/**
 * Entries 200 to 209 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner20 {
    /**
     * Entry 200 = 10*20+0.
     */
    static String mth0() {
        return "ads_config"; // ADS_CFG_KEY_NAME_ads_config
    }

    /**
     * Entry 201 is lowercase, while the MsAdType constant is BANNER, so a case-sensitive compare
     * of the two texts fails.
     */
    static String mth1() {
        return "banner"; // ADS_CFG_KEY_NAME_banner
    }

    static String mth2() {
        return "rectangle"; // ADS_CFG_KEY_NAME_rectangle
    }

    static String mth3() {
        return "delay_loading"; // ADS_CFG_KEY_NAME_delay_loading
    }

    static String mth4() {
        return "icon_ads"; // ADS_CFG_KEY_NAME_icon_ads
    }

    static String mth5() {
        return "retry_times"; // ADS_CFG_KEY_NAME_retry_times
    }

    static String mth6() {
        return "times"; // ADS_CFG_KEY_NAME_times
    }

    static String mth7() {
        return "limit"; // ADS_CFG_KEY_NAME_limit
    }

    static String mth8() {
        return "close_pos"; // ADS_CFG_KEY_NAME_close_pos
    }

    static String mth9() {
        return "min_time"; // ADS_CFG_KEY_NAME_min_time
    }
}
