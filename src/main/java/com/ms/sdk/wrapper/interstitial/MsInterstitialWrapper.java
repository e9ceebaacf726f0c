/*
 * Wraps one interstitial placement. It finds an ad adapter through the placement's request
 * strategy, shows it, reports its lifecycle to tracking, and passes events on to an external
 * listener. peekAdReady is the core step: it reuses a cached adapter or loads the placement config
 * and asks the strategy for a ready one. isReady, setLoadCallBack, show and the polling task all
 * go through it. Two rate limiters guard it: checkLoadRate decides whether a peek may trigger a
 * load, and isReady counts its own calls. After a shown ad closes or fails, the adapter is
 * destroyed and the strategy is asked to load again.
 */
package com.ms.sdk.wrapper.interstitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ms.sdk.MsSDK;
import com.ms.sdk.adapter.BaseAdAdapter;
import com.ms.sdk.adapter.MsBaseAdListener;
import com.ms.sdk.adapter.common.MsAdPlatform;
import com.ms.sdk.adapter.common.MsAdType;
import com.ms.sdk.init.state.SdkState;
import com.ms.sdk.managerad.config.InterstitialConfig;
import com.ms.sdk.managerad.config.OnlineConfig;
import com.ms.sdk.managerad.load.LoadManager;
import com.ms.sdk.managerad.strategy.RequestStrategy;
import com.ms.sdk.managerad.strategy.RequestStrategyFactory;
import com.ms.sdk.string.AdsStrTable;
import com.peldetro.common.BaseSdk;
import com.peldetro.common.FlaggedRunnable;
import com.peldetro.common.adsdk.identity.ThreadUtils;
import com.peldetro.common.adsdk.identity.TrackingParams;
import com.peldetro.common.adsdk.strings.IdentityCache;
import com.peldetro.common.tool.PrivacyHelper;
import com.peldetro.common.tool.SdkLog;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public class MsInterstitialWrapper {

    /**
     * Holds the Activity weakly, so get() can return null later; peekAdReady and the post-close
     * reload both read it at call time.
     */
    private WeakReference<Context> contextRef;
    private String placement;
    /**
     * The adapter chosen by the last successful peek, which doShow then shows. It is cleared by
     * destroy, by a peek that finds nothing ready, or when a cached peek is older than 5 seconds.
     */
    private BaseAdAdapter adapter;
    private InterstitialConfig placementConfig;
    private MsInterstitialAdListener adListener;
    /**
     * A single lazily created listener that is attached to every adapter before it is shown.
     */
    private MsBaseAdListener baseListener;
    protected MsInterstitialLoadCallback loadCallback;
    private String requestId;
    /**
     * Replaced on each peek that misses the cache. The post-close reload and joinReadyAffNames use
     * whatever strategy the last peek produced.
     */
    private RequestStrategy<BaseAdAdapter> strategy;
    /**
     * Limits the "placement not found" tracking event to the first three misses. The config lookup
     * itself still runs on every peek.
     */
    private int configRetryCount;

    /**
     * Time of the last peek that produced an adapter. Zero means no cached peek.
     */
    private long lastPeekTime;
    private long lastShowTime;
    /**
     * Start of the current isReady counting window while logging is enabled. Zero means no window
     * is open.
     */
    private long lastReadyCheckTime;
    private int readyCheckCount;
    /**
     * Set by doShow and cleared by the first reportShowFailed, so only one show-failure event is
     * sent per show.
     */
    private boolean showPending;
    /**
     * Set when opening fails; onAdClosed reads it to skip the close event for an ad that never
     * opened.
     */
    private boolean openFailed;
    /**
     * Guards against a second show() within 2.5 seconds. Cleared on close or open failure.
     */
    private boolean adShowing;
    private long lastLoadTime;
    private int loadCallCount;
    /**
     * Starts at 15 seconds. checkLoadRate adds 45 seconds each time it detects a burst, and the
     * shown code never lowers it.
     */
    private int loadIntervalMs = 1000 * 15;

    /**
     * Rejects a null activity. The placement is stored as given and used later in config keys and
     * tracking maps.
     */
    public MsInterstitialWrapper(Activity activity, String placement) {
        if (activity == null) {
            throw new IllegalArgumentException("activity is null");
        }
        contextRef = new WeakReference<Context>(activity);
        this.placement = placement;
    }

    /**
     * 释放资源
     */
    public void destroy() {
        // Adapter errors during destroy are swallowed, so the reference is always cleared even if
        // the adapter throws.
        if (adapter != null) {
            try {
                adapter.destroy();
            } catch (Throwable e) {
            }
            adapter = null;
        }
    }

    /**
     * 当前广告是否可播放
     */
    public boolean isReady() {
        // An ad that is on screen reports not ready, so callers cannot trigger a second show over
        // it.
        if (adapter != null && adapter.isShowing()) {
            //正在播放中
            return false;
        }

        boolean bReady = false;
        // Without privacy authorization no peek happens and the result stays false.
        if (PrivacyHelper.isPrivacyAuthorized(BaseSdk.getAppContext())) {
            // Loading is allowed only when checkLoadRate opens a new window, so frequent polling
            // peeks without starting new requests.
            bReady = peekAdReady(false, checkLoadRate(false));
        }

        // Counts isReady calls only while logging is enabled. A burst returns early without
        // sending the isReady tracking event.
        if (OnlineConfig.getInstance().isLogEnabled()) {
            boolean recordNow = false;
            if (lastReadyCheckTime == 0) {
                recordNow = true;
                lastReadyCheckTime = System.currentTimeMillis();
                readyCheckCount = 1;
            } else {
                ++readyCheckCount;
                // A window older than 5 seconds triggers a check of the average rate instead of
                // the raw count.
                if ((System.currentTimeMillis() - lastReadyCheckTime) > 5000) {
                    //距离开始计数已超过5秒
                    recordNow = true;
                }
                if (!recordNow) {
                    // For example, the 61st call inside 5 seconds stops here and returns the peek
                    // result without reporting.
                    if (readyCheckCount > 60) {
                        //5秒之内调用超过60次，关闭IsReady日志
                        SdkState.getInstance().setInitialized(false);
                        SdkLog.errorWithPrefix("WARNING: isready() was called too frequently, will close isready log.");
                        SdkLog.errorWithPrefix("WARNING: more than " + readyCheckCount + " times was called in " + (System.currentTimeMillis() - lastReadyCheckTime) / 1000.0f);
                        return bReady;
                    }
                } else {
                    long timePast = System.currentTimeMillis() - lastReadyCheckTime;
                    // For example, 25 calls counted over 2000 ms gives 12.5 calls per second,
                    // which is above 10, so the method returns unreported. The count and window
                    // are not reset here.
                    if (timePast > 1000 && readyCheckCount * 1000.0f / timePast > 10) {
                        //调用频率超过每秒10次，关闭IsReady日志
                        SdkState.getInstance().setInitialized(false);
                        SdkLog.errorWithPrefix("WARNING: isready() was called too frequently, will close isready log.");
                        SdkLog.errorWithPrefix("WARNING: more than " + readyCheckCount + " times was called in " + timePast / 1000);
                        return bReady;
                    }
                }
            }
            // Only calls that pass both rate checks reach the isReady tracking event.
            reportIsReady(false, bReady, null);
        }
        return bReady;
    }

    public void reportILDidClick(String aff) {
        if (adapter != null && adapter.getAffInfo() != null) {
            aff = adapter.getAffInfo().affJson;
        }
    }

    public void reportILDidClose(String aff) {
        if (adapter != null && adapter.getAffInfo() != null) {
            aff = adapter.getAffInfo().affJson;
        }
    }

    public void reportILDidShow(String aff) {
        if (adapter != null && adapter.getAffInfo() != null) {
            aff = adapter.getAffInfo().affJson;
        }
    }

    /**
     * 用于附加给外部的广告事件监听器
     */
    public void setInterstitialAdListener(MsInterstitialAdListener listener) {
        // Receives onDisplayed, onClicked and onClosed, each dispatched on a background thread.
        this.adListener = listener;
    }

    /**
     * Counts polling attempts for the load callback. Zero means no poll is pending, and
     * setLoadCallBack relies on that to avoid starting a second poll.
     */
    private AtomicInteger loadCheckCount = new AtomicInteger(0);
    /**
     * Polls every 3 seconds without allowing new loads. Starting from a count of 1, the run that
     * reads 20 from getAndAdd gives up, so onLoadFailed arrives after 20 runs, about 60 seconds.
     * Success resets the count and reports onLoadSuccessed off the main thread.
     */
    private FlaggedRunnable loadCheckTask = new FlaggedRunnable(new Runnable() {
        @Override
        public void run() {
            if (peekAdReady(true, false) && loadCallback != null) {
                SdkLog.logInfo("MsInterstitialLoadCallback, onLoadSuccessed");
                loadCheckCount.set(0);
                ThreadUtils.executeInBackground(new Runnable() {
                    @Override
                    public void run() {
                        loadCallback.onLoadSuccessed(placement);
                    }
                });
            } else {
                if (loadCheckCount.getAndAdd(1) < 20) {
                    ThreadUtils.postToMainDelayed(loadCheckTask, 1000 * 3);
                } else {
                    SdkLog.debug("MsInterstitialLoadCallback, onLoadFailed");
                    loadCheckCount.set(0);
                    if (loadCallback != null) {
                        ThreadUtils.executeInBackground(new Runnable() {
                            @Override
                            public void run() {
                                loadCallback.onLoadFailed(placement);
                            }
                        });
                    }
                }
            }
        }
    });

    /**
     * Registers the callback and checks readiness at once. A null callback is logged and nothing
     * else happens.
     */
    public void setLoadCallBack(MsInterstitialLoadCallback callBack) {
        loadCallback = callBack;
        if (loadCallback == null) {
            SdkLog.errorWithPrefix("MsInterstitialLoadCallback is null");
            return;
        }

        // An immediate success calls the callback on the caller's thread, unlike the polling path,
        // which uses a background thread. A peek here may start a load if checkLoadRate allows it.
        if (peekAdReady(true, checkLoadRate(true))) {
            if (loadCallback != null) {
                loadCallback.onLoadSuccessed(placement);
            }
            // Success resets any running poll so it does not later report a stale failure.
            if (loadCheckCount.get() > 0) {
                loadCheckCount.set(0);
                ThreadUtils.cancelBackground(loadCheckTask);
            }
        } else {
            // Starts a poll only if none is running; repeated calls while one is pending do
            // nothing more.
            if (loadCheckCount.get() == 0) {
                loadCheckCount.set(1);
                ThreadUtils.cancelBackground(loadCheckTask);
                ThreadUtils.postToMainDelayed(loadCheckTask, 1000 * 3);
            }
        }
    }

    /**
     * 展示一个插屏广告
     */
    public void show() {
        // For example, a second show() 1000 ms after the first, with the ad still marked showing,
        // is refused. After 2500 ms the guard lets it through even if no close arrived.
        if (adShowing && (System.currentTimeMillis() - lastShowTime) < 2500) {
            SdkLog.errorWithPrefix("IL Ad is showing now, please wait a moment.");
            return;
        }
        scheduleShow();
    }

    /**
     * 读取广告位配置，找不到时使用默认插屏配置
     */
    private void loadPlacementConfig() {
        // The key combines the interstitial ad type and the placement name, separated by "_".
        String placementKey = MsAdType.INTERSTITIAL + "_" + placement;
        placementConfig = OnlineConfig.getInstance().getInterstitialConfig(placementKey);
        if (placementConfig == null) {
            SdkLog.logInfo("MsInterstitialWrapper not found AD placement: " + placement + ", will check default config.");
            // Falls back to the default interstitial placement's config when the named placement
            // has none.
            placementKey = MsAdType.INTERSTITIAL + "_" + AdsStrTable.DEFAULT_INTERSTITIAL;
            placementConfig = OnlineConfig.getInstance().getInterstitialConfig(placementKey);
        }

        if (placementConfig == null) {
            // While the config is still missing, peekAdReady returns false. The tracking event and
            // error log stop after three misses.
            if (configRetryCount < 3) {
                ++configRetryCount;

                HashMap<String, String> map = new HashMap<>();
                map.put(AdsStrTable.ADS_MAP_KEY_NAME___ad_type, AdsStrTable.ADS_MAP_KEY_NAME_interstitial);
                map.put(AdsStrTable.ADS_MAP_KEY_NAME___ad_id, placement);

                TrackingParams.newInstance().setEvent(AdsStrTable.ADS_KEY_NAME__NEW_NT_FOUND_ADID).setParams(map).saveWithDefault();
                SdkLog.errorWithPrefix("MsInterstitialWrapper not found any AD placement:" + placement + ", please check your ad-config. ");
            }
        }
    }

    private void scheduleShow() {
        // Shows only if a ready adapter exists now. No load is started from show, and a miss
        // returns silently without any callback.
        if (!peekAdReady(true, false)) {
            return;
        }

        // Runs the show on a background thread. The adapter is read again there, so a destroy in
        // between leads to the "not ready" debug log.
        ThreadUtils.executeInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    if (adapter != null) {
                        //一旦走到插屏展示，重置IsReady调用计数
                        if (OnlineConfig.getInstance().isLogEnabled()) {
                            // Resets the isReady counting window, so frequent isReady calls after
                            // a show start a fresh window.
                            lastReadyCheckTime = 0;
                            readyCheckCount = 0;
                        }

                        SdkLog.logInfo("MsInterstitialWrapper 插屏广告" + placement + "展示, 联盟：" + adapter.getAffInfo().affName);
                        // Stamps the placement onto the adapter's affiliate info before showing.
                        adapter.getAffInfo().cpApId = placement;
                        doShow();
                    } else {
                        SdkLog.debug("inter ads " + placement + "没有达到显示条件");
                    }
                } catch (Throwable e) {
                    // A show that throws is a show that failed.
                    getAdListener().onAdOpenFail(String.valueOf(e.getMessage()));
                }
            }
        });
    }

    /**
     * Sends two tracking events, show and show-res, then marks state and starts the adapter.
     * Failures while building either event are swallowed so they never block the show.
     */
    private void doShow() {
        if (adapter == null) {
            return;
        }

        try {
            HashMap<String, String> map = new HashMap<String, String>();
            if (adapter != null && adapter.getAffInfo() != null && adapter.getAffInfo().affJson != null) {
                map.put(AdsStrTable.ADS_MAP_KEY_NAME___aff_info, URLEncoder.encode(adapter.getAffInfo().affJson, IdentityCache.ENCODING));
            }
            map.put(AdsStrTable.ADS_MAP_KEY_NAME___ad_id, placement);
            map.put(AdsStrTable.ADS_MAP_KEY_NAME___req_id, requestId);

            // Lists all affiliate names the strategy reports as ready, sent with the show event.
            String readyCsv = joinReadyAffNames();
            map.put(AdsStrTable.ADS_MAP_KEY_NAME___aff_ready, readyCsv);

            TrackingParams.newInstance().setEvent(AdsStrTable.ADS_KEY_NAME__NEW_IL_SHOW).setParams(map).saveWithDefault();
        } catch (Throwable e) {
        }


        try {
            HashMap<String, String> map = new HashMap<String, String>();
            if (adapter != null && adapter.getAffInfo() != null && adapter.getAffInfo().affJson != null) {
                map.put(AdsStrTable.ADS_MAP_KEY_NAME___aff_info, URLEncoder.encode(adapter.getAffInfo().affJson, IdentityCache.ENCODING));
            }
            // Records the adapter's ad type so the resource type of the shown ad is tracked.
            map.put(AdsStrTable.ADS_MAP_KEY_NAME___res_type, "" + adapter.getAdType());
            map.put(AdsStrTable.ADS_MAP_KEY_NAME___ad_id, placement);
            map.put(AdsStrTable.ADS_MAP_KEY_NAME___req_id, requestId);

            TrackingParams.newInstance().setEvent(AdsStrTable.ADS_KEY_NAME__NEW_IL_SHOW_RES).setParams(map).saveWithDefault();
        } catch (Throwable e) {
        }

        // Registers the shown ad's unique key with LoadManager; onAdClosed clears it again with
        // null.
        LoadManager.getInstance().setShowingAdToken(adapter.getAffInfo().getUniqueKey());
        OnlineConfig.getInstance().resetAppStatus();
        // The flags are set before adapter.show() so that callbacks fired during show see the
        // pending and showing state.
        showPending = true;
        openFailed = false;
        adShowing = true;
        lastShowTime = System.currentTimeMillis();
        // Attaches the shared listener just before showing, so this adapter's callbacks reach this
        // wrapper.
        adapter.setListener(getAdListener());
        adapter.show();
        // Notifies the strategy after the adapter has been asked to show, using the request id
        // captured at peek time.
        if (strategy != null) {
            strategy.doAfterAdapterShowed(adapter, requestId);
        }
    }

    /**
     * Joins names with "|||" and strips the leading separator. For example, {a, b} builds
     * "|||a|||b" and returns "a|||b", while an empty set returns "". HashSet order is unspecified,
     * so the order of names varies.
     */
    private String joinReadyAffNames() {
        HashSet<String> showSet = strategy.getReadyAffNames();
        StringBuilder builder = new StringBuilder();
        for (String item : showSet) {
            builder.append("|||");
            builder.append(item);
        }
        if (builder.length() < 3) {
            return "";
        }
        String result = builder.substring(3);
        return result;
    }

    /**
     * Returns true at once for a ready cached adapter peeked within the last 5 seconds. Otherwise
     * it reloads config, fetches the strategy and peeks a fresh adapter. isLoadAllowed is passed
     * through to the strategy. Any exception results in false.
     */
    private boolean peekAdReady(boolean loadOnFailed, boolean isLoadAllowed) {
        try {
            if (adapter != null && adapter.isReadyToShow()) {
                // For example, a cached adapter peeked 6000 ms ago is dropped even if ready,
                // forcing a fresh peek that may return a different adapter.
                if (lastPeekTime > 0 && System.currentTimeMillis() - lastPeekTime > 1000 * 5) {
                    lastPeekTime = 0;
                    adapter = null;
                } else {
                    return true;
                }
            }

            // Config is looked up again on every cache miss, so online config changes take effect
            // on the next peek.
            loadPlacementConfig();

            if (placementConfig == null) {
                return false;
            }

            strategy = RequestStrategyFactory.getStrategy(placementConfig);
            if (strategy == null) {
                return false;
            }

            // Peeks with the platform name from MsAdPlatform and the Activity, which may already
            // be null if it was collected.
            adapter = strategy.peek(contextRef.get(), MsAdPlatform.MOPUB.getPlatformName(), isLoadAllowed);
            // The cache check uses isReadyToShow, but a fresh peek is accepted on isReady. An
            // adapter that is not ready is discarded.
            boolean isReady = adapter != null && adapter.isReady();
            if (isReady == false) {
                adapter = null;
            }
            if (adapter != null) {
                // The request id is tied to the adapter just peeked; later show, click and close
                // events report it.
                requestId = adapter.getRequestId();
                lastPeekTime = System.currentTimeMillis();
            }

            SdkLog.logInfo("Inter ads :" + placement + " isReady return " + isReady);
            return isReady;
        } catch (Throwable e) {
            SdkLog.logInfo("Inter ads " + placement + " isReady return false, exception happened :" + e.getMessage());
            return false;
        }
    }

    /**
     * Load-triggered checks and disabled logging send nothing. Affiliate info and request id are
     * attached only to positive results.
     */
    private void reportIsReady(boolean isLoad, boolean isReady, String exception) {
        if (isLoad) {
            return;
        }

        if (!OnlineConfig.getInstance().isLogEnabled()) {
            return;
        }

        try {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(AdsStrTable.ADS_MAP_KEY_NAME___ad_id, placement);
            map.put(AdsStrTable.ADS_MAP_KEY_NAME___ad_status, isReady ? "1" : "0");
            if (isReady && adapter != null) {
                if (adapter.getAffInfo() != null && adapter.getAffInfo().affJson != null) {
                    map.put(AdsStrTable.ADS_MAP_KEY_NAME___aff_info, URLEncoder.encode(adapter.getAffInfo().affJson, IdentityCache.ENCODING));
                }
                map.put(AdsStrTable.ADS_MAP_KEY_NAME___req_id, requestId);
            }
            if (!TextUtils.isEmpty(exception)) {
                map.put(IdentityCache.KEY_EXCEPTION, exception);
            }

            TrackingParams.newInstance().setEvent(AdsStrTable.ADS_KEY_NAME__NEW_IL_ISREADY).setParams(map).saveWithDefault();
        } catch (Throwable e) {
        }
    }

    /**
     * Returns true only when it starts a new counting window, which happens on the first call or
     * once loadIntervalMs has passed. Every other call returns false.
     */
    private boolean checkLoadRate(boolean showLog) {
        //开始记录
        if (lastLoadTime == 0) {
            lastLoadTime = System.currentTimeMillis();
            loadCallCount = 1;
            return true;
        }

        long past = System.currentTimeMillis() - lastLoadTime;
        if (past > loadIntervalMs) {
            //超过统计间隔后重新计数
            lastLoadTime = System.currentTimeMillis();
            loadCallCount = 1;
            return true;
        }

        ++loadCallCount;
        // Integer rate check. For example, 10 calls in 600 ms gives 10000/600 = 16, which is above
        // 15. That adds 45 seconds to the interval and restarts the window. The method still
        // returns false.
        if (past > 500 && loadCallCount * 1000 / past > 15) {
            loadIntervalMs += 1000 * 45;
            lastLoadTime = System.currentTimeMillis();
            SdkLog.errorWithPrefix("MsRewardVideoWrapper WARNING: you call load() more than " + loadCallCount + " times during " + past + " ms.");
            if (showLog) {
                SdkLog.errorWithPrefix("MsRewardVideoWrapper WARNING: don't call load() so frequently!");
            } else {
                SdkLog.errorWithPrefix("MsRewardVideoWrapper WARNING: don't call isReady() so frequently!");
            }
            loadCallCount = 1;
        }
        return false;
    }

    /**
     * Creates the listener once and returns the same instance afterwards, so onAdOpenFail can
     * route back into this listener's onAdClosed.
     */
    private MsBaseAdListener getAdListener() {
        if (baseListener == null) {
            baseListener = new MsBaseAdListener() {

                @Override
                public void onAdClosed() {
                    // Clearing the flag first lets show() run again at once, without waiting for
                    // the 2.5-second guard.
                    adShowing = false;
                    SdkLog.logInfo("MsInterstitialWrapper onAdClosed: " + placement + ", isOpenFailed: " + openFailed);

                    LoadManager.getInstance().setShowingAdToken(null);
                    try {
                        MsSDK.getContext().getApplicationContext();
                        ThreadUtils.executeInBackground(new FlaggedRunnable(new Runnable() {
                            @Override
                            public void run() {
                                if (adListener != null) {
                                    //回调给外部监听器
                                    adListener.onClosed();
                                }
                            }
                        }));

                        // Skips the close event when the close was simulated after an open
                        // failure.
                        if (!openFailed) {
                            try {
                                HashMap<String, String> map = new HashMap<String, String>();
                                if (adapter != null && adapter.getAffInfo() != null) {
                                    String aff = adapter.getAffInfo().affJson;
                                    if (aff != null) {
                                        map.put(AdsStrTable.ADS_MAP_KEY_NAME___aff_info, URLEncoder.encode(aff, IdentityCache.ENCODING));
                                    }
                                }
                                map.put(AdsStrTable.ADS_MAP_KEY_NAME___ad_id, placement);
                                map.put(AdsStrTable.ADS_MAP_KEY_NAME___req_id, requestId);

                                TrackingParams.newInstance().setEvent(AdsStrTable.ADS_KEY_NAME__NEW_IL_CLOSE).setParams(map).saveWithDefault();
                            } catch (Throwable e) {
                            }
                        }

                        // Destroys and drops the shown adapter, so the next peek must find a new
                        // one.
                        MsInterstitialWrapper.this.destroy();

                        //广告播完关闭之后刷新请求一波新的
                        if (strategy != null && contextRef != null && contextRef.get() != null) {
                            ThreadUtils.postToMainDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    strategy.load(contextRef.get());
                                }
                            }, 0L);
                        }
                    } catch (Throwable e2) {
                    }
                }

                @Override
                public void onAdOpened() {
                    SdkLog.logInfo("MsInterstitialWrapper onAdOpened: " + placement);
                    ThreadUtils.executeInBackground(new FlaggedRunnable(new Runnable() {
                        @Override
                        public void run() {
                            if (adListener != null) {
                                adListener.onDisplayed();
                            }
                        }
                    }));

                    try {
                        HashMap<String, String> map = new HashMap<String, String>();
                        if (adapter != null && adapter.getAffInfo() != null) {
                            String aff = adapter.getAffInfo().affJson;
                            if (aff != null) {
                                map.put(AdsStrTable.ADS_MAP_KEY_NAME___aff_info, URLEncoder.encode(aff, IdentityCache.ENCODING));
                            }
                            String saffInfo = adapter.getAffInfo().saffInfo;
                            if (saffInfo != null) {
                                map.put("__s_aff_info", URLEncoder.encode(saffInfo, IdentityCache.ENCODING));
                            }
                        }
                        map.put(AdsStrTable.ADS_MAP_KEY_NAME___ad_id, placement);
                        map.put(AdsStrTable.ADS_MAP_KEY_NAME___req_id, requestId);

                        TrackingParams.newInstance().setEvent(AdsStrTable.ADS_KEY_NAME__NEW_IL_SHOWOK).setParams(map).saveWithDefault();
                    } catch (Throwable e) {
                        SdkLog.logError(e.getMessage());
                    }
                }

                @Override
                public void onAdOpenFail(final String msg) {
                    adShowing = false;
                    SdkLog.logInfo("MsInterstitialWrapper onAdOpenFail: " + placement + ", message: " + msg);
                    try {
                        reportShowFailed(msg);
                    } catch (Throwable e) {
                        SdkLog.logError(e.getMessage());
                    }

                    openFailed = true;
                    ThreadUtils.executeInBackground(new FlaggedRunnable(new Runnable() {
                        @Override
                        public void run() {
                            // This local shadows the external listener field and holds the
                            // internal listener, so the call runs the onAdClosed above, not the
                            // external callback.
                            MsBaseAdListener adListener = getAdListener();
                            if (adListener != null) {
                                //当做广告关闭的逻辑来处理
                                adListener.onAdClosed();
                            }
                        }
                    }));
                }

                @Override
                public void onAdClicked() {
                    // Forwards the click and sends a click tracking event. Show and close state
                    // are left unchanged.
                    SdkLog.logInfo("MsInterstitialWrapper onAdClicked: " + placement);
                    ThreadUtils.executeInBackground(new FlaggedRunnable(new Runnable() {
                        @Override
                        public void run() {
                            if (adListener != null) {
                                adListener.onClicked();
                            }
                        }
                    }));

                    try {
                        //本事件上报点击的事件code，不做状态流转
                        HashMap<String, String> map = new HashMap<String, String>();
                        if (adapter != null && adapter.getAffInfo() != null && adapter.getAffInfo().affJson != null) {
                            map.put(AdsStrTable.ADS_MAP_KEY_NAME___aff_info, URLEncoder.encode(adapter.getAffInfo().affJson, IdentityCache.ENCODING));
                        }
                        map.put(AdsStrTable.ADS_MAP_KEY_NAME___ad_id, placement);
                        map.put(AdsStrTable.ADS_MAP_KEY_NAME___req_id, requestId);

                        TrackingParams.newInstance().setEvent(AdsStrTable.ADS_KEY_NAME__NEW_IL_CLICK).setParams(map).saveWithDefault();
                    } catch (Throwable e) {
                    }
                }

                @Override
                public void onAdRewarded() {

                }
            };
        }
        return baseListener;
    }


    /**
     * 将当前的显示失败上报
     */
    private void reportShowFailed(String msg) {
        // Returns without reporting unless a show is pending from doShow, which limits reporting
        // to one per show.
        if (!showPending) {
            return;
        }

        //只报告一次失败
        showPending = false;

        HashMap<String, String> map = new HashMap<String, String>();
        try {
            if (adapter != null && adapter.getAffInfo() != null) {
                String aff = adapter.getAffInfo().affJson;
                if (aff != null) {
                    map.put(AdsStrTable.ADS_MAP_KEY_NAME___aff_info, URLEncoder.encode(aff, IdentityCache.ENCODING));
                }
            }
        } catch (Exception e) {
        }

        map.put(AdsStrTable.ADS_MAP_KEY_NAME___ad_id, placement);
        map.put(AdsStrTable.ADS_MAP_KEY_NAME___req_id, requestId);
        map.put(AdsStrTable.ADS_KEY_NAME_msg, msg);

        // The event carries placement, request id and failure message, plus encoded affiliate info
        // when the adapter has it.
        TrackingParams.newInstance().setEvent(AdsStrTable.ADS_KEY_NAME__NEW_IL_SHOWNOK).setParams(map).saveWithDefault();
    }

    @Deprecated
    public MsInterstitialWrapper(Context context, String placement) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        if (!(context instanceof Activity)) {
            context = MsSDK.getContext();
        }
        contextRef = new WeakReference<Context>(context);
        this.placement = placement;
    }
}
