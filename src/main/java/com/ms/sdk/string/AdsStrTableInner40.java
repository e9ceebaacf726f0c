/*
 * Returns entries 400 to 409, each a literal with the shared dotted prefix, as stateless
 * package-private constants.
 */
package com.ms.sdk.string;

/**
 * Entries 400 to 409 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner40 {
    /**
     * Index 400 splits into N = 40 and M = 0, so this class holds 400 to 409, while class 4 covers
     * only entries 40 to 49.
     */
    static String mth0() {
        return "unused.chartboost_n_class_name"; // CHARTBOOST_N_CLASS_NAME
    }

    static String mth1() {
        return "unused.playable_rewardad_class_name"; // PLAYABLE_REWARDAD_CLASS_NAME
    }

    static String mth2() {
        return "unused.playable_interad_class_name"; // PLAYABLE_INTERAD_CLASS_NAME
    }

    static String mth3() {
        return "unused.playable_inner_rewardad_class_name"; // PLAYABLE_INNER_REWARDAD_CLASS_NAME
    }

    static String mth4() {
        return "unused.playable_inner_interad_class_name"; // PLAYABLE_INNER_INTERAD_CLASS_NAME
    }

    static String mth5() {
        return "unused.ironsource_class_name"; // IRONSOURCE_CLASS_NAME
    }

    static String mth6() {
        return "unused.vk_class_name"; // VK_CLASS_NAME
    }

    static String mth7() {
        return "unused.maio_class_name"; // MAIO_CLASS_NAME
    }

    static String mth8() {
        return "unused.nend_class_name"; // NEND_CLASS_NAME
    }

    static String mth9() {
        return "unused.gson_class_name"; // GSON_CLASS_NAME
    }
}
