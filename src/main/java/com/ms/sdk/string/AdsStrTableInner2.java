package com.ms.sdk.string;

/**
 * Entries 20 to 29 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner2 {
    static String mth0() {
        return "__m"; // ADS_MAP_KEY_NAME___m
    }

    static String mth1() {
        return "__isKid"; // ADS_MAP_KEY_NAME___isKid
    }

    static String mth2() {
        // Entries 22 to 27 lack the leading underscores of entries 20, 21 and 28.
        return "logreq_id"; // ADS_CLOG_KEY_NAME_logreq_id
    }

    static String mth3() {
        return "adreq_id"; // ADS_CLOG_KEY_NAME_adreq_id
    }

    static String mth4() {
        return "disk_f"; // ADS_CLOG_KEY_NAME_disk_f
    }

    static String mth5() {
        return "time_c"; // ADS_CLOG_KEY_NAME_time_c
    }

    static String mth6() {
        return "disk_t"; // ADS_CLOG_KEY_NAME_disk_t
    }

    static String mth7() {
        return "run"; // ADS_CLOG_KEY_NAME_run
    }

    static String mth8() {
        // Entry 28 has the same text as entry 130 (AdsStrTableInner13.mth0), though its constant
        // name differs.
        return "__aff_info"; // ADS_CLOG_KEY_NAME___aff_info
    }

    static String mth9() {
        return "default"; // DEFAULT_VIDEO
    }
}
