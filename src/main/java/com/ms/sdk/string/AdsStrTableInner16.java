/*
 * Returns entries 160 to 169 of AdsStrTable as fixed config key literals, continuing the id-style
 * keys of entries 150 to 159.
 */
package com.ms.sdk.string;

/**
 * Entries 160 to 169 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner16 {
    /**
     * Entry 160 = 10*16+0.
     */
    static String mth0() {
        return "media_id"; // ADS_CFG_KEY_NAME_media_id
    }

    static String mth1() {
        return "publisher_id"; // ADS_CFG_KEY_NAME_publisher_id
    }

    static String mth2() {
        return "adcolony_ids"; // ADS_CFG_KEY_NAME_adcolony_ids
    }

    static String mth3() {
        return "sdk_key"; // ADS_CFG_KEY_NAME_sdk_key
    }

    static String mth4() {
        return "client_id"; // ADS_CFG_KEY_NAME_client_id
    }

    static String mth5() {
        return "space_id"; // ADS_CFG_KEY_NAME_space_id
    }

    /**
     * Entry 166 differs from entry 104 only by entry 104's leading double underscore, so the two
     * never compare equal.
     */
    static String mth6() {
        return "location"; // ADS_CFG_KEY_NAME_location
    }

    static String mth7() {
        return "slot_id"; // ADS_CFG_KEY_NAME_slot_id
    }

    static String mth8() {
        return "unit_id"; // ADS_CFG_KEY_NAME_unit_id
    }

    static String mth9() {
        return "open_i_b"; // ADS_CFG_KEY_NAME_open_i_b
    }
}
