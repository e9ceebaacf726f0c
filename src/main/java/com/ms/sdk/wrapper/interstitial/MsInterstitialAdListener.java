package com.ms.sdk.wrapper.interstitial;

/**
 * Hears an interstitial shown, clicked and closed.
 */
public interface MsInterstitialAdListener {
    /**
     * These three events take no arguments and do not identify the placement.
     */
    void onDisplayed();

    void onClicked();

    void onClosed();
}
