package com.ms.sdk.wrapper.video;

/**
 * Hears whether a rewarded video loaded.
 */
public interface MsRewardVideoLoadCallback {
    /**
     * Neither outcome passes a message or a reason to the listener.
     */
    void onLoadSuccessed();

    void onLoadFailed();
}
