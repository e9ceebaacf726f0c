/*
 * Returns entries 180 to 189 of AdsStrTable as fixed config key literals. Entries 183 to 185 and
 * 186 to 189 each pair a base name with _size and _md5 keys, and button_words sits inside the
 * second group.
 */
package com.ms.sdk.string;

/**
 * Entries 180 to 189 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner18 {
    /**
     * Entry 180 = 10*18+0. Entries 218 and 219 add _size and _md5 to this same text.
     */
    static String mth0() {
        return "inner_ads_resource"; // ADS_CFG_KEY_NAME_inner_ads_resource
    }

    static String mth1() {
        return "icon_ads_list"; // ADS_CFG_KEY_NAME_icon_ads_list
    }

    static String mth2() {
        return "id"; // ADS_CFG_KEY_NAME_id
    }

    static String mth3() {
        return "source"; // ADS_CFG_KEY_NAME_source
    }

    static String mth4() {
        return "source_size"; // ADS_CFG_KEY_NAME_source_size
    }

    static String mth5() {
        return "source_md5"; // ADS_CFG_KEY_NAME_source_md5
    }

    static String mth6() {
        return "button"; // ADS_CFG_KEY_NAME_button
    }

    static String mth7() {
        return "button_words"; // ADS_CFG_KEY_NAME_button_words
    }

    static String mth8() {
        return "button_size"; // ADS_CFG_KEY_NAME_button_size
    }

    static String mth9() {
        return "button_md5"; // ADS_CFG_KEY_NAME_button_md5
    }
}
