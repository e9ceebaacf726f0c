/*
 * Returns entries 130 to 139 of AdsStrTable as fixed literals. By their trailing comments, 130 to
 * 136 are map key names and 137 to 139 are config key names.
 */
package com.ms.sdk.string;

/**
 * Entries 130 to 139 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner13 {
    /**
     * Entry 130 returns the same text as entry 28 (AdsStrTableInner2.mth8).
     */
    static String mth0() {
        return "__aff_info"; // ADS_MAP_KEY_NAME___aff_info
    }

    static String mth1() {
        return "__req_id"; // ADS_MAP_KEY_NAME___req_id
    }

    static String mth2() {
        return "__aff_ready"; // ADS_MAP_KEY_NAME___aff_ready
    }

    static String mth3() {
        return "__res_type"; // ADS_MAP_KEY_NAME___res_type
    }

    static String mth4() {
        return "__ad_type"; // ADS_MAP_KEY_NAME___ad_type
    }

    static String mth5() {
        return "interstitial"; // ADS_MAP_KEY_NAME_interstitial
    }

    /**
     * Entry 136 returns the same text as entry 199 (AdsStrTableInner19.mth9), so the two indexes
     * give equal strings.
     */
    static String mth6() {
        return "rewarded_video"; // ADS_MAP_KEY_NAME_rewarded
    }

    static String mth7() {
        return "load_study"; // ADS_CFG_KEY_NAME_load_study
    }

    static String mth8() {
        return "cs_close"; // ADS_CFG_KEY_NAME_cs_close
    }

    static String mth9() {
        return "only_wifi"; // ADS_CFG_KEY_NAME_only_wifi
    }
}
