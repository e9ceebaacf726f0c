package com.ms.sdk.managerad.config;

/**
 * Hears that the banner config has loaded.
 */
public interface BannerConfigLoadListener {
    /**
     * This passes no config, only that it has loaded.
     */
    void onConfigLoaded();
}
