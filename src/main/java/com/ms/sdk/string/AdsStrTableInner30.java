package com.ms.sdk.string;

/**
 * Entries 300 to 309 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner30 {
    /**
     * Entries 300 to 304 are network key names and 305 to 309 are version, package and token key
     * names. Moving a string changes its entry number.
     */
    static String mth0() {
        return "toutiao"; // ADS_KEY_NAME_toutiao
    }

    static String mth1() {
        return "toutiao_video"; // ADS_KEY_NAME_toutiao_video
    }

    static String mth2() {
        return "gdt"; // ADS_KEY_NAME_gdt
    }

    static String mth3() {
        return "sigmob"; // ADS_KEY_NAME_sigmob
    }

    static String mth4() {
        return "baidu"; // ADS_KEY_NAME_baidu
    }

    static String mth5() {
        return "VERSION_NAME"; // ADS_KEY_NAME_VERSION_NAME
    }

    static String mth6() {
        return "VERSION"; // ADS_KEY_NAME_VERSION
    }

    static String mth7() {
        return "SDK_VERSION"; // ADS_KEY_NAME_SDK_VERSION
    }

    static String mth8() {
        return "pkg"; // ADS_KEY_NAME_pkg
    }

    static String mth9() {
        return "sta_token"; // ADS_KEY_NAME_sta_token
    }
}
