package com.ms.sdk.string;

/**
 * Entries 270 to 279 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner27 {
    static String mth0() {
        return "__encode_len"; // ADS_KEY_NAME___encode_len
    }

    static String mth1() {
        return "e_id"; // ADS_KEY_NAME_e_id
    }

    static String mth2() {
        return "aff_info"; // ADS_KEY_NAME_aff_info
    }

    static String mth3() {
        // Entry 273, ad_id, differs from entry 128, __ad_id, only by the two leading underscores.
        return "ad_id"; // ADS_KEY_NAME_ad_id
    }

    static String mth4() {
        return "req_id"; // ADS_KEY_NAME_req_id
    }

    static String mth5() {
        return "time"; // ADS_KEY_NAME_time
    }

    static String mth6() {
        return "msg"; // ADS_KEY_NAME_msg
    }

    static String mth7() {
        return "wifi"; // ADS_KEY_NAME_wifi
    }

    static String mth8() {
        return "is_ready"; // ADS_KEY_NAME_is_ready
    }

    static String mth9() {
        return "price"; // ADS_KEY_NAME_price
    }
}
