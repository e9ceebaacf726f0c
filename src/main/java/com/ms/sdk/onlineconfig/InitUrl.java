/*
 * Supplies the base endpoint to which the online-config request appends its query.
 */
package com.ms.sdk.onlineconfig;

public class InitUrl {

    public static String getInitUrl() {
        return "https://service.vendor.example/init";
    }

}
