/*
 * Picks the interstitial adapter for a platform name: only the MoPub name, with MoPub configured,
 * yields a MoPub adapter, and every other case yields null.
 */
package com.ms.sdk.adapter.interstitial;

import android.content.Context;

import com.ms.sdk.adapter.BaseAdAdapter;
import com.ms.sdk.adapter.common.AdAdapterFactory;
import com.ms.sdk.adapter.common.MsAdPlatform;
import com.ms.sdk.adapter.mopub.interstitial.MopubInterstitialAdapter;
import com.ms.sdk.config.AdapterConfigCheck;

public class InterstitialAdapterFactory extends AdAdapterFactory {

    @Override
    public BaseAdAdapter createAdapter(Context context, String platformName) {
        // platformName must not be null, since equals is called on it.
        if (platformName.equals(MsAdPlatform.MOPUB.getPlatformName()) && AdapterConfigCheck.isMopubConfigured()) {
            return MopubInterstitialAdapter.create(context);
        }
        return null;
    }
}
