/*
 * Contract for a per-placement ad loading strategy: set the config, start loading or preloading,
 * take a ready ad with peek, and report each shown ad back so it can be released and replaced.
 */
package com.ms.sdk.managerad.strategy;

import android.content.Context;

import com.ms.sdk.adapter.BaseAdAdapter;
import com.ms.sdk.managerad.config.ConfigItem;

import java.util.HashSet;

public interface RequestStrategy<T extends BaseAdAdapter> {

    /**
     * 关键方法，用于发起广告加载请求
     */
    void load(Context context);

    /**
     * 关键方法，供外部获取已加载的广告。
     */
    T peek(Context context, String idType, boolean isLoadWhenNull);

    /**
     * 预加载广告时调用
     */
    void preload(Context context);


    /**
     * 实时修改配置，立即更新
     */
    void setConfigItem(ConfigItem configItem);



    /**
     * 广告播放后调用，释放已加载的广告。
     */
    void doAfterAdapterShowed(T adapter, String idType);


    HashSet getReadyAffNames();
}
