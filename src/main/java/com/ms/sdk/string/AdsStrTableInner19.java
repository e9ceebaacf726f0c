/*
 * Returns entries 190 to 199 of AdsStrTable as fixed config key literals, with no input or state.
 */
package com.ms.sdk.string;

/**
 * Entries 190 to 199 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner19 {
    /**
     * Entry 190 = 10*19+0.
     */
    static String mth0() {
        return "title"; // ADS_CFG_KEY_NAME_title
    }

    static String mth1() {
        return "package_name"; // ADS_CFG_KEY_NAME_package_name
    }

    static String mth2() {
        return "market_url"; // ADS_CFG_KEY_NAME_market_url
    }

    static String mth3() {
        return "c_type"; // ADS_CFG_KEY_NAME_c_type
    }

    static String mth4() {
        return "weight"; // ADS_CFG_KEY_NAME_weight
    }

    static String mth5() {
        return "open_type"; // ADS_CFG_KEY_NAME_open_type
    }

    static String mth6() {
        return "tracking_url"; // ADS_CFG_KEY_NAME_tracking_url
    }

    /**
     * Entries 197 and 198 form a pair whose texts differ only in the click_ or show_ prefix.
     */
    static String mth7() {
        return "click_callback"; // ADS_CFG_KEY_NAME_click_callback
    }

    static String mth8() {
        return "show_callback"; // ADS_CFG_KEY_NAME_show_callback
    }

    /**
     * Entry 199 has the same text as entry 136 (AdsStrTableInner13.mth6), so the two indexes
     * return equal strings.
     */
    static String mth9() {
        return "rewarded_video"; // ADS_CFG_KEY_NAME_rewarded_video
    }
}
