/*
 * Returns entries 210 to 219 of AdsStrTable as fixed config key literals. Most come as a base name
 * followed by its _size and _md5 variants.
 */
package com.ms.sdk.string;

/**
 * Entries 210 to 219 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner21 {
    /**
     * Entry 210 = 10*21+0.
     */
    static String mth0() {
        return "desc"; // ADS_CFG_KEY_NAME_desc
    }

    static String mth1() {
        return "icon"; // ADS_CFG_KEY_NAME_icon
    }

    /**
     * Entries 212 to 214 and 215 to 217 repeat one pattern for the h and v forms: a base image
     * key, then its _size and _md5 keys.
     */
    static String mth2() {
        return "img_h"; // ADS_CFG_KEY_NAME_img_h
    }

    static String mth3() {
        return "img_h_size"; // ADS_CFG_KEY_NAME_img_h_size
    }

    static String mth4() {
        return "img_h_md5"; // ADS_CFG_KEY_NAME_img_h_md5
    }

    static String mth5() {
        return "img_v"; // ADS_CFG_KEY_NAME_img_v
    }

    static String mth6() {
        return "img_v_size"; // ADS_CFG_KEY_NAME_img_v_size
    }

    static String mth7() {
        return "img_v_md5"; // ADS_CFG_KEY_NAME_img_v_md5
    }

    /**
     * Entries 218 and 219 extend entry 180's text with _size and _md5.
     */
    static String mth8() {
        return "inner_ads_resource_size"; // ADS_CFG_KEY_NAME_inner_ads_resource_size
    }

    static String mth9() {
        return "inner_ads_resource_md5"; // ADS_CFG_KEY_NAME_inner_ads_resource_md5
    }
}
