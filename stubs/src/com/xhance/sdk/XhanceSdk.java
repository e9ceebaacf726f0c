/*
 * Stand-in for the Xhance attribution SDK (outside code, in no registry; an ad-tracking service
 * that is not rebuilt). It checks its configuration as the SDK does and keeps it; it sends nothing.
 */
package com.xhance.sdk;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

public class XhanceSdk {
    private static String sDevKey;
    private static String sChannelId;

    public static void initSdk(Application application, String devKey, String publicKey, String trackUrl, String channelId) {
        if (application == null || TextUtils.isEmpty(devKey) || TextUtils.isEmpty(publicKey)
                || TextUtils.isEmpty(trackUrl) || TextUtils.isEmpty(channelId)) {
            Log.e("XhanceSdk", "initSdk: empty configuration value");
            return;
        }
        sDevKey = devKey;
        sChannelId = channelId;
        Log.i("XhanceSdk", "initSdk " + sDevKey + " channel " + sChannelId);
    }
}
