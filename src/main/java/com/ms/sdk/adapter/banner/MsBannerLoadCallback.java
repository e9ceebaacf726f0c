/*
 * Reports the outcome of one banner load: success, or failure with a message.
 */
package com.ms.sdk.adapter.banner;

public interface MsBannerLoadCallback {

    void onLoaded();

    void onError(String msg);
}
