package com.ms.sdk.wrapper.banner;

/**
 * Hears a banner clicked and shown.
 */
public interface MsBannerAdListener {
    /**
     * Neither event carries arguments or says which placement fired.
     */
    void onClicked();

    void onDisplayed();
}
