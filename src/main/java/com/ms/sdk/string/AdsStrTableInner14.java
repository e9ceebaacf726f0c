/*
 * Returns entries 140 to 149 of AdsStrTable, each a fixed lowercase literal named as a config key
 * in its trailing comment. No method takes input or keeps state.
 */
package com.ms.sdk.string;

/**
 * Entries 140 to 149 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner14 {
    /**
     * Entry 140 = 10*14+0. Here the index of mthM is 140+M.
     */
    static String mth0() {
        return "delay_show"; // ADS_CFG_KEY_NAME_delay_show
    }

    static String mth1() {
        return "show_ad_daily_times"; // ADS_CFG_KEY_NAME_show_ad_daily_times
    }

    static String mth2() {
        return "show_order"; // ADS_CFG_KEY_NAME_show_order
    }

    static String mth3() {
        return "min_reward_time"; // ADS_CFG_KEY_NAME_min_reward_time
    }

    static String mth4() {
        return "init_number"; // ADS_CFG_KEY_NAME_init_number
    }

    static String mth5() {
        return "show_ad"; // ADS_CFG_KEY_NAME_show_ad
    }

    static String mth6() {
        return "affs"; // ADS_CFG_KEY_NAME_affs
    }

    /**
     * Entries 147 and 148 have the same text as entries 7 and 8 without their _str suffix.
     */
    static String mth7() {
        return "aff_name"; // ADS_CFG_KEY_NAME_aff_name
    }

    static String mth8() {
        return "aff_key"; // ADS_CFG_KEY_NAME_aff_key
    }

    static String mth9() {
        return "app_key"; // ADS_CFG_KEY_NAME_app_key
    }
}
