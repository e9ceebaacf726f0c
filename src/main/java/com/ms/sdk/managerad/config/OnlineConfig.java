/*
 * Fetches the online ad configuration, parses it into per-ad-type config maps and starts strategy
 * loading for interstitial and rewarded-video placements. init registers a connectivity receiver
 * and runs fetchConfig on a background pool; on success parseConfig runs, then markConfigReady
 * calls RequestStrategyFactory.loadStrategy for each interstitial and rewarded-video config. A
 * failed fetch goes to scheduleRetry, which refetches up to three times with growing delays. A
 * fetch or retry that finds no network sets a flag that the receiver acts on when connectivity
 * returns. The singleton also forwards foreground and background switches to LoadManager and to an
 * optional listener.
 */
package com.ms.sdk.managerad.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.SystemClock;

import com.ms.sdk.MsSDK;
import com.ms.sdk.adapter.common.AffInfo;
import com.ms.sdk.adapter.common.MsAdType;
import com.ms.sdk.init.state.SdkState;
import com.ms.sdk.managerad.load.LoadManager;
import com.ms.sdk.managerad.strategy.RequestStrategyFactory;
import com.ms.sdk.onlineconfig.OnlineConfigLoader;
import com.ms.sdk.request.callback.Callback;
import com.peldetro.common.BaseSdk;
import com.peldetro.common.adsdk.identity.DeviceInfo;
import com.peldetro.common.adsdk.identity.SharedPrefs;
import com.peldetro.common.adsdk.identity.ThreadUtils;
import com.peldetro.common.adsdk.identity.TrackingParams;
import com.peldetro.common.tool.SdkLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import sdk.analysis.bridge.AnalysisBridge;
import sdk.analysis.bridge.NetworkState;

import static com.ms.sdk.string.AdsStrTable.*;

/**
 * 线上策略配置获取，进行线上配置获取和解析
 */
public class OnlineConfig {
    /**
     * Volatile, which the double-checked locking in getInstance relies on to publish a fully built
     * instance.
     */
    private static volatile OnlineConfig instance;
    /**
     * False while parseConfig runs and true once it returns, even after a parse error, so it marks
     * a finished attempt rather than a successful one.
     */
    public boolean parsed;
    /**
     * Parsers key each map as ad type, underscore, placement constant, and parseConfig replaces
     * all three maps with fresh ones whenever the ads config object is present.
     */
    private Map<String/*adtype+placementId*/, BannerConfig> bannerConfigs = new ConcurrentHashMap<>(2);
    private Map<String/*adtype+placementId*/, InterstitialConfig> interstitialConfigs = new ConcurrentHashMap<>(3);
    private Map<String/*adtype+placementId*/, RewardVideoConfig> rewardVideoConfigs = new ConcurrentHashMap<>(1);
    // 是否禁用 A/B test
    private boolean abtestDisabled = false;
    /**
     * Set only by markConfigReady; the connectivity receiver and refreshStrategiesIfDue reload
     * strategies only once it is true.
     */
    private boolean configReady = false;
    private int configState; //SDK的状态
    /**
     * Set when a fetch or a retry run finds no network; the connectivity receiver clears it and
     * fetches again on the next connected broadcast.
     */
    private boolean pendingNetworkRetry;
    /**
     * Bit 0x1 is set after any foreground switch and 0x2 after any background switch; both stay
     * set until resetAppStatus.
     */
    private int appStatusFlags = 0x0;
    private AppStatusListener appStatusListener;
    private BroadcastReceiver networkReceiver = null;
    private boolean logEnabled;

    /**
     * The interstitial and rewarded-video parsers append their entries here; parseBanner does not
     * add to it.
     */
    private ArrayList<AffInfo> allAffInfos = new ArrayList<>();
    /**
     * Guarded by synchronizing on the list itself in add, remove and the receiver's snapshot copy.
     */
    private final ArrayList<INetworkListener> networkListeners = new ArrayList<>(3);
    /**
     * Notified and emptied by parseBanner after a banner config is stored, so each registered
     * listener fires once.
     */
    private final ArrayList<BannerConfigLoadListener> bannerConfigLoadListeners = new ArrayList<>(3);

