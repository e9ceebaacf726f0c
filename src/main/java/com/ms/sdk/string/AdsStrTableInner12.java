/*
 * Returns entries 120 to 129 of AdsStrTable as fixed literals: the rest of the _NEW_RDA_ keys (120
 * to 127), then two key names with a double underscore prefix.
 */
package com.ms.sdk.string;

/**
 * Entries 120 to 129 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner12 {
    /**
     * Entry 120 = 10*12+0. The text of entry 119 (_NEW_RDA_SHOW) is a prefix of this entry and of
     * 121, 122 and 123, so a prefix or contains match on 119 would hit all five.
     */
    static String mth0() {
        return "_NEW_RDA_SHOW_RES"; // ADS_KEY_NAME__NEW_RDA_SHOW_RES
    }

    static String mth1() {
        return "_NEW_RDA_SHOW_SKIP"; // ADS_KEY_NAME__NEW_RDA_SHOW_SKIP
    }

    static String mth2() {
        return "_NEW_RDA_SHOWOK"; // ADS_KEY_NAME__NEW_RDA_SHOWOK
    }

    static String mth3() {
        return "_NEW_RDA_SHOWNOK"; // ADS_KEY_NAME__NEW_RDA_SHOWNOK
    }

    static String mth4() {
        return "_NEW_RDA_CLICK"; // ADS_KEY_NAME__NEW_RDA_CLICK
    }

    static String mth5() {
        return "_NEW_RDA_CLOSE"; // ADS_KEY_NAME__NEW_RDA_CLOSE
    }

    static String mth6() {
        return "_NEW_RDA_REWARDOK"; // ADS_KEY_NAME__NEW_RDA_REWARDOK
    }

    static String mth7() {
        return "_NEW_RDA_REWARDNOK"; // ADS_KEY_NAME__NEW_RDA_REWARDNOK
    }

    /**
     * Entry 128. It and 129 lead into the double-underscore keys of entries 130 to 134.
     */
    static String mth8() {
        return "__ad_id"; // ADS_MAP_KEY_NAME___ad_id
    }

    static String mth9() {
        return "__ad_status"; // ADS_MAP_KEY_NAME___ad_status
    }
}
