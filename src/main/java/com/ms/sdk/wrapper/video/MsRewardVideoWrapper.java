/*
 * Picks a rewarded-video ad adapter through a request strategy, shows it, and turns the adapter's
 * callbacks into app listener calls and tracking events. isReady, load and show all go through
 * checkReady, which loads the online config, asks the strategy for a ready adapter and keeps it in
 * peekedAdapter for up to 5000 ms. show moves that adapter into adapter and calls doShow, which
 * attaches the one shared listener from getAdListener. That listener moves showState (1 started, 2
 * opened, 3 rewarded, 4 open failed, 5 closed otherwise), and onAdClosed reads it to choose
 * between the reward and no-reward callbacks. load polls through loadChecker every 3000 ms until
 * an ad is ready or the retry limit is reached, while throttleLoad and the counters in isReady
 * detect callers that poll too often.
 */
package com.ms.sdk.wrapper.video;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ms.sdk.MsSDK;
import com.ms.sdk.adapter.BaseAdAdapter;
import com.ms.sdk.adapter.MsBaseAdListener;
import com.ms.sdk.adapter.common.AffInfo;
import com.ms.sdk.adapter.common.MsAdPlatform;
import com.ms.sdk.adapter.common.MsAdType;
import com.ms.sdk.init.state.SdkState;
import com.ms.sdk.log.DebugLog;
import com.ms.sdk.managerad.config.OnlineConfig;
import com.ms.sdk.managerad.config.RewardVideoConfig;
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

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 视频广告拓展
 */
public class MsRewardVideoWrapper {

    /**
     * Set again on each checkReady that gets past the peek cache, so doShow, joinReadyAffNames and
     * the reload in onAdClosed use the strategy from the latest check.
     */
    private RequestStrategy<BaseAdAdapter> adStrategy;
    protected AffInfo affInfo;
    protected MsRewardVideoLoadCallback loadCallback;
    private MsRewardVideoLoadCallback secondaryLoadCallback;
    private BaseAdAdapter adapter;
    private String requestId = null;
    /**
     * 0 before any show, 1 once doShow starts the adapter, 2 on open, 3 on reward, 4 on open
     * failure, 5 on a close that saw none of 3 or 4; onAdClosed branches on this value.
     */
    private int showState = 0;
    private boolean rewarded = false;
    private MsBaseAdListener baseAdListener;
    private MsRewardVideoAdListener videoAdListener;
    private MsRewardVideoAdListener fallbackAdListener;
    private int configRetryCount;
    private RewardVideoConfig adConfig;
    private String placementId;
    private String cpAdId;
    /**
     * Set by doShow and cleared by whichever of onAdOpened or reportShowFailed runs first, so each
     * show records at most one show-ok or show-failed event.
     */
    private boolean pendingShowReport;
    /**
     * Counts loadChecker runs; 0 means no poll is scheduled, and load checks this so it never
     * starts a second chain of polls.
     */
    private AtomicInteger loadRetryCount = new AtomicInteger(0);
    /**
     * Together with lastShowTime, makes show ignore a repeat call within 6000 ms; close and open
     * failure clear it.
     */
    private boolean clickPending;
    private long lastShowTime;
    /**
     * Ready adapter found by checkReady, with peekTime as the moment it was found; isReady, load
     * and show reuse it for 5000 ms instead of asking the strategy again, and show takes it over.
     */
    private BaseAdAdapter peekedAdapter;
    private long peekTime;
    /**
     * Used only while logging is enabled, to count isReady calls since readyCheckStart; doShow
     * resets both.
     */
    private long readyCheckStart;
    private int readyCheckCount;
    /**
     * State for throttleLoad: calls counted since loadWindowStart, and a window length that grows
     * by 45000 ms each time too many calls are seen.
     */
    private int loadCallCount;
    private long loadWindowStart;
    private int loadIntervalMs = 15000;
    /**
     * Poll posted by load. On success, or once the retry limit is hit, each callback is read and
     * nulled before it is called, so each one fires at most once per result even if load sets a
     * new one meanwhile.
     */
    private FlaggedRunnable loadChecker = new FlaggedRunnable(new Runnable() {
        @Override
        public void run() {
            if (checkReady(true, false)) {
                SdkLog.debug("MsRewardVideoLoadCallback, onLoadSuccessed");
                loadRetryCount.set(0);
                ThreadUtils.executeAsync(new Runnable() {
                    @Override
                    public void run() {
                        MsRewardVideoLoadCallback callback = loadCallback;
                        loadCallback = null;
                        if (callback != null) {
                            callback.onLoadSuccessed();
                        }
                        callback = secondaryLoadCallback;
                        secondaryLoadCallback = null;
                        if (callback != null) {
                            callback.onLoadSuccessed();
                        }
                    }
                });
            } else if (loadRetryCount.getAndAdd(1) < 20) {
                ThreadUtils.postToMainDelayed(loadChecker, 3000);
            } else {
                SdkLog.warnWithPrefix("MsRewardVideoLoadCallback, onLoadFailed");
                loadRetryCount.set(0);
                ThreadUtils.executeAsync(new Runnable() {
                    @Override
                    public void run() {
                        MsRewardVideoLoadCallback callback = loadCallback;
                        loadCallback = null;
                        if (callback != null) {
                            callback.onLoadFailed();
                        }
                        callback = secondaryLoadCallback;
                        secondaryLoadCallback = null;
                        if (callback != null) {
                            callback.onLoadFailed();
                        }
                    }
                });
            }
        }
    });

