package com.ms.sdk.adapter.common;

/**
 * The ad types; their names make up the config keys.
 */
public enum MsAdType {
    /**
     * Renaming a constant changes the config keys built from its name.
     */
    BANNER, INTERSTITIAL, REWARDVIDEO
}
