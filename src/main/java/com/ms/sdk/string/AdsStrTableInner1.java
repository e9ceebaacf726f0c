package com.ms.sdk.string;

/**
 * Entries 10 to 19 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner1 {
    static String mth0() {
        return "bomda_app_id_str"; // BOMDA_APP_ID_STR
    }

    static String mth1() {
        // Entries 11 to 14 skip RS_C3 and RS_C4, so the entry numbers follow the methods, not the
        // suffixes.
        return "RS_KEY"; // ADS_KEY_NAME_RS_KEY
    }

    static String mth2() {
        return "RS_C1"; // ADS_KEY_NAME_RS_C1
    }

    static String mth3() {
        return "RS_C2"; // ADS_KEY_NAME_RS_C2
    }

    static String mth4() {
        return "RS_C5"; // ADS_KEY_NAME_RS_C5
    }

    static String mth5() {
        return "RS_C6"; // ADS_KEY_NAME_RS_C6
    }

    static String mth6() {
        return "debug_report_url"; // DEBUG_REPORT_URL
    }

    static String mth7() {
        return "sp_key_doctor_work_days"; // SP_KEY_DOCTOR_WORK_DAYS
    }

    static String mth8() {
        return "_NEW_B_D"; // ADS_KEY_NAME__NEW_B_D
    }

    static String mth9() {
        // Entry 19, the last here. Entry 20 is AdsStrTableInner2.mth0.
        return "__y"; // ADS_MAP_KEY_NAME___y
    }
}
