package com.ms.sdk.string;

/**
 * Entries 260 to 269 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner26 {
    static String mth0() {
        return "promotionChannelName"; // ADS_KEY_NAME_promotionChannelName
    }

    static String mth1() {
        return "gaid"; // ADS_KEY_NAME_gaid
    }

    static String mth2() {
        return "openid"; // ADS_KEY_NAME_openid
    }

    static String mth3() {
        return "staToken"; // ADS_KEY_NAME_staToken
    }

    static String mth4() {
        return "deviceId"; // ADS_KEY_NAME_deviceId
    }

    static String mth5() {
        return "gender"; // ADS_KEY_NAME_gender
    }

    static String mth6() {
        return "age"; // ADS_KEY_NAME_age
    }

    static String mth7() {
        return "tags"; // ADS_KEY_NAME_tags
    }

    static String mth8() {
        return "userInfo"; // ADS_KEY_NAME_userInfo
    }

    static String mth9() {
        // Entry 269 goes back to the double-underscore form and pairs with entry 270,
        // __encode_len.
        return "__encode_conf"; // ADS_KEY_NAME___encode_conf
    }
}