    /**
     * Set when a fetch starts and cleared in either callback, so fetchConfig ignores calls while
     * one request is in flight.
     */
    private boolean requesting = false;
    /**
     * Retries counted since the last success; it is also sent with the fetch tracking events and
     * reset to 0 on success.
     */
    private int retryCount; //retry request count
    /**
     * Delay for the next scheduled retry; it grows as d*2+2 after each retry fetch (1, 4, 10, 22)
     * and returns to 1 on success.
     */
    private int retryDelaySeconds = 1; //seconds
    /**
     * elapsedRealtime of the last strategy load, used for the five-minute refresh gate.
     */
    private long lastRequestTime; //ms
    /**
     * Pending delayed retry, kept so fetchConfig can cancel it when a fetch starts earlier.
     */
    private Runnable retryRunnable; //重试任务


    public OnlineConfig() {
    }

    /**
     * Reads global settings from the config JSON into SdkState, tracking params and shared
     * preferences, then rebuilds the ad config maps. Any exception stops the remaining steps and
     * is only logged; earlier steps stay applied and parsed is still set true.
     */
    private List<String> parseConfig(String data) {
        parsed = false;
        List<String> affNames = null;
        try {
            SdkState sdkState = SdkState.getInstance();
            JSONObject jsonObject = new JSONObject(data);
            //1 保存日志和超时时间
            long timeoutMilliseconds = jsonObject.optLong(ADS_CFG_KEY_NAME_log_level);
            // A missing key or zero leaves the existing timeout in place.
            if (timeoutMilliseconds != 0)
                sdkState.setTimeoutMillis(timeoutMilliseconds);
            // Any positive value enables logging; zero or a negative value disables it.
            setLogEnabled(timeoutMilliseconds);
            //2 保存版本号
            String version = jsonObject.optString(ADS_CFG_KEY_NAME_ver);
            // The version string is passed to setChannel and also stored as a global tracking
            // parameter.
            sdkState.setChannel(version);
            TrackingParams.putGlobalParam(ADS_MAP_KEY_NAME___config_ver, version);

            //3 保存禁止abTest；禁止abtest命令 1-禁止使用
            if (jsonObject.has(ADS_CFG_KEY_NAME_disable_abtest)) {
                int disableAbTest = jsonObject.optInt(ADS_CFG_KEY_NAME_disable_abtest);
                // Only exactly 1 disables A/B testing and any other number enables it; the result
                // is written to shared preferences, and a missing key keeps the previous value.
                abtestDisabled = disableAbTest == 1;
                SharedPrefs.putBoolean(MsSDK.getContext().getApplicationContext(), MsSDK.KEY_ADS_ABTEST_DISENALBE, abtestDisabled);
            }
            //4 解析重试次数和重试时间
            if (jsonObject.has(ADS_CFG_KEY_NAME_retry_times)) {
                JSONObject retryJson = jsonObject.optJSONObject(ADS_CFG_KEY_NAME_retry_times);
                if (retryJson != null) {
                    int times = retryJson.optInt(ADS_CFG_KEY_NAME_times);
                    sdkState.setRetryCount(times);
                    if (retryJson.has(ADS_CFG_KEY_NAME_limit)) {
                        JSONArray array = retryJson.optJSONArray(ADS_CFG_KEY_NAME_limit);
                        if (array != null) {
                            // One delay per retry; a zero count gives an empty array, while a
                            // negative count throws and aborts the rest of the parse.
                            long[] delays = new long[times];
                            for (int i = 0; i < times; i++) {
                                // Positions past the end of the limit array repeat its last value:
                                // times 3 with limit [2, 5] gives [2000, 5000, 5000] ms. An empty
                                // limit array with times above zero makes the index -1, which
                                // throws and aborts the rest of the parse.
                                int index = Math.min(i, array.length() - 1);
                                delays[i] = array.getLong(index) * 1000;
                            }
                            sdkState.setRetryDelays(delays);
                        }
                    }
                }
            }
            //5 解析广告配置
            if (jsonObject.has(ADS_CFG_KEY_NAME_ads_config)) {
                JSONObject adsConfig = jsonObject.optJSONObject(ADS_CFG_KEY_NAME_ads_config);
                // Each section's map is replaced by a fresh one before that section is parsed, so
                // entries from an earlier config are dropped even when the section itself is
                // absent.
                if (adsConfig != null) {
                    //5.1 解析banner配置，每次调用广告下发配置都是新的，删除原来旧的
                    bannerConfigs = new ConcurrentHashMap<>();
                    if (adsConfig.has(ADS_CFG_KEY_NAME_banner)) {
                        JSONObject bannerObj = adsConfig.optJSONObject(ADS_CFG_KEY_NAME_banner);
                        if (bannerObj != null) parseBanner(MsAdType.BANNER, bannerObj, affNames);
                    }
                    //5.2 解析插屏广告配置
                    interstitialConfigs = new ConcurrentHashMap<>();
                    if (adsConfig.has(ADS_MAP_KEY_NAME_interstitial)) {
                        JSONObject interJsonObj = adsConfig.optJSONObject(ADS_MAP_KEY_NAME_interstitial);
                        if (interJsonObj != null) parseInterstitial(interJsonObj, affNames);
                    }
                    //5.3 解析激励视频广告配置
                    rewardVideoConfigs = new ConcurrentHashMap<>();
                    if (adsConfig.has(ADS_CFG_KEY_NAME_rewarded_video)) {
                        JSONObject jsonVideo = adsConfig.optJSONObject(ADS_CFG_KEY_NAME_rewarded_video);
                        if (jsonVideo != null) parseRewardVideo(jsonVideo, affNames);
                    }
                }
            }
        } catch (Throwable e) {
            SdkLog.logErrorWithThrowable("配置解析时发现异常", e);
        } finally {
            parsed = true;
        }
        return affNames;
    }

