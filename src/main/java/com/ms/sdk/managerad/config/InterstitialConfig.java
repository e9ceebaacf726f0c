/*
 * Interstitial ad configuration: a ConfigItem that reports the INTERSTITIAL ad type and selects
 * the Parallel request strategy.
 */
package com.ms.sdk.managerad.config;

import com.ms.sdk.adapter.common.MsAdType;
import com.ms.sdk.managerad.strategy.RequestStrategyFactory;

public class InterstitialConfig extends ConfigItem {
    @Override
    public MsAdType getAdType() {
        return MsAdType.INTERSTITIAL;
    }

    @Override
    public RequestStrategyFactory.Type getStrategyType() {
        return RequestStrategyFactory.Type.Parallel;
    }
}
