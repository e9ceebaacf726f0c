package com.ms.sdk.string;

/**
 * Entries 310 to 319 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner31 {
    /**
     * Key names are case sensitive. For example, sdk_version here and SDK_VERSION at entry 307 are
     * different keys, and so are ver_name and VERSION_NAME.
     */
    static String mth0() {
        return "open_id"; // ADS_KEY_NAME_open_id
    }

    static String mth1() {
        return "android_id"; // ADS_KEY_NAME_android_id
    }

    static String mth2() {
        return "os"; // ADS_KEY_NAME_os
    }

    static String mth3() {
        return "display"; // ADS_KEY_NAME_display
    }

    static String mth4() {
        return "model"; // ADS_KEY_NAME_model
    }

    static String mth5() {
        return "brand"; // ADS_KEY_NAME_brand
    }

    static String mth6() {
        return "sys_ver"; // ADS_KEY_NAME_sys_ver
    }

    static String mth7() {
        return "ver_name"; // ADS_KEY_NAME_ver_name
    }

    static String mth8() {
        return "sdk_version"; // ADS_KEY_NAME_sdk_version
    }

    static String mth9() {
        return "doctor"; // ADS_KEY_NAME_doctor
    }
}
