/*
 * Returns entries 370 to 379: the second half of an address pair, three further f and d address
 * pairs, and three keys.
 */
package com.ms.sdk.string;

/**
 * Entries 370 to 379 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner37 {
    /**
     * Entry 370 completes the pair begun by entry 369 in the previous table class, so changing one
     * half means editing two classes.
     */
    static String mth0() {
        return "https://service.vendor.example/gdpr_d"; // ADS_URL_gdpr_d
    }

    static String mth1() {
        return "https://service.vendor.example/gdprsave_f"; // ADS_URL_gdprsave_f
    }

    static String mth2() {
        return "https://service.vendor.example/gdprsave_d"; // ADS_URL_gdprsave_d
    }

    static String mth3() {
        return "https://service.vendor.example/gdprcheck_f"; // ADS_URL_gdprcheck_f
    }

    static String mth4() {
        return "https://service.vendor.example/gdprcheck_d"; // ADS_URL_gdprcheck_d
    }

    static String mth5() {
        return "https://service.vendor.example/bidding_f"; // ADS_URL_bidding_f
    }

    static String mth6() {
        return "https://service.vendor.example/bidding_d"; // ADS_URL_bidding_d
    }

    /**
     * Entries 377 to 379 differ only in the final letter a, b or n.
     */
    static String mth7() {
        return "key_abt_e_time_a"; // KEY_ABT_E_TIME_A
    }

    static String mth8() {
        return "key_abt_e_time_b"; // KEY_ABT_E_TIME_B
    }

    static String mth9() {
        return "key_abt_e_time_n"; // KEY_ABT_E_TIME_N
    }
}
