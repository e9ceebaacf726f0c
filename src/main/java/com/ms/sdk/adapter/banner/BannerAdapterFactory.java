/*
 * Picks a banner adapter by platform name.
 */
package com.ms.sdk.adapter.banner;

import android.content.Context;

import com.ms.sdk.adapter.banner.mopub.BannerAdapter;
import com.ms.sdk.adapter.banner.mopub.MoPubBannerAdapter;
import com.ms.sdk.adapter.common.MsAdPlatform;
import com.ms.sdk.config.AdapterConfigCheck;

public class BannerAdapterFactory {
    public static BannerAdapter createBannerAdapter(Context context, String platform) {
        // A new MoPub adapter comes back only for the name "mopub" when MoPub classes are present.
        // Any other name gives null, and a null platform throws.
        if (platform.equals(MsAdPlatform.MOPUB.getPlatformName())
                && AdapterConfigCheck.isMopubConfigured()) {
            return new MoPubBannerAdapter();
        }

        return null;
    }
}
