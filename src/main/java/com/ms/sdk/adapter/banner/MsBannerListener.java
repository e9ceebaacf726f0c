package com.ms.sdk.adapter.banner;

/**
 * Hears a click on a banner adapter's view.
 */
public interface MsBannerListener {
    /**
     * The click carries no detail, so a listener must already know its banner.
     */
    void onClicked();
}
