/*
 * Returns entries 390 to 399; all but two share the dotted prefix used across the table, and those
 * two, entries 396 and 397, are plain phrases.
 */
package com.ms.sdk.string;

/**
 * Entries 390 to 399 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner39 {
    static String mth0() {
        return "unused.facebook_interstitial_class_name"; // FACEBOOK_INTERSTITIAL_CLASS_NAME
    }

    static String mth1() {
        return "unused.facebook_native_class_name"; // FACEBOOK_NATIVE_CLASS_NAME
    }

    static String mth2() {
        return "unused.facebook_video_class_name"; // FACEBOOK_VIDEO_CLASS_NAME
    }

    static String mth3() {
        return "unused.facebook_listener_class_name"; // FACEBOOK_LISTENER_CLASS_NAME
    }

    static String mth4() {
        return "unused.vungle_class_name"; // VUNGLE_CLASS_NAME
    }

    static String mth5() {
        return "unused.adcolony_class_name"; // ADCOLONY_CLASS_NAME
    }

    static String mth6() {
        // Entries 396 and 397 end with a space that belongs to the value, so trimming it changes
        // the string returned for those entries and anything built from it.
        return "class name "; // UNITY_CLASS_NAME
    }

    static String mth7() {
        return "banner class name "; // UNITY_BANNER_CLASS_NAME
    }

    static String mth8() {
        return "unused.applovin_class_name"; // APPLOVIN_CLASS_NAME
    }

    static String mth9() {
        return "unused.chartboost_class_name"; // CHARTBOOST_CLASS_NAME
    }
}