    /**
     * Only a null activity is rejected; the activity itself is not kept.
     */
    protected MsRewardVideoWrapper(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity is null");
        }
    }

    /**
     * 释放资源
     */
    public void destroy() {
        // Releases only the adapter taken by show; peekedAdapter and a scheduled loadChecker are
        // left as they are.
        if (adapter != null) {
            adapter.destroy();
            adapter = null;
        }
    }

    /**
     * 视频广告是否准备完毕
     *
     * @return true，准备完毕；false，没有完毕
     */
    public boolean isReady() {
        // While an adapter is held, that is from show until close or open failure drops it, this
        // reports false without any check.
        if (adapter != null) {
            return false;
        }
        // Without privacy authorization no peek is made and ready stays false, but the call
        // counting below still runs.
        boolean ready = PrivacyHelper.isPrivacyAuthorized(BaseSdk.getAppContext());
        if (ready) {
            // The result of throttleLoad(false) goes to checkReady as its throttle flag, so only
            // the first call in a throttle window passes true.
            ready = checkReady(false, throttleLoad(false));
        }
        // Counts calls once logging is enabled. Example: the first call sets the start time; if a
        // 61st call comes within 5000 ms, the warnings are logged, SdkState is set uninitialized
        // and no isready event is recorded for that call.
        if (OnlineConfig.getInstance().isLogEnabled()) {
            if (readyCheckStart == 0) {
                readyCheckStart = System.currentTimeMillis();
                readyCheckCount = 1;
            } else {
                readyCheckCount++;
                boolean withinWindow = System.currentTimeMillis() - readyCheckStart <= 5000;
                // Past 5000 ms the rate over the whole span decides. Example: 70 calls in 6000 ms
                // is 11.7 per second, above 10, so it warns; 30 calls in 6000 ms is 5 per second
                // and the event is recorded. The start time is not reset here, so every later call
                // retests the full span.
                if (!withinWindow || readyCheckCount > 60) {
                    if (withinWindow) {
                        // just close isready log during the game period
                        SdkState.getInstance().setInitialized(false);
                        SdkLog.errorWithPrefix("WARNING: isready() was called too frequently, will close isready log.");
                        SdkLog.errorWithPrefix("WARNING: more than " + readyCheckCount + " times was called in " + (System.currentTimeMillis() - readyCheckStart) / 1000f);
                        return ready;
                    }
                    long elapsed = (System.currentTimeMillis() - readyCheckStart);
                    if (elapsed > 1000 && (readyCheckCount * 1000f / elapsed) > 10) {
                        SdkLog.errorWithPrefix("WARNING: isready() was called too frequently, will close isready log.");
                        SdkLog.errorWithPrefix("WARNING: more than " + readyCheckCount + " times was called in " + elapsed / 1000L);
                        SdkState.getInstance().setInitialized(false);
                        return ready;
                    }
                }
            }
            // Records one isready event for each call that got through the rate checks above.
            reportIsReady(false, ready, null);
        }
        return ready;
    }

    /**
     * 设置视频广告加载回调和 {@link MsRewardVideoWrapper#show(String)}一起使用
     */
    @Deprecated
    public void load(MsRewardVideoLoadCallback adsCallback) {
        // The callback is stored before the null check, so passing null also drops the earlier
        // callback.
        this.loadCallback = adsCallback;
        if (loadCallback == null) {
            SdkLog.errorWithPrefix("MsRewardVideoLoadCallback, mAdsCallback不要传入null");
            return;
        }
        // On an immediate success the callback runs on the caller's thread, unlike the poll path,
        // and any running poll is cancelled and its count reset.
        if (checkReady(true, throttleLoad(true))) {
            if (loadCallback != null) {
                loadCallback.onLoadSuccessed();
                loadCallback = null;
            }
            if (loadRetryCount.get() > 0) {
                loadRetryCount.set(0);
                ThreadUtils.cancelBackground(loadChecker);
            }
            return;
        }
        // Only the call that finds no poll running starts one; later calls just replace
        // loadCallback, so the callback set last gets the poll's result.
        if (loadRetryCount.get() == 0) {
            loadRetryCount.set(1);
            ThreadUtils.cancelBackground(loadChecker);
            ThreadUtils.postToMainDelayed(loadChecker, 3000);
        }
    }

    /**
     * 打点用
     */
    public void reportPluginShow(String reason) {
        // Each report method logs the placement, the aff JSON from getAffName and the current
        // requestId with the caller's reason.
        DebugLog.logInfo(placementId, getAffName(), reason, requestId);
    }

    /**
     * 打点用
     */
    public void reportPluginShowDid(String reason) {
        DebugLog.logInfo(placementId, getAffName(), reason, requestId);
    }

    /**
     * 打点用
     */
    public void reportRDRewardCancel(String reason) {
        DebugLog.logInfo(placementId, getAffName(), reason, requestId);
    }

    /**
     * 打点用
     */
    public void reportRDRewardClick(String reason) {
        // The click report passes the same four values as one array to the debug log.
        DebugLog.logDebug(new String[]{placementId, getAffName(), reason, requestId});
    }

    /**
     * 打点用
     */
    public void reportRDRewardClose(String reason) {
        DebugLog.logInfo(placementId, getAffName(), reason, requestId);
    }

    /**
     * 打点用
     */
    public void reportRDRewardGiven(String reason) {
        DebugLog.logInfo(placementId, getAffName(), reason, requestId);
    }

    /**
     * 设置视频广告回调
     */
    public void setVideoAdListener(MsRewardVideoAdListener listener) {
        // Each callback checks this field for null when it runs, so the listener can be swapped or
        // cleared at any time, even during a show.
        this.videoAdListener = listener;
    }

    /**
     * 展示视频广告
     */
    public void show(final String cpAdId) {
        // An empty or null id returns at once without touching the peek cache.
        if (TextUtils.isEmpty(cpAdId)) {
            SdkLog.warnWithPrefix(" invalidated placement");
            return;
        }
        // Runs checkReady again even right after isReady; within 5000 ms of a peek it returns the
        // cached adapter without asking the strategy.
        if (!checkReady(true, false)) {
            return;
        }
        // Example: a show at t=0 and another at t=4000 with no close yet, so the second is
        // ignored; one at t=7000 goes through even if the first never closed.
        if (clickPending && (System.currentTimeMillis() - lastShowTime < 6000)) {
            SdkLog.warnWithPrefix("MsRewardVideoWrapper 连续点击播放，忽略此次点击");
            return;
        }
        clickPending = true;
        lastShowTime = System.currentTimeMillis();
        // The adapter is taken over on a background thread; if the cache was emptied in between,
        // only a warning is logged. Anything thrown goes to onAdOpenFail, so state is reset as for
        // an adapter's own open failure.
        ThreadUtils.executeAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    MsRewardVideoWrapper.this.cpAdId = cpAdId;
                    if (peekedAdapter != null) {
                        adapter = peekedAdapter;
                        peekedAdapter = null;
                        MsRewardVideoWrapper.this.affInfo = adapter.getAffInfo();
                        if (MsRewardVideoWrapper.this.affInfo != null) {
                            MsRewardVideoWrapper.this.affInfo.cpApId = MsRewardVideoWrapper.this.cpAdId;
                        }
                        doShow();
                    } else {
                        SdkLog.warnWithPrefix("视频广告没有达到显示条件");
                    }
                } catch (Throwable t) {
                    // A show that throws is a show that failed.
                    getAdListener().onAdOpenFail(String.valueOf(t.getMessage()));
                }
            }
        });
    }

    private void loadAdConfig() {
        // The config key is the reward video type joined to the default video id, and placementId
        // is always that default id.
        final String adTypeId = MsAdType.REWARDVIDEO + "_" + AdsStrTable.DEFAULT_VIDEO;
        adConfig = OnlineConfig.getInstance().getRewardVideoConfig(adTypeId);
        placementId = AdsStrTable.DEFAULT_VIDEO;
        // At most three not-found events and error logs per wrapper; after that a missing config
        // makes checkReady return false with no event.
        if (adConfig == null && configRetryCount < 3) {
            configRetryCount++;
            HashMap<String, String> evParams = new HashMap<>();
            evParams.put(AdsStrTable.ADS_MAP_KEY_NAME___ad_type, AdsStrTable.ADS_CFG_KEY_NAME_rewarded_video);
            evParams.put(AdsStrTable.ADS_MAP_KEY_NAME___ad_id, placementId);
            TrackingParams.getInstance().setEvent(AdsStrTable.ADS_KEY_NAME__NEW_NT_FOUND_ADID).addHashParams(evParams).saveWithDefault();
            SdkLog.errorWithPrefix("视频广告位" + placementId + "没有查询到有效配置，请稍后重试");
        }
    }

    /**
     * Called only from the background runnable in show, after adapter and affInfo have been set.
     */
    private void doShow() {
        if (adapter != null) {
            // requestId is taken from the adapter being shown before any show event is built, so
            // every event of this show carries it.
            requestId = adapter.getRequestId();
            // The show event and the show-resource event each sit in their own try, so a failure
            // building one blocks neither the other nor the show itself.
            try {
                if (affInfo != null) {
                    SdkLog.logInfo("视频广告展示,联盟：" + affInfo.affName);
                    HashMap<String, String> evParams = new HashMap<>();
                    if (affInfo.affJson != null) {
                        evParams.put(AdsStrTable.ADS_MAP_KEY_NAME___aff_info, URLEncoder.encode(affInfo.affJson, IdentityCache.charsetName));
                    }
                    evParams.put(AdsStrTable.ADS_MAP_KEY_NAME___ad_id, placementId);
                    evParams.put(AdsStrTable.ADS_KEY_NAME___cp_ad_id, cpAdId);
                    evParams.put(AdsStrTable.ADS_MAP_KEY_NAME___req_id, requestId);
                    String readyAffNames = joinReadyAffNames();
                    StringBuilder sb = new StringBuilder();
                    int index = 0;
                    for (Map.Entry<String, String> entry : evParams.entrySet()) {
                        sb.append(entry.getKey()).append('=');
                        sb.append('\"').append(entry.getValue()).append('\"');
                        if (++index < evParams.entrySet().size()) {
                            sb.append(',').append(' ');
                        }
                    }
                    // The ready affiliate names from the strategy go into the show event under
                    // their own key.
                    evParams.put(AdsStrTable.ADS_MAP_KEY_NAME___aff_ready, readyAffNames);
                    TrackingParams.getInstance().setEvent(AdsStrTable.ADS_KEY_NAME__NEW_RDA_SHOW).addHashParams(evParams).saveWithDefault();
                }
            } catch (Throwable t) {
            }
            try {
                if (affInfo != null) {
                    HashMap<String, String> evParams = new HashMap<>();
                    if (affInfo.affJson != null) {
                        evParams.put(AdsStrTable.ADS_MAP_KEY_NAME___aff_info, URLEncoder.encode(affInfo.affJson, IdentityCache.charsetName));
                    }
                    // The adapter's ad type is stored as a string.
                    evParams.put(AdsStrTable.ADS_MAP_KEY_NAME___res_type, adapter.getAdType() + "");
                    evParams.put(AdsStrTable.ADS_MAP_KEY_NAME___req_id, requestId);
                    TrackingParams.getInstance().setEvent(AdsStrTable.ADS_KEY_NAME__NEW_RDA_SHOW_RES).addHashParams(evParams).saveWithDefault();
                }
            } catch (Throwable t) {
            }
            // Per-show state is reset before the adapter starts: no reward yet, a fresh peekTime,
            // and one pending show event for onAdOpened or reportShowFailed to claim.
            rewarded = false;
            peekTime = System.currentTimeMillis();
            pendingShowReport = true;
            if (OnlineConfig.getInstance().isLogEnabled()) {
                readyCheckStart = 0;
                readyCheckCount = 0;
            }
            // The showing token set here is cleared again on open failure and on close.
            LoadManager.getInstance().setShowingAdToken(adapter.getAffInfo().getUniqueKey());
            OnlineConfig.getInstance().resetAppStatus();
            // showState and the listener are set before adapter.show(), so callbacks fired during
            // show() already see state 1 and reach this wrapper.
            showState = 1;
            adapter.setListener(getAdListener());
            adapter.show();
            // The strategy hears of the show only after adapter.show() returns, with the requestId
            // taken above.
            if (adStrategy != null) {
                adStrategy.doAfterAdapterShowed(adapter, requestId);
            }
        }
    }

    /**
     * Prefers affInfo, which show copies from the shown adapter, then that adapter's own info;
     * gives an empty string when neither has one.
     */
    private String getAffName() {
        String affName = "";
        if (affInfo != null) {
            affName = affInfo.affJson;
        } else {
            if (adapter != null && adapter.getAffInfo() != null) {
                affName = adapter.getAffInfo().affJson;
            }
        }
        return affName;
    }

    /**
     * Each name is prefixed with the separator and the first one is cut off. Example: {a, b} gives
     * "|||a|||b", then "a|||b"; an empty set gives "". Order follows HashSet iteration, so it is
     * not fixed.
     */
    private String joinReadyAffNames() {
        HashSet<String> readySet = adStrategy.getReadyAffNames();
        StringBuilder sb = new StringBuilder();
        for (String affName : readySet) {
            sb.append("|||").append(affName);
        }
        int start = 3;
        if (sb.length() < 3) {
            start = sb.length();
        }
        return sb.substring(start);
    }

    /**
     * A cached adapter is reused while it is still ready to show and under 5000 ms old. Example:
     * peek at t=0; a check at t=3000 returns true at once; at t=6000 the cache is dropped and the
     * strategy is asked again.
     */
    private boolean checkReady(boolean isLoad, boolean throttle) {
        try {
            if (peekedAdapter != null && peekedAdapter.isReadyToShow()) {
                if (peekTime > 0 && System.currentTimeMillis() - peekTime > 5000) {
                    peekTime = 0;
                    peekedAdapter = null;
                } else {
                    return true;
                }
            }
            // A cached adapter that is no longer ready to show is not cleared here; it is replaced
            // only if the new peek finds a ready one.
            loadAdConfig();
            if (adConfig == null) {
                return false;
            }
            // Each check that misses the cache gets a strategy from the factory for the current
            // config and starts its load before peeking with a fixed platform name and the
            // throttle flag.
            adStrategy = RequestStrategyFactory.getStrategy(adConfig);
            adStrategy.load(BaseSdk.getAppContext());
            BaseAdAdapter tempAdapter = adStrategy.peek(BaseSdk.getAppContext(), MsAdPlatform.MOPUB.getPlatformName(), throttle);
            // An adapter counts only if isReady is true; otherwise the previous peekedAdapter, if
            // any, is kept.
            boolean isReady = null != tempAdapter && tempAdapter.isReady();
            if (!isReady) {
                tempAdapter = null;
            }
            if (tempAdapter != null) {
                SdkLog.logInfo("MsRewardVideoWrapper peek成功， 联盟: " + tempAdapter.getType());
            } else {
                SdkLog.logInfo("MsRewardVideoWrapper peek失败");
            }
            if (tempAdapter != null) {
                peekedAdapter = tempAdapter;
                peekTime = System.currentTimeMillis();
            }
            SdkLog.debug("RewardVideo isReady return " + isReady);
            return isReady;
        } catch (Throwable t) {
            SdkLog.debug("RewardVideo isReady return false, exception happened :" + t.getMessage());
            return false;
        }
    }

    /**
     * The app's reward callback is always posted; the reward-ok event is recorded only when
     * giveRewardIfComplete is true. onAdOpenFail after an open passes false, so the app still gets
     * its reward without that event.
     */
    private void reportReward(boolean giveRewardIfComplete) {
        SdkLog.logInfo("MsRewardVideoWrapper 发奖励, 联盟：" + affInfo.affName);
        {
            ThreadUtils.executeAsync(new FlaggedRunnable(new Runnable() {
                @Override
                public void run() {
                    if (null != videoAdListener) {
                        videoAdListener.onVideoAdReward();
                    }
                }
            }));
        }
        if (!giveRewardIfComplete) {
            return;
        }
        try {
            if (affInfo != null) {
                HashMap<String, String> evParams = new HashMap<>();
                if (affInfo.affJson != null) {
                    evParams.put(AdsStrTable.ADS_MAP_KEY_NAME___aff_info, URLEncoder.encode(affInfo.affJson, IdentityCache.charsetName));
                }
                // Secondary affiliate info is added only when present, under its own key.
                if (affInfo.saffInfo != null) {
                    evParams.put("__s_aff_info", URLEncoder.encode(affInfo.saffInfo, IdentityCache.charsetName));
                }
                evParams.put(AdsStrTable.ADS_MAP_KEY_NAME___ad_id, placementId);
                evParams.put(AdsStrTable.ADS_KEY_NAME___cp_ad_id, cpAdId);
                evParams.put(AdsStrTable.ADS_MAP_KEY_NAME___req_id, requestId);
                TrackingParams.getInstance().setEvent(AdsStrTable.ADS_KEY_NAME__NEW_RDA_REWARDOK).addHashParams(evParams).saveWithDefault();
            }
        } catch (Throwable t) {
        }
    }

    /**
     * fake true records nothing, and the only caller passes false. Aff info and requestId are
     * added only for a ready result with a cached adapter, and msg only when not empty.
     */
    private void reportIsReady(boolean fake, boolean ready, String msg) {
        if (!fake && OnlineConfig.getInstance().isLogEnabled()) {
            try {
                HashMap<String, String> evParams = new HashMap<>();
                evParams.put(AdsStrTable.ADS_MAP_KEY_NAME___ad_status, ready ? "1" : "0");
                if (ready && peekedAdapter != null) {
                    if (peekedAdapter.getAffInfo() != null) {
                        String affInfoValue = peekedAdapter.getAffInfo().affJson;
                        if (affInfoValue != null) {
                            evParams.put(AdsStrTable.ADS_MAP_KEY_NAME___aff_info, URLEncoder.encode(affInfoValue, IdentityCache.charsetName));
                        }
                    }
                    evParams.put(AdsStrTable.ADS_MAP_KEY_NAME___req_id, requestId);
                }
                if (!TextUtils.isEmpty(msg)) {
                    evParams.put(IdentityCache.extraKey, msg);
                }
                TrackingParams.getInstance().setEvent(AdsStrTable.ADS_KEY_NAME__NEW_RDA_ISREADY).addHashParams(evParams).saveWithDefault();
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Returns true for the first call and for any call more than loadIntervalMs after the window
     * start, which also starts a new window; every other call gets false. Example: start at 0 with
     * 15000 ms; a 10th call at 600 ms gives 10000/600 = 16 by long division, above 15, so the
     * window becomes 60000 ms and restarts with a count of 1.
     */
    private boolean throttleLoad(boolean isLoad) {
        if (loadWindowStart == 0) {
            loadWindowStart = System.currentTimeMillis();
            loadCallCount = 1;
            return true;
        }
        long interval = System.currentTimeMillis() - loadWindowStart;
        if (interval > loadIntervalMs) {
            loadWindowStart = System.currentTimeMillis();
            loadCallCount = 1;
            return true;
        } else {
            loadCallCount++;
            // The rate test only applies after 500 ms, so a burst in the first half second is
            // never flagged. isReady and load share these counters.
            if (interval > 500 && (loadCallCount * 1000 / interval > 15)) {
                loadIntervalMs = loadIntervalMs + 45000;
                loadWindowStart = System.currentTimeMillis();
                SdkLog.errorWithPrefix("MsRewardVideoWrapper WARNING: you call load() more than " + loadCallCount + " times during " + interval + " ms.");
                if (isLoad) {
                    SdkLog.errorWithPrefix("MsRewardVideoWrapper WARNING: don't call load() so frequently!");
                } else {
                    SdkLog.errorWithPrefix("MsRewardVideoWrapper WARNING: don't call isReady() so frequently!");
                }
                loadCallCount = 1;
            }
        }
        return false;
    }

    /**
     * Created once and reused by every show; its callbacks read the wrapper's fields when they
     * run, so they act on whatever adapter, affInfo and requestId are current.
     */
    private MsBaseAdListener getAdListener() {
        if (baseAdListener == null) {
            baseAdListener = new MsBaseAdListener() {

                @Override
                public void onAdRewarded() {
                    SdkLog.logInfo("MsRewardVideoWrapper onAdRewarded");
                    // Only flags are set here; the app gets its reward from onAdClosed, which sees
                    // state 3.
                    rewarded = true;
                    showState = 3;
                }

                @Override
                public void onAdClicked() {
                    SdkLog.logInfo("MsRewardVideoWrapper onAdClicked");
                    ThreadUtils.executeAsync(new FlaggedRunnable(new Runnable() {
                        @Override
                        public void run() {
                            if (null != videoAdListener) {
                                videoAdListener.onVideoAdClicked();
                            }
                        }
                    }));
                    // The click event carries the same ids as the show events, and is recorded
                    // only when affInfo is set.
                    try {
                        if (affInfo != null) {
                            HashMap<String, String> evParams = new HashMap<>();
                            if (affInfo.affJson != null) {
                                evParams.put(AdsStrTable.ADS_MAP_KEY_NAME___aff_info, URLEncoder.encode(affInfo.affJson, IdentityCache.charsetName));
                            }
                            evParams.put(AdsStrTable.ADS_MAP_KEY_NAME___ad_id, placementId);
                            evParams.put(AdsStrTable.ADS_KEY_NAME___cp_ad_id, cpAdId);
                            evParams.put(AdsStrTable.ADS_MAP_KEY_NAME___req_id, requestId);
                            TrackingParams.getInstance().setEvent(AdsStrTable.ADS_KEY_NAME__NEW_RDA_CLICK).addHashParams(evParams).saveWithDefault();
                        }
                    } catch (Throwable t) {
                    }
                }

                @Override
                public void onAdOpenFail(String message) {
                    SdkLog.logInfo("MsRewardVideoWrapper onAdOpenFail, message: " + message);
                    // Clears the app status listener and the showing token, and records the
                    // show-failed event once through reportShowFailed.
                    OnlineConfig.getInstance().setAppStatusListener(null);
                    LoadManager.getInstance().setShowingAdToken(null);
                    rewarded = false;
                    try {
                        MsRewardVideoWrapper.this.reportShowFailed(message);
                    } catch (Throwable t) {
                    }
                    clickPending = false;
                    LoadManager.getInstance().setShowingAdToken(null);
                    // Any state other than 2, including 3 after a reward, takes this branch; only
                    // an adapter that opened and has not been rewarded goes to the else branch.
                    if (adapter == null || showState != 2) { // show ALWAYS fail
                        showState = 4;
                        // Nothing opened: the adapter is let go, so the next peek can offer an ad,
                        // and the listener hears of the failure at once.
                        adapter = null;
                        ThreadUtils.executeAsync(new FlaggedRunnable(new Runnable() {
                            @Override
                            public void run() {
                                if (null != videoAdListener) {
                                    videoAdListener.onVideoAdShowFail(message);
                                }
                            }
                        }));
                    } else { // failed after opening, the ad was still shown
                        showState = 4;
                        SdkLog.logInfo("MsRewardVideoWrapper onAdOpenFail, but ad didopen so s give reward and call onClose()");
                        // An ad that did open still earns its reward callback, without the
                        // reward-ok event, followed by a close callback.
                        reportReward(false);
                        ThreadUtils.executeAsync(new FlaggedRunnable(new Runnable() {
                            @Override
                            public void run() {
                                if (null != videoAdListener) {
                                    videoAdListener.onVideoAdClosed();
                                }
                            }
                        }));
                        // The adapter is destroyed and dropped here only if it reports it is still
                        // showing.
                        if (adapter != null && adapter.isShowing()) {
                            adapter.destroy();
                            adapter = null;
                        }
                    }
                    // Cleared on every open failure.
                    fallbackAdListener = null;
                }

                @Override
                public void onAdOpened() {
                    SdkLog.logInfo("MsRewardVideoWrapper onAdOpened");
                    // State 2 marks the open, so a later open failure counts as after open; the
                    // show-ok event is recorded only while pendingShowReport is set, so a second
                    // open records nothing.
                    showState = 2;
                    rewarded = false;
                    ThreadUtils.executeAsync(new FlaggedRunnable(new Runnable() {
                        @Override
                        public void run() {
                            if (null != videoAdListener) {
                                videoAdListener.onVideoAdDisplayed();
                            }
                        }
                    }));
                    try {
                        if (affInfo != null && pendingShowReport) {
                            pendingShowReport = false;
                            HashMap<String, String> evParams = new HashMap<>();
                            if (affInfo.affJson != null) {
                                evParams.put(AdsStrTable.ADS_MAP_KEY_NAME___aff_info, URLEncoder.encode(affInfo.affJson, IdentityCache.charsetName));
                            }
                            evParams.put(AdsStrTable.ADS_MAP_KEY_NAME___ad_id, placementId);
                            evParams.put(AdsStrTable.ADS_KEY_NAME___cp_ad_id, cpAdId);
                            evParams.put(AdsStrTable.ADS_MAP_KEY_NAME___req_id, requestId);
                            TrackingParams.getInstance().setEvent(AdsStrTable.ADS_KEY_NAME__NEW_RDA_SHOWOK).addHashParams(evParams).saveWithDefault();
                        }
                    } catch (Throwable t) {
                    }
                }

                @Override
                public void onAdClosed() {
                    SdkLog.logInfo("MsRewardVideoWrapper onAdClosed");
                    // Example: open then close with no reward goes from 2 to 5, the
                    // abnormal-return path; a reward keeps 3, the reward path; a failed open keeps
                    // 4, the open-fail path.
                    clickPending = false;
                    if (showState == 3) { // rewarded but not show any message in close()
                        showState = 3;
                    } else if (showState != 4) {
                        showState = 5;
                    }
                    OnlineConfig.getInstance().setAppStatusListener(null);
                    LoadManager.getInstance().setShowingAdToken(null);
                    // The adapter is destroyed even if destroy throws, and dropped so isReady can
                    // report true again.
                    if (adapter != null) {
                        try {
                            adapter.destroy();
                        } catch (Throwable t) {
                        }
                        adapter = null;
                    }
                    // The strategy is asked to load again 2000 ms later on the main thread; with
                    // no SDK context no reload is posted.
                    if (adStrategy != null) {
                        final Context context = MsSDK.getContext();
                        if (context != null) {
                            ThreadUtils.postToMainDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    adStrategy.load(context);
                                }
                            }, 2000);
                        }
                    }
                    // States 4 and 5 post a no-reward callback followed by close and skip the
                    // close event below.
                    if (showState == 4) {
                        ThreadUtils.executeAsync(new FlaggedRunnable(new Runnable() {
                            @Override
                            public void run() {
                                if (null != videoAdListener) {
                                    videoAdListener.onVideoAdDontReward("Open Fail");
                                    videoAdListener.onVideoAdClosed();
                                }
                            }
                        }));
                        return;
                    } else if (showState == 5) {
                        ThreadUtils.executeAsync(new FlaggedRunnable(new Runnable() {
                            @Override
                            public void run() {
                                if (null != videoAdListener) {
                                    videoAdListener.onVideoAdDontReward("ERROR: Abnormal return to the game!");
                                    videoAdListener.onVideoAdClosed();
                                }
                            }
                        }));
                        return;
                    }
                    // Reward path: reportReward(true) posts the reward callback and records
                    // reward-ok, then close is posted, and the close event records whether the
                    // adapter reported a reward.
                    ThreadUtils.executeAsync(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                reportReward(true);
                                ThreadUtils.executeAsync(new FlaggedRunnable(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (null != videoAdListener) {
                                            videoAdListener.onVideoAdClosed();
                                        }
                                    }
                                }));
                                if (affInfo != null) {
                                    HashMap<String, String> evParams = new HashMap<>();
                                    if (affInfo.affJson != null) {
                                        evParams.put(AdsStrTable.ADS_MAP_KEY_NAME___aff_info, URLEncoder.encode(affInfo.affJson, IdentityCache.charsetName));
                                    }
                                    evParams.put(AdsStrTable.ADS_MAP_KEY_NAME___ad_id, placementId);
                                    evParams.put(AdsStrTable.ADS_KEY_NAME___cp_ad_id, cpAdId);
                                    evParams.put(AdsStrTable.ADS_MAP_KEY_NAME___req_id, requestId);
                                    evParams.put("aff_rewarded", rewarded ? "1" : "0");
                                    TrackingParams.getInstance().setEvent(AdsStrTable.ADS_KEY_NAME__NEW_RDA_CLOSE).addHashParams(evParams).saveWithDefault();
                                }
                            } catch (Throwable t) {
                            }
                        }
                    });
                }

            };
        }
        return baseAdListener;
    }

    /**
     * Records only the first failure of a show and only while affInfo is set; if encoding the aff
     * JSON fails, that key is just left out.
     */
    private void reportShowFailed(String message) {
        if (affInfo != null && pendingShowReport) {
            pendingShowReport = false;
            HashMap<String, String> evParams = new HashMap<>();
            try {
                if (affInfo.affJson != null) {
                    evParams.put(AdsStrTable.ADS_MAP_KEY_NAME___aff_info, URLEncoder.encode(affInfo.affJson, IdentityCache.charsetName));
                }
            } catch (Exception ex) {
            }
            evParams.put(AdsStrTable.ADS_MAP_KEY_NAME___ad_id, placementId);
            evParams.put(AdsStrTable.ADS_KEY_NAME___cp_ad_id, cpAdId);
            evParams.put(AdsStrTable.ADS_MAP_KEY_NAME___req_id, requestId);
            evParams.put(AdsStrTable.ADS_KEY_NAME_msg, message);
            TrackingParams.getInstance().setEvent(AdsStrTable.ADS_KEY_NAME__NEW_RDA_SHOWNOK).addHashParams(evParams).saveWithDefault();
        }
    }

}
