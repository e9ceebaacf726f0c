/*
 * Returns entries 150 to 159 of AdsStrTable as fixed config key literals. Nothing is computed, and
 * no method takes input.
 */
package com.ms.sdk.string;

/**
 * Entries 150 to 159 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner15 {
    /**
     * Entry 150 = 10*15+0.
     */
    static String mth0() {
        return "ad_unit_id"; // ADS_CFG_KEY_NAME_ad_unit_id
    }

    static String mth1() {
        return "app_id"; // ADS_CFG_KEY_NAME_app_id
    }

    static String mth2() {
        return "zone_id"; // ADS_CFG_KEY_NAME_zone_id
    }

    static String mth3() {
        return "reward_id"; // ADS_CFG_KEY_NAME_reward_id
    }

    static String mth4() {
        return "placement_id"; // ADS_CFG_KEY_NAME_placement_id
    }

    /**
     * Entry 155 is the only key in this group with a plural _ids suffix. Entry 162 has the same
     * form.
     */
    static String mth5() {
        return "vungle_ids"; // ADS_CFG_KEY_NAME_vungle_ids
    }

    static String mth6() {
        return "app_sign"; // ADS_CFG_KEY_NAME_app_sign
    }

    static String mth7() {
        return "aff_ttl"; // ADS_CFG_KEY_NAME_aff_ttl
    }

    static String mth8() {
        return "api_key"; // ADS_CFG_KEY_NAME_api_key
    }

    static String mth9() {
        return "spot_id"; // ADS_CFG_KEY_NAME_spot_id
    }
}
