/*
 * Known ad platforms, each with the name that factories compare against.
 */
package com.ms.sdk.adapter.common;

public enum MsAdPlatform {
    MOPUB("mopub");

    private String platformName;

    MsAdPlatform(String name) {
        platformName = name;
    }

    public String getPlatformName() {
        return platformName;
    }
}
