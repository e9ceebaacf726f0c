/*
 * Returns entries 230 to 239 of AdsStrTable as fixed literals. 230 to 234 are lowercase config
 * keys, and from 235 the values switch to _NEW_ names with one __count key between them.
 */
package com.ms.sdk.string;

/**
 * Entries 230 to 239 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner23 {
    /**
     * Entry 230 = 10*23+0.
     */
    static String mth0() {
        return "open_reporting"; // ADS_CFG_KEY_NAME_open_reporting
    }

    static String mth1() {
        return "ver"; // ADS_CFG_KEY_NAME_ver
    }

    static String mth2() {
        return "analysis_init"; // ADS_CFG_KEY_NAME_analysis_init
    }

    static String mth3() {
        return "product_id"; // ADS_CFG_KEY_NAME_product_id
    }

    static String mth4() {
        return "channel_id"; // ADS_CFG_KEY_NAME_channel_id
    }

    static String mth5() {
        return "_NEW_SDK_INIT"; // ADS_CFG_KEY_NAME__NEW_SDK_INIT
    }

    static String mth6() {
        // Entries 236, 238 and 239 share the _NEW_CFG_DLD base with no suffix, OK and NOK. That is
        // the same triple shape as entries 108 to 110.
        return "_NEW_CFG_DLD"; // ADS_CFG_KEY_NAME__NEW_CFG_DLD
    }

    static String mth7() {
        return "__count"; // ADS_CFG_KEY_NAME___count
    }

    static String mth8() {
        return "_NEW_CFG_DLDOK"; // ADS_CFG_KEY_NAME__NEW_CFG_DLDOK
    }

    static String mth9() {
        return "_NEW_CFG_DLDNOK"; // ADS_CFG_KEY_NAME__NEW_CFG_DLDNOK
    }
}
