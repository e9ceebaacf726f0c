/*
 * Returns entries 240 to 249 of AdsStrTable as fixed literals named as config keys in their
 * trailing comments. Nothing is computed.
 */
package com.ms.sdk.string;

/**
 * Entries 240 to 249 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner24 {
    /**
     * Entry 240 = 10*24+0. It carries the _NEW_ prefix like entries 235 to 239, while 241 to 249
     * are plain lowercase keys.
     */
    static String mth0() {
        return "_NEW_USED_DEFAULT"; // ADS_CFG_KEY_NAME__NEW_USED_DEFAULT
    }

    static String mth1() {
        return "data"; // ADS_CFG_KEY_NAME_data
    }

    static String mth2() {
        return "status"; // ADS_CFG_KEY_NAME_status
    }

    static String mth3() {
        return "account_id"; // ADS_CFG_KEY_NAME_account_id
    }

    /**
     * Entry 244 matches entry 134's text without its double underscore. It differs from entry 6,
     * which adds a _str suffix.
     */
    static String mth4() {
        return "ad_type"; // ADS_CFG_KEY_NAME_ad_type
    }

    static String mth5() {
        return "cache_time"; // ADS_CFG_KEY_NAME_cache_time
    }

    static String mth6() {
        return "delay_init"; // ADS_CFG_KEY_NAME_delay_init
    }

    static String mth7() {
        return "show_remove_ad_msg"; // ADS_CFG_KEY_NAME_show_remove_ad_msg
    }

    static String mth8() {
        return "open_coppa"; // ADS_CFG_KEY_NAME_open_coppa
    }

    static String mth9() {
        return "awake_check_time"; // ADS_CFG_KEY_NAME_awake_check_time
    }
}
