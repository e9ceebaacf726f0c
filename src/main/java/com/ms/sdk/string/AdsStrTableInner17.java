/*
 * Returns entries 170 to 179 of AdsStrTable. Each is a fixed config key literal with no input and
 * no side effect.
 */
package com.ms.sdk.string;

/**
 * Entries 170 to 179 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner17 {
    /**
     * Entry 170 = 10*17+0.
     */
    static String mth0() {
        return "init_level"; // ADS_CFG_KEY_NAME_init_level
    }

    static String mth1() {
        return "exclude_id"; // ADS_CFG_KEY_NAME_exclude_id
    }

    static String mth2() {
        return "r_t"; // ADS_CFG_KEY_NAME_r_t
    }

    static String mth3() {
        return "interval_time"; // ADS_CFG_KEY_NAME_interval_time
    }

    static String mth4() {
        return "layout"; // ADS_CFG_KEY_NAME_layout
    }

    static String mth5() {
        return "more_list"; // ADS_CFG_KEY_NAME_more_list
    }

    static String mth6() {
        return "tag_name"; // ADS_CFG_KEY_NAME_tag_name
    }

    static String mth7() {
        return "url"; // ADS_CFG_KEY_NAME_url
    }

    static String mth8() {
        return "bidder_type"; // ADS_CFG_KEY_NAME_bidder_type
    }

    /**
     * Entry 179 holds entry 10's text behind a check_ prefix and without its _str suffix.
     */
    static String mth9() {
        return "check_bomda_app_id"; // ADS_CFG_KEY_NAME_check_bomda_app_id
    }
}
