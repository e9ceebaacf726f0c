package com.ms.sdk.string;

/**
 * Entries 0 to 9 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner0 {
    /**
     * Entry 0. Each entry returns its text exactly, with case and underscores included.
     */
    static String mth0() {
        return "ifa_str"; // IFA_STR
    }

    static String mth1() {
        return "coppa_str"; // COPPA_STR
    }

    static String mth2() {
        return "dnt_str"; // DNT_STR
    }

    static String mth3() {
        return "bundle_str"; // BUNDLE_STR
    }

    static String mth4() {
        return "bundle_ver_str"; // BUNDLE_VER_STR
    }

    static String mth5() {
        return "ua_str"; // UA_STR
    }

    static String mth6() {
        return "ad_type_str"; // AD_TYPE_STR
    }

    static String mth7() {
        return "aff_name_str"; // AFF_NAME_STR
    }

    static String mth8() {
        return "aff_key_str"; // AFF_KEY_STR
    }

    /**
     * Entry 9 ends this class. Entry 10 is mth0 of AdsStrTableInner1.
     */
    static String mth9() {
        return "bidder_token_str"; // BIDDER_TOKEN_STR
    }
}
