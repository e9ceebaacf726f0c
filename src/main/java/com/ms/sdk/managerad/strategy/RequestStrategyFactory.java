/*
 * Keeps one RequestStrategy per ad type and placement pair, created from the config's strategy
 * type on the first loadStrategy and reused after that. loadStrategy pushes the latest config into
 * it and starts a load, while getStrategy only looks one up.
 */
package com.ms.sdk.managerad.strategy;

import android.content.Context;

import com.ms.sdk.managerad.config.ConfigItem;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RequestStrategyFactory {
    public enum Type {
        Parallel
    }

    private volatile static Map<String, RequestStrategy> strategies = new ConcurrentHashMap<>();

    public static RequestStrategy getStrategy(ConfigItem configItem) {
        String uniqueKey = buildKey(configItem);
        return strategies.get(uniqueKey);
    }

    private static String buildKey(ConfigItem configItem) {
        // The key joins ad type and placement with an underscore, so configs that differ only in
        // other fields share one strategy.
        return configItem.getAdType() + "_" + configItem.getPlacement();
    }

    /**
     * Synchronized, so two threads racing here share one strategy.
     */
    private static synchronized RequestStrategy getOrCreateStrategy(ConfigItem configItem) {
        String uniqueKey = buildKey(configItem);
        if (!strategies.containsKey(uniqueKey)) {
            Type strategyType = configItem.getStrategyType();
            strategies.put(uniqueKey, createStrategy(strategyType));
        }
        return strategies.get(uniqueKey);
    }

    public static void loadStrategy(ConfigItem configItem, Context context) {
        RequestStrategy strategy = getOrCreateStrategy(configItem);
        // setConfigItem ignores a config with the same sources, so repeated calls keep loaded
        // state and only trigger another load.
        strategy.setConfigItem(configItem);
        strategy.load(context);
    }

    private static RequestStrategy createStrategy(Type strategyType) {
        RequestStrategy requestStrategy = null;
        if (strategyType == Type.Parallel) {
            requestStrategy = new ParallelRequestStrategy();
        }
        return requestStrategy;
    }
}
