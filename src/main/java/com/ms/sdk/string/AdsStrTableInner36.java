/*
 * Returns entries 360 to 369, one key followed by nine address strings; each address is a complete
 * literal, not built from parts at call time.
 */
package com.ms.sdk.string;

/**
 * Entries 360 to 369 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner36 {
    static String mth0() {
        return "key_abt_config_forcp"; // KEY_ABT_CONFIG_FORCP
    }

    static String mth1() {
        // Entries 361 and 362 end right after "id=", so on their own they carry no id; a usable
        // address needs the package id appended after the equals sign.
        return "market://details?id="; // ADS_URL_MARKET
    }

    static String mth2() {
        return "https://play.google.com/store/apps/details?id="; // ADS_URL_MARKET_GP
    }

    /**
     * Entries 363 to 370 come in pairs that differ only in the last path letter, f or d; the pair
     * begun at 369 ends at 370 in the next class.
     */
    static String mth3() {
        return "https://service.vendor.example/config_f"; // ADS_URL_config_f
    }

    static String mth4() {
        return "https://service.vendor.example/config_d"; // ADS_URL_config_d
    }

    static String mth5() {
        return "https://service.vendor.example/configver_f"; // ADS_URL_configver_f
    }

    static String mth6() {
        return "https://service.vendor.example/configver_d"; // ADS_URL_configver_d
    }

    static String mth7() {
        return "https://service.vendor.example/adconfig_f"; // ADS_URL_adconfig_f
    }

    static String mth8() {
        return "https://service.vendor.example/adconfig_d"; // ADS_URL_adconfig_d
    }

    static String mth9() {
        return "https://service.vendor.example/gdpr_f"; // ADS_URL_gdpr_f
    }
}
