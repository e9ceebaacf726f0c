package com.ms.sdk.string;

/**
 * Entries 290 to 299 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner29 {
    static String mth0() {
        // Entry 290 keeps its trailing underscore, and dropping it changes the text.
        return "adsRes_"; // ADS_KEY_NAME_adsRes_
    }

    static String mth1() {
        return "ziptmp"; // ADS_KEY_NAME_ziptmp
    }

    static String mth2() {
        return "resourceAdSdk"; // ADS_KEY_NAME_resourceAdSdk
    }

    static String mth3() {
        return "res"; // ADS_KEY_NAME_res
    }

    static String mth4() {
        return "cache"; // ADS_KEY_NAME_cache
    }

    static String mth5() {
        return "downTemp"; // ADS_KEY_NAME_downTemp
    }

    static String mth6() {
        // Entries 296 and 297 are bare scheme names, without "://".
        return "http"; // ADS_KEY_NAME_http
    }

    static String mth7() {
        return "https"; // ADS_KEY_NAME_https
    }

    static String mth8() {
        return "mintegral"; // ADS_KEY_NAME_mintegral
    }

    static String mth9() {
        return "oneway"; // ADS_KEY_NAME_oneway
    }
}
