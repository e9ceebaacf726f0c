/*
 * Events an adapter reports while its ad is on screen.
 */
package com.ms.sdk.adapter;

public interface MsBaseAdListener {
    void onAdClicked();
    void onAdRewarded();
    void onAdClosed();
    void onAdOpened();
    void onAdOpenFail(String msg);
}
