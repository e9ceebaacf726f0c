/*
 * Returns entries 280 to 289 of AdsStrTable as fixed key literals. 280 to 282 are lowercase, and
 * 283 to 289 mostly carry the _NEW_ prefix.
 */
package com.ms.sdk.string;

/**
 * Entries 280 to 289 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner28 {
    /**
     * Entry 280 = 10*28+0.
     */
    static String mth0() {
        return "ad_token"; // ADS_KEY_NAME_ad_token
    }

    static String mth1() {
        return "bid_union"; // ADS_KEY_NAME_bid_union
    }

    static String mth2() {
        return "bid_json"; // ADS_KEY_NAME_bid_json
    }

    static String mth3() {
        return "_NEW_NT_FOUND_ADID"; // ADS_KEY_NAME__NEW_NT_FOUND_ADID
    }

    /**
     * Entry 284 is the only one here with a double underscore prefix. Entry 283 and entries 285 to
     * 289 use _NEW_.
     */
    static String mth4() {
        return "__cp_ad_id"; // ADS_KEY_NAME___cp_ad_id
    }

    static String mth5() {
        return "_NEW_BRA_SHOW"; // ADS_KEY_NAME__NEW_BRA_SHOW
    }

    static String mth6() {
        return "_NEW_BRA_CLICK"; // ADS_KEY_NAME__NEW_BRA_CLICK
    }

    /**
     * Entries 287 to 289 run in NOK, OK, base order, the reverse of the triple at 108 to 110.
     */
    static String mth7() {
        return "_NEW_SSD_DLDNOK"; // ADS_KEY_NAME__NEW_SSD_DLDNOK
    }

    static String mth8() {
        return "_NEW_SSD_DLDOK"; // ADS_KEY_NAME__NEW_SSD_DLDOK
    }

    static String mth9() {
        return "_NEW_SSD_DLD"; // ADS_KEY_NAME__NEW_SSD_DLD
    }
}
