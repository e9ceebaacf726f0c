/*
 * Returns entries 220 to 229 of AdsStrTable as fixed lowercase config key literals. No method
 * takes input, so the results never change between calls.
 */
package com.ms.sdk.string;

/**
 * Entries 220 to 229 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner22 {
    /**
     * Entry 220 = 10*22+0. Its text differs from entry 180's only in the list ending.
     */
    static String mth0() {
        return "inner_ads_list"; // ADS_CFG_KEY_NAME_inner_ads_list
    }

    /**
     * Entries 221 and 222 share the new_bidding_ prefix. Only their last word tells them apart.
     */
    static String mth1() {
        return "new_bidding_open"; // ADS_CFG_KEY_NAME_new_bidding_open
    }

    static String mth2() {
        return "new_bidding_delay"; // ADS_CFG_KEY_NAME_new_bidding_delay
    }

    static String mth3() {
        return "open_is_ready"; // ADS_CFG_KEY_NAME_open_is_ready
    }

    static String mth4() {
        return "disable_auto_load"; // ADS_CFG_KEY_NAME_disable_auto_load
    }

    static String mth5() {
        return "disable_abtest"; // ADS_CFG_KEY_NAME_disable_abtest
    }

    static String mth6() {
        return "optimize"; // ADS_CFG_KEY_NAME_optimize
    }

    static String mth7() {
        return "online_debug_report"; // ADS_CFG_KEY_NAME_online_debug_report
    }

    /**
     * Entry 228 is a short key, and entry 157's aff_ttl ends with the same text, so a suffix match
     * would find both.
     */
    static String mth8() {
        return "ttl"; // ADS_CFG_KEY_NAME_ttl
    }

    static String mth9() {
        return "log_level"; // ADS_CFG_KEY_NAME_log_level
    }
}
