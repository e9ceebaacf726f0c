/*
 * Returns entries 100 to 109 of AdsStrTable, one string literal per method. It starts with three
 * full service URLs and then lists map key names. No method takes input, so each call returns the
 * same literal without building a new string.
 */
package com.ms.sdk.string;

/**
 * Entries 100 to 109 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner10 {
    /**
     * Entry 100 = 10*10+0, the first of the three URL entries (100 to 102).
     */
    static String mth0() {
        return "https://service.vendor.example/call_q_s_token_eq"; // ADS_URL_CALL_Q_S_TOKEN_EQ
    }

    static String mth1() {
        return "https://service.vendor.example/call_add_adt_eq"; // ADS_URL_CALL_ADD_adt_EQ
    }

    static String mth2() {
        return "https://service.vendor.example/call_add_aff_info_eq"; // ADS_URL_CALL_ADD_aff_info_EQ
    }

    /**
     * Entry 103. From here to 109 the values are key names, and the first five carry a double
     * underscore prefix.
     */
    static String mth3() {
        return "__android_id"; // ADS_MAP_KEY_NAME___android_id
    }

    static String mth4() {
        return "__location"; // ADS_MAP_KEY_NAME___location
    }

    static String mth5() {
        return "__config_ver"; // ADS_MAP_KEY_NAME___config_ver
    }

    static String mth6() {
        return "__ads"; // ADS_MAP_KEY_NAME___ads
    }

    static String mth7() {
        return "__load_time"; // ADS_MAP_KEY_NAME___load_time
    }

    static String mth8() {
        return "LOAD"; // ADS_MAP_KEY_NAME_LOAD
    }

    static String mth9() {
        return "LOADOK"; // ADS_MAP_KEY_NAME_LOADOK
    }
}
