package com.ms.sdk.string;

/**
 * Entries 410 to 412 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner41 {
    /**
     * This is the table's last block, so only mth0 to mth2 exist, covering entries 410 to 412.
     */
    static String mth0() {
        return "unused.exo_player_class_name"; // EXO_PLAYER_CLASS_NAME
    }

    static String mth1() {
        return "unused.amazon_class_name"; // AMAZON_CLASS_NAME
    }

    static String mth2() {
        return "com.mopub.common.MoPub"; // MOPUB_MEDIATION_CLASS_NAME
    }
}
