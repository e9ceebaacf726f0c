package com.ms.sdk.wrapper.interstitial;

/**
 * Hears whether an interstitial placement loaded, with a message.
 */
public interface MsInterstitialLoadCallback {
    /**
     * Implementers must override these method names exactly as written.
     */
    void onLoadSuccessed(String message);

    void onLoadFailed(String message);
}
