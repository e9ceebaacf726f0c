/*
 * Returns entries 380 to 389: four short id names in the first methods, then six values with the
 * same dotted prefix seen elsewhere in the table.
 */
package com.ms.sdk.string;

/**
 * Entries 380 to 389 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner38 {
    static String mth0() {
        // Entry 380 is lowercase with underscores while entries 381 to 383 are camel case; the
        // casing is part of each literal value and must be kept as written.
        return "ad_view_icon_ads"; // ADS_ID_NAME_ad_view_icon_ads
    }

    static String mth1() {
        return "iconGifImageView"; // ADS_ID_NAME_iconGifImageView
    }

    static String mth2() {
        return "iconButton"; // ADS_ID_NAME_iconButton
    }

    static String mth3() {
        return "iconTitle"; // ADS_ID_NAME_iconTitle
    }

    static String mth4() {
        return "unused.admob_banner_class_name"; // ADMOB_BANNER_CLASS_NAME
    }

    static String mth5() {
        return "unused.admob_request_class_name"; // ADMOB_REQUEST_CLASS_NAME
    }

    static String mth6() {
        return "unused.admob_interstitial_class_name"; // ADMOB_INTERSTITIAL_CLASS_NAME
    }

    static String mth7() {
        return "unused.admob_reward_class_name"; // ADMOB_REWARD_CLASS_NAME
    }

    static String mth8() {
        return "unused.admob_new_class_name"; // ADMOB_NEW_CLASS_NAME
    }

    static String mth9() {
        return "unused.facebook_banner_class_name"; // FACEBOOK_BANNER_CLASS_NAME
    }
}
