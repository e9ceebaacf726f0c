/*
 * Maps an ad type to the factory for that type; each such factory then picks the adapter class by
 * platform name.
 */
package com.ms.sdk.adapter.common;

import android.content.Context;

import com.ms.sdk.adapter.BaseAdAdapter;
import com.ms.sdk.adapter.interstitial.InterstitialAdapterFactory;
import com.ms.sdk.adapter.reward.RewardAdapterFactory;

public abstract class AdAdapterFactory {
    public static AdAdapterFactory createFactory(MsAdType adType) {
        if (adType == MsAdType.INTERSTITIAL) {
            return new InterstitialAdapterFactory();
        } else if (adType == MsAdType.REWARDVIDEO) {
            return new RewardAdapterFactory();
        }
        // Any other type, including BANNER, gives null. BannerAdapterFactory has its own static
        // entry point.
        return null;
    }

    public abstract BaseAdAdapter createAdapter(Context context, String platform);
}
