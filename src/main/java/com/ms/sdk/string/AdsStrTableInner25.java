/*
 * Returns entries 250 to 259 of AdsStrTable as fixed camelCase literals, unlike the snake_case
 * keys of the entries just before. No method takes input.
 */
package com.ms.sdk.string;

/**
 * Entries 250 to 259 of AdsStrTable (entry 10*N+M is mthM).
 */
class AdsStrTableInner25 {
    /**
     * Entry 250 = 10*25+0.
     */
    static String mth0() {
        return "packageName"; // ADS_KEY_NAME_packageName
    }

    static String mth1() {
        return "platform"; // ADS_KEY_NAME_platform
    }

    static String mth2() {
        return "deviceNumber"; // ADS_KEY_NAME_deviceNumber
    }

    static String mth3() {
        return "gameAccountId"; // ADS_KEY_NAME_gameAccountId
    }

    static String mth4() {
        return "completeTask"; // ADS_KEY_NAME_completeTask
    }

    static String mth5() {
        return "gameVersion"; // ADS_KEY_NAME_gameVersion
    }

    static String mth6() {
        return "gameVersionName"; // ADS_KEY_NAME_gameVersionName
    }

    static String mth7() {
        return "carrier"; // ADS_KEY_NAME_carrier
    }

    static String mth8() {
        return "network"; // ADS_KEY_NAME_network
    }

    /**
     * Entry 259. The camelCase run continues into entries 260 to 268.
     */
    static String mth9() {
        return "isPaid"; // ADS_KEY_NAME_isPaid
    }
}
