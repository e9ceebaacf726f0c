/*
 * Builds rewarded-video adapters: for the name "mopub", when MoPub classes are present, it returns
 * the shared MoPub adapter. Any other name gives null.
 */
package com.ms.sdk.adapter.reward;

import android.content.Context;

import com.ms.sdk.adapter.BaseAdAdapter;
import com.ms.sdk.adapter.common.AdAdapterFactory;
import com.ms.sdk.adapter.common.MsAdPlatform;
import com.ms.sdk.adapter.reward.mopub.MoPubRewardVideoAdapter;
import com.ms.sdk.config.AdapterConfigCheck;

public class RewardAdapterFactory extends AdAdapterFactory {
    @Override
    public BaseAdAdapter createAdapter(Context context, String platform) {
        if (platform.equals(MsAdPlatform.MOPUB.getPlatformName()) && AdapterConfigCheck.isMopubConfigured()) {
            // Every call returns the same singleton, so all rewarded placements share one adapter
            // and its last-set affInfo.
            return MoPubRewardVideoAdapter.getInstance(context);
        }

        return null;
    }
}
