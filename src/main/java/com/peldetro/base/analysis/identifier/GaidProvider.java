/*
 * Reads the Google advertising ID for a context, returning an empty string when the info or ID is
 * null or any Throwable is caught, so callers never get null.
 */
package com.peldetro.base.analysis.identifier;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.peldetro.base.analysis.settings.debug.DebugFlags;

public class GaidProvider {
    public static String getGaid(Context context) {
        String gaid = "";
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (adInfo != null) {
                gaid = adInfo.getId() == null ? "" : adInfo.getId();
            } else {
                if (DebugFlags.enabled) {
                    Log.i("====>\u00a0xxx", "getGaid, AdvertisingIdClient adInfo is null.");
                }
            }
        } catch (Throwable e) {
            // Catching Throwable also covers errors such as a missing Play services class.
            Log.i("====>\u00a0xxx", "getGaid, AdvertisingIdClient e:" + e);
            e.printStackTrace();
        }
        return gaid;
    }
}
