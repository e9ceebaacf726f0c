/*
 * Base for interstitial adapters that fixes the ad type as interstitial and gives subclasses an
 * empty prepareLoad hook to run before loading.
 */
package com.ms.sdk.adapter.mopub.interstitial;

import com.ms.sdk.adapter.BaseAdAdapter;
import com.ms.sdk.adapter.common.MsAdType;

public abstract class BaseInterstitialAdapter extends BaseAdAdapter {

    @Override
    public MsAdType getAdType() {
        return MsAdType.INTERSTITIAL;
    }

    /**
     * 加载广告的准备工作
     */
    protected void prepareLoad() {
    }
}
