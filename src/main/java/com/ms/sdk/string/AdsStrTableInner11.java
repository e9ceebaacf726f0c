/*
 * Returns entries 110 to 119 of AdsStrTable as fixed literals. Entry 110 ends the LOAD group begun
 * at 108, entries 111 to 117 share the _NEW_IL_ prefix, and 118 to 119 start the _NEW_RDA_ prefix.
 */
package com.ms.sdk.string;

/**
 * Entries 110 to 119 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner11 {
    /**
     * Entry 110 = 10*11+0, the third of the LOAD, LOADOK and LOADNOK keys (108 to 110).
     */
    static String mth0() {
        return "LOADNOK"; // ADS_MAP_KEY_NAME_LOADNOK
    }

    static String mth1() {
        return "_NEW_IL_ISREADY"; // ADS_KEY_NAME__NEW_IL_ISREADY
    }

    static String mth2() {
        return "_NEW_IL_SHOW_RES"; // ADS_KEY_NAME__NEW_IL_SHOW_RES
    }

    static String mth3() {
        return "_NEW_IL_SHOW"; // ADS_KEY_NAME__NEW_IL_SHOW
    }

    static String mth4() {
        return "_NEW_IL_SHOWOK"; // ADS_KEY_NAME__NEW_IL_SHOWOK
    }

    static String mth5() {
        return "_NEW_IL_SHOWNOK"; // ADS_KEY_NAME__NEW_IL_SHOWNOK
    }

    static String mth6() {
        return "_NEW_IL_CLICK"; // ADS_KEY_NAME__NEW_IL_CLICK
    }

    static String mth7() {
        return "_NEW_IL_CLOSE"; // ADS_KEY_NAME__NEW_IL_CLOSE
    }

    /**
     * Entry 118 starts the _NEW_RDA_ keys, which run on into AdsStrTableInner12 up to entry 127.
     */
    static String mth8() {
        return "_NEW_RDA_ISREADY"; // ADS_KEY_NAME__NEW_RDA_ISREADY
    }

    static String mth9() {
        return "_NEW_RDA_SHOW"; // ADS_KEY_NAME__NEW_RDA_SHOW
    }
}