    //获取类单例
    public static OnlineConfig getInstance() {
        // The unsynchronized check keeps later calls lock-free, and the second check inside the
        // lock stops two threads from both creating an instance.
        if (instance == null) {
            synchronized (OnlineConfig.class) {
                if (instance == null)
                    instance = new OnlineConfig();
            }
        }
        return instance;
    }


    /**
     * 进程监听
     */
    public interface AppStatusListener {
        void onAppStatusChange(boolean foreground);
    }

    /**
     * Registers a CONNECTIVITY_ACTION receiver on the application context. On connect it reloads
     * strategies if a config is ready and runs a fetch left pending for lack of network; on every
     * such broadcast it then forwards the state to the network listeners.
     */
    private void registerNetworkReceiver() {
        // Prevents registering a second receiver when init runs again.
        if (networkReceiver == null) {
            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                        boolean connected = NetworkState.isNetworkConnected(MsSDK.getContext());
                        if (connected) {
                            //有网络的情况解析配置并进行请求广告更新
                            if (parsed && configReady) {
                                // Strategies are reloaded on reconnect only after a parse has
                                // finished and markConfigReady has run at least once.
                                markConfigReady();
                            }
                            // A fetch that found no network is made now.
                            if (pendingNetworkRetry) {
                                // Cleared before fetching so that later broadcasts do not start
                                // the same fetch again.
                                pendingNetworkRetry = false;
                                fetchConfig();
                            }
                        }
                        //网络变化的回调
                        List<INetworkListener> listeners = null;
                        // Copies the listeners under the lock and calls them outside it, so a
                        // listener may add or remove listeners during its callback.
                        synchronized (networkListeners) {
                            if (!networkListeners.isEmpty())
                                listeners = new ArrayList<>(networkListeners);
                        }
                        if (listeners != null && !listeners.isEmpty()) {
                            boolean isConnected = NetworkState.isNetworkConnected(MsSDK.getContext());
                            String type = DeviceInfo.getNetworkType(MsSDK.getContext());
                            //判断是否wifi状态
                            boolean isWifi = ADS_KEY_NAME_wifi.equals(type);
                            for (INetworkListener lis : listeners) {
                                lis.onNetworkChanged(isConnected, isWifi);
                            }
                        }
                    }
                }
            };
            // A registration failure is swallowed, and networkReceiver stays set, so later calls
            // do not try to register again.
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                MsSDK.getContext().getApplicationContext().registerReceiver(
                        networkReceiver, filter);
            } catch (Throwable ignored) {
                //Permission ACCESS_NETWORK_STATE is required
            }
        }
    }


    /**
     * 配置文件重试请求逻辑（最多重试3次），并且只有有网的时候才会重试
     */
    private void scheduleRetry() {
        // Trace from the first failure: retryCount 0 schedules after 1 s, and the run raises it to
        // 1 and fetches. Further failures schedule after 4 s and then 10 s, raising it to 2 and
        // then 3. At 3 this guard stops, so at most three retries follow the first attempt.
        if (retryCount >= 3) return;
        retryRunnable = new Runnable() {
            @Override
            public void run() {
                // Cleared first so that fetchConfig does not try to cancel a runnable that is
                // already running.
                retryRunnable = null;
                boolean connected = NetworkState.isNetworkConnected(MsSDK.getContext());
                // Only a connected run counts a retry; offline it sets pendingNetworkRetry so the
                // connectivity receiver can fetch later.
                if (connected) {
                    retryCount++;
                    if (retryCount > 3) return;
                    fetchConfig();
                    // The delay grows after the fetch starts, so it applies to the next schedule:
                    // 1 becomes 4, then 10, then 22.
                    retryDelaySeconds = retryDelaySeconds * 2 + 2;
                } else {
                    //无网设置标签
                    pendingNetworkRetry = true;
                }
            }
        };
        // Posted to the main thread, so the retry fetch starts there.
        ThreadUtils.postToMainDelayed(retryRunnable, retryDelaySeconds * 1000L);
    }

    private void onConfigParsed() {
        markConfigReady();
    }

    /**
     * 配置文件加载完并解析完成后检查是否更新策略
     */
    private void refreshStrategiesIfDue() {
        // Nothing is refreshed when there is no interstitial or rewarded-video config; banner
        // configs are not checked here.
        if (interstitialConfigs.isEmpty() && rewardVideoConfigs.isEmpty()) return;
        if (!configReady) return;
        // A zero timestamp is set to now, so the first such call only starts the five-minute
        // window.
        if (lastRequestTime == 0) lastRequestTime = SystemClock.elapsedRealtime();
        // Strategies reload only after more than 300000 ms: at 299000 ms the method returns, while
        // at 301000 ms it proceeds and restarts the window.
        long elapsed = SystemClock.elapsedRealtime() - lastRequestTime;
        //5min * 60s * 1000 = 300000L
        if (elapsed <= 5 * 60 * 1000L) return;
        lastRequestTime = SystemClock.elapsedRealtime();
        // Loading runs on the secondary pool so that refresh returns without waiting; errors are
        // only logged.
        ThreadUtils.executeOnSecondaryPool(new Runnable() {
            @Override
            public void run() {
                try {
                    //设置插屏广告的load request加载
                    if (interstitialConfigs != null && !interstitialConfigs.isEmpty()) {
                        for (InterstitialConfig interstitialConfig : interstitialConfigs.values()) {
                            RequestStrategyFactory.loadStrategy(interstitialConfig, BaseSdk.getAppContext()/*当前上下文*/);
                        }
                    }
                    //设置激励视频广告的load request加载
                    if (rewardVideoConfigs != null && !rewardVideoConfigs.isEmpty()) {
                        for (RewardVideoConfig rewardVideoConfig : rewardVideoConfigs.values()) {
                            RequestStrategyFactory.loadStrategy(rewardVideoConfig, BaseSdk.getAppContext());
                        }
                    }
                } catch (Throwable e) {
                    SdkLog.logError(e.getMessage());
                }
            }
        });
    }

    /**
     * Marks the config ready, restarts the refresh window and loads a strategy for every
     * interstitial and rewarded-video config. All of this runs on the secondary pool, so the
     * method returns before any loading happens.
     */
    private void markConfigReady() {
        ThreadUtils.executeOnSecondaryPool(new Runnable() {
            @Override
            public void run() {
                try {
                    configReady = true;
                    lastRequestTime = SystemClock.elapsedRealtime();
                    if (interstitialConfigs != null && !interstitialConfigs.isEmpty()) {
                        for (InterstitialConfig interstitialConfig : interstitialConfigs.values()) {
                            RequestStrategyFactory.loadStrategy(interstitialConfig, BaseSdk.getAppContext()/*当前上下文*/);
                        }
                    }
                    if (rewardVideoConfigs != null && !rewardVideoConfigs.isEmpty()) {
                        for (RewardVideoConfig rewardVideoConfig : rewardVideoConfigs.values()) {
                            RequestStrategyFactory.loadStrategy(rewardVideoConfig, BaseSdk.getAppContext());
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 配置文件获取
     */
    private void fetchConfig() {
        // Starts one request when online; offline it only sets pendingNetworkRetry so that the
        // connectivity receiver can fetch later.
        if (NetworkState.isNetworkConnected(MsSDK.getContext())) {
            SdkLog.debug("OnlineConfig 开始请求线上的配置，是否正在运行：" + requesting);
            // A request already in flight absorbs this call; nothing is queued.
            if (requesting) return;
            HashMap params = new HashMap<>();
            params.put(ADS_CFG_KEY_NAME___count, "" + retryCount);
            TrackingParams.newInstance().begin().event(ADS_CFG_KEY_NAME__NEW_CFG_DLD).addHashParams(params).saveWithDefault();
            // Set before the request so that overlapping calls return at the check above until a
            // callback clears it.
            requesting = true;
            //如果存在某一次请求的计划则把它从线程中移除
            if (retryRunnable != null) {
                // Drops a pending delayed retry so it cannot start a second fetch after this one.
                ThreadUtils.cancelBackground(retryRunnable);
                retryRunnable = null;
            }
            //请求在线配置
            OnlineConfigLoader.fetchOnlineConfig(new Callback<String>() {
                @Override
                public void onSuccess(String data) {
                    try {
                        requesting = false;
                        configState = 2;
                        // Stores the wall-clock time of this successful load in shared
                        // preferences.
                        SharedPrefs.putLong(MsSDK.getContext().getApplicationContext(), KEY_CONFIG_LOAD_MILLS, System.currentTimeMillis());
                        // Parsing must finish before markConfigReady, which reads the newly built
                        // maps.
                        parseConfig(data);
                        onConfigParsed();
                        HashMap params = new HashMap<>();
                        params.put(ADS_CFG_KEY_NAME___count, "" + retryCount);
                        TrackingParams.newInstance().begin().event(ADS_CFG_KEY_NAME__NEW_CFG_DLDOK).addHashParams(params).saveWithDefault();
                        //重置请求次数以及请求时间，等待下次再来
                        retryCount = 0;
                        // Both counters are reset so that a later failure starts the retry
                        // sequence again from a 1 s delay.
                        retryDelaySeconds = 1;
                    } catch (Throwable e) {
                        SdkLog.logError(e.getMessage());
                    }
                }

                @Override
                public void onFailed(Exception e) {
                    try {
                        requesting = false;
                        // The failure event is recorded only for the first attempt, not for each
                        // retry.
                        if (retryCount == 0) {
                            //初次失败发送
                            HashMap params = new HashMap<>();
                            params.put(ADS_CFG_KEY_NAME___count, "" + retryCount);
                            TrackingParams.newInstance().event(ADS_CFG_KEY_NAME__NEW_CFG_DLDNOK).addHashParams(params).saveWithDefault();
                        }
                        // scheduleRetry does nothing once three retries have been counted.
                        scheduleRetry();
                    } catch (Throwable t) {
                        SdkLog.logError(t.getMessage());
                    }
                }
            });
        } else {
            //无网设置标签
            pendingNetworkRetry = true;
        }
    }


    public RewardVideoConfig getRewardVideoConfig(String placementId) {
        // Looks up the key exactly as given, so callers must pass the same ad type, underscore and
        // placement key the parsers use, not the bare placement.
        return rewardVideoConfigs.get(placementId);
    }

    public InterstitialConfig getInterstitialConfig(String placementId) {
        // Same composite-key lookup; it returns null when the current map holds no interstitial
        // config.
        return interstitialConfigs.get(placementId);
    }


    /**
     * 检查是否需要刷新广告策略
     */
    public void refresh() {
        refreshStrategiesIfDue();
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    /**
     * 激励视频配置解析
     *
     * @param adsDataJson json
     * @param affNames    存储所有调用过的聚合名字列表
     */
    private void parseRewardVideo(JSONObject adsDataJson, List<String> affNames) {
        try {
            // Builds one config under the fixed rewarded-video placement; each affs entry becomes
            // an AffInfo holding its name, its key and the entry's full JSON text.
            RewardVideoConfig config = new RewardVideoConfig();
            JSONArray affJsons = adsDataJson.optJSONArray(ADS_CFG_KEY_NAME_affs);
            //设置激励视频广告的placementID，重要使用字段，需统一
            config.setPlacement(DEFAULT_VIDEO);
            if (affJsons != null && affJsons.length() != 0) {
                ArrayList<AffInfo> affInfos = new ArrayList<>();
                for (int i = 0; i < affJsons.length(); i++) {
                    // The cast throws if an entry is not an object, which abandons this section's
                    // config but not the other sections.
                    JSONObject affJson = (JSONObject) affJsons.get(i);
                    String affName = affJson.optString(ADS_CFG_KEY_NAME_aff_name);
                    String affKey = affJson.optString(ADS_CFG_KEY_NAME_aff_key);
                    // Names are collected without duplicates when a list is supplied.
                    if (affNames != null) {
                        if (!affNames.contains(affName)) {
                            affNames.add(affName);
                        }
                    }
                    AffInfo affInfo = new AffInfo(MsAdType.REWARDVIDEO);
                    affInfo.affName = affName;
                    affInfo.affKey = affKey;
                    affInfo.affJson = affJson.toString();
                    affInfos.add(affInfo);
                }
                config.setAffInfos(affInfos);
                allAffInfos.addAll(affInfos);
            }
            // The config is stored even with no entries, in which case it keeps an empty entry
            // list.
            rewardVideoConfigs.put(MsAdType.REWARDVIDEO + "_" + DEFAULT_VIDEO, config);
        } catch (Throwable e) {
            SdkLog.logErrorWithThrowable("视频广告配置解析时发现异常", e);
        }
    }

    public BannerConfig getBannerConfig(String placementId) {
        // Same composite-key lookup; it returns null when the current map holds no banner config.
        return bannerConfigs.get(placementId);
    }

    /**
     * 初始化，注册网络监听并获取线上配置
     */
    public void init() {
        // The receiver is registered first so that a fetch which finds no network can be picked up
        // by the next connectivity broadcast.
        registerNetworkReceiver();
        // The fetch runs on the secondary pool; any exception is discarded.
        ThreadUtils.executeOnSecondaryPool(new Runnable() {
            @Override
            public void run() {
                try {
                    OnlineConfig.this.fetchConfig();
                } catch (Throwable ignored) {
                }
            }
        });
    }

    /**
     * banner广告配置解析
     *
     * @param adsType
     * @param adsDataJson
     * @param affNames    存储所有调用过的聚合名字list
     */
    private void parseBanner(MsAdType adsType, JSONObject adsDataJson, List<String> affNames) {
        try {
            BannerConfig config = new BannerConfig();
            JSONArray affJsons = adsDataJson.optJSONArray(ADS_CFG_KEY_NAME_affs);
            // Every banner config uses the same default placement, so each parse yields at most
            // one banner entry.
            config.setPlacement(DEFAULT_PLACEMENT);
            if (affJsons != null && affJsons.length() != 0) {
                ArrayList<AffInfo> affInfos = new ArrayList<>(affJsons.length());
                for (int i = 0; i < affJsons.length(); i++) {
                    JSONObject affJson = (JSONObject) affJsons.get(i);
                    String affName = affJson.optString(ADS_CFG_KEY_NAME_aff_name);
                    String affKey = affJson.optString(ADS_CFG_KEY_NAME_aff_key);
                    if (affNames != null) {
                        if (!affNames.contains(affName)) {
                            affNames.add(affName);
                        }
                    }
                    AffInfo affInfo = new AffInfo(adsType);
                    affInfo.affName = affName;
                    affInfo.affKey = affKey;
                    affInfo.affJson = affJson.toString();
                    affInfos.add(affInfo);
                }
                config.setAffInfos(affInfos);
            }
            //placementID 配置广告位的id
            bannerConfigs.put(MsAdType.BANNER + "_" + DEFAULT_PLACEMENT, config);
            //banner配置加载完整并且处理
            if (bannerConfigLoadListeners != null && !bannerConfigLoadListeners.isEmpty()) {
                //临时变量接受防止在新增
                ArrayList<BannerConfigLoadListener> tempListeners = new ArrayList<>(bannerConfigLoadListeners);
                // Cleared before the callbacks run, so a listener registered during a callback
                // waits for the next parsed banner config.
                bannerConfigLoadListeners.clear();
                for (BannerConfigLoadListener listener : tempListeners) {
                    listener.onConfigLoaded();
                }
            }
        } catch (Throwable e) {
            SdkLog.logErrorWithThrowable("banner广告配置解析时发现异常", e);
        }
    }

    private void setLogEnabled(long logTime) {
        logEnabled = logTime > 0;
        SdkLog.setEnabled(logTime > 0);
        AnalysisBridge.setDebugMode(logTime > 0);
    }

    public void removeNetworkListener(INetworkListener listener) {
        synchronized (networkListeners) {
            networkListeners.remove(listener);
        }
    }

    /**
     * 插屏广告配置解析
     *
     * @param adsDataJson json
     * @param affNames    存储所有调用过的聚合名字列表
     */
    private void parseInterstitial(JSONObject adsDataJson, List<String> affNames) {
        try {
            // The placement is set before affs is read, so the config carries it even when the
            // entry list is missing.
            InterstitialConfig config = new InterstitialConfig();
            //设置插屏广告的placementID
            config.setPlacement(DEFAULT_INTERSTITIAL);
            JSONArray affJsons = adsDataJson.optJSONArray(ADS_CFG_KEY_NAME_affs);
            if (affJsons != null && affJsons.length() != 0) {
                ArrayList<AffInfo> affInfos = new ArrayList<>(affJsons.length());
                for (int i = 0; i < affJsons.length(); i++) {
                    JSONObject affJson = (JSONObject) affJsons.get(i);
                    String affName = affJson.optString(ADS_CFG_KEY_NAME_aff_name);
                    String affKey = affJson.optString(ADS_CFG_KEY_NAME_aff_key);
                    if (affNames != null) {
                        if (!affNames.contains(affName)) {
                            affNames.add(affName);
                        }
                    }
                    AffInfo affInfo = new AffInfo(MsAdType.INTERSTITIAL);
                    affInfo.affName = affName;
                    affInfo.affKey = affKey;
                    affInfo.affJson = affJson.toString();
                    affInfos.add(affInfo);
                }
                config.setAffInfos(affInfos);
                allAffInfos.addAll(affInfos);
            }
            // Stored even when affs is missing or empty.
            interstitialConfigs.put(MsAdType.INTERSTITIAL + "_" + DEFAULT_INTERSTITIAL, config);
        } catch (Throwable e) {
            SdkLog.logErrorWithThrowable("插屏广告配置解析时发现异常", e);
        }
    }

    public void addNetworkListener(INetworkListener listener) {
        synchronized (networkListeners) {
            // A listener that is already present is not added twice.
            if (!networkListeners.contains(listener)) {
                networkListeners.add(listener);
            }
        }
    }

    /**
     * 应用前后台切换时调用
     *
     * @param fg 前台
     */
    public void setAppForeground(boolean fg) {
        // Returning to the foreground clears the token of the ad being shown.
        if (fg) {
            //当程序从后台回到前台时，重设当前正在显示的广告token
            LoadManager.getInstance().setShowingAdToken(null);
        }
        // The check only skips setting a bit that is already set; earlier states stay recorded.
        int bit = fg ? 0x1 : 0x2;
        if ((appStatusFlags & bit) == 0) {
            appStatusFlags |= bit;
        }
        // The listener is called on every switch, including repeats of the same state.
        if (appStatusListener != null) {
            appStatusListener.onAppStatusChange(fg);
        }
        //进入前台打开超时检查，进入后台关闭超时
        LoadManager.getInstance().setTimeoutCheckEnabled(fg);
    }

    /**
     * Holds one listener; a new call replaces the previous one, and null removes it.
     */
    public void setAppStatusListener(AppStatusListener appStatusListener) {
        this.appStatusListener = appStatusListener;
    }

    public void resetAppStatus() {
        // Clears both recorded states so that the next switches are recorded anew.
        appStatusFlags = 0x0;
    }

}
