/*
 * Returns the table's entries 320 to 329 as fixed string literals, one per package-private static
 * method, with no state and no arguments, so each call yields the same value.
 */
package com.ms.sdk.string;

/**
 * Entries 320 to 329 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner32 {
    /**
     * Entry 320 is this method: the index splits into N = 32 and M = 0 under the table's
     * numbering, so mth0 of class 32 answers for it.
     */
    static String mth0() {
        return "unused.ads_aff_class_mtg"; // ADS_AFF_CLASS_MTG
    }

    static String mth1() {
        return "unused.ads_aff_class_oneway"; // ADS_AFF_CLASS_ONEWAY
    }

    static String mth2() {
        return "unused.ads_aff_class_tt"; // ADS_AFF_CLASS_TT
    }

    static String mth3() {
        return "unused.ads_aff_class_ttv"; // ADS_AFF_CLASS_TTV
    }

    static String mth4() {
        return "unused.ads_aff_class_qq"; // ADS_AFF_CLASS_qq
    }

    static String mth5() {
        return "unused.ads_aff_class_qqrd"; // ADS_AFF_CLASS_qqrd
    }

    static String mth6() {
        return "unused.ads_aff_class_sgmb"; // ADS_AFF_CLASS_sgmb
    }

    static String mth7() {
        return "unused.ads_aff_class_mobad"; // ADS_AFF_CLASS_mobad
    }

    static String mth8() {
        return "unused.ads_aff_class_mtg_c"; // ADS_AFF_CLASS_MTG_C
    }

    static String mth9() {
        return "unused.ads_aff_class_applovin"; // ADS_AFF_CLASS_APPLOVIN
    }
}
