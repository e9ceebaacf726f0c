/*
 * Base for per-ad-type configuration. It holds the placement string and the list of ad-network
 * entries that the online-config parser fills in, while each subclass fixes the ad type and the
 * request strategy type through the two abstract methods.
 */
package com.ms.sdk.managerad.config;

import com.ms.sdk.adapter.common.AffInfo;
import com.ms.sdk.adapter.common.MsAdType;
import com.ms.sdk.managerad.strategy.RequestStrategyFactory;

import java.util.ArrayList;

public abstract class ConfigItem {
    /**
     * Starts empty, so a config whose feed lists no entries still returns a list rather than null.
     */
    private ArrayList<AffInfo> affInfos = new ArrayList<>();
    private String placement;

    public void setAffInfos(ArrayList<AffInfo> affInfos) {
        this.affInfos = affInfos;
    }

    public String getPlacement() {
        return placement;
    }

    @Override
    public String toString() {
        return "ConfigItem{" +
                "mAffInfos=" + affInfos +
                ", mUpPlacement='" + placement + '\'' +
                '}';
    }

    public ArrayList<AffInfo> getAffInfos() {
        return affInfos;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    /**
     * 广告类型
     *
     * @return {@link MsAdType}
     */
    public abstract MsAdType getAdType();

    /**
     * 策略类型
     *
     * @return 策略类型
     */
    public abstract RequestStrategyFactory.Type getStrategyType();
}
