/*
 * Returns entries 90 to 99: four values starting with clog_, a query fragment, and five complete
 * address strings.
 */
package com.ms.sdk.string;

/**
 * Entries 90 to 99 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner9 {
    static String mth0() {
        return "clog_start"; // CLOG_START
    }

    static String mth1() {
        return "clog_going"; // CLOG_GOING
    }

    static String mth2() {
        return "clog_resume"; // CLOG_RESUME
    }

    static String mth3() {
        return "clog_background"; // CLOG_BACKGROUND
    }

    static String mth4() {
        // Entry 94 starts with a question mark and ends with an equals sign, so it holds no value
        // of its own; text placed right after it supplies the pkg value.
        return "?pkg="; // ADS_URL_SPLIT_AND_PKG_EQ
    }

    static String mth5() {
        return "https://service.vendor.example/and_mstatus_eq"; // ADS_URL_AND_MSTATUS_EQ
    }

    static String mth6() {
        return "https://service.vendor.example/call_q_appkey_eq"; // ADS_URL_CALL_Q_APPKEY_EQ
    }

    static String mth7() {
        return "https://service.vendor.example/call_q_bomda_id_eq"; // ADS_URL_CALL_Q_BOMDA_ID_EQ
    }

    static String mth8() {
        return "https://service.vendor.example/call_add_sdk_ver_eq"; // ADS_URL_CALL_ADD_sdk_ver_EQ
    }

    static String mth9() {
        return "https://service.vendor.example/call_add_pdtid_eq"; // ADS_URL_CALL_ADD_pdtid_EQ
    }
}
