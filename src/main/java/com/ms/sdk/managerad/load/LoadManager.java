/*
 * Coordinates ad loads for a process-wide singleton, keyed by each AffInfo's unique key.
 * putAdToLoad checks, in order, the loaded map, the loading map and the adapter cache, and only
 * then creates an adapter through the factory and starts its load. All callers asking for one key
 * share a callback list, so one load result goes out to each of them. The adapter's load callback
 * moves the key from loading to loaded, or records a failure, and uploads tracking events. A
 * delayed task started by setTimeoutCheckEnabled(true) re-checks the loading map every 10 seconds
 * until nothing is loading.
 */
package com.ms.sdk.managerad.load;

import com.ms.sdk.MsSDK;
import com.ms.sdk.adapter.BaseAdAdapter;
import com.ms.sdk.adapter.common.AdAdapterFactory;
import com.ms.sdk.adapter.common.AffInfo;
import com.ms.sdk.adapter.common.MsAdType;
import com.ms.sdk.adapter.reward.mopub.BaseRewardVideoAdapter;
import com.ms.sdk.log.DebugLog;
import com.ms.sdk.log.FeatureFlags;
import com.ms.sdk.managerad.config.ConfigItem;
import com.ms.sdk.string.AdsStrTable;
import com.peldetro.common.FlaggedRunnable;
import com.peldetro.common.adsdk.identity.ThreadUtils;
import com.peldetro.common.adsdk.identity.TrackingParams;
import com.peldetro.common.adsdk.strings.IdentityCache;
import com.peldetro.common.tool.SdkLog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * putAdToLoad keys every map by affInfo.getUniqueKey(), while the adapter callbacks in loadAdapter
 * key them by the token the adapter passes back, so the two must agree for results to reach the
 * right entries.
 */
public class LoadManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile LoadManager instance = null;
    private final Map<String, BaseAdAdapter> mLoadedAds = new ConcurrentHashMap<>(); // 广告请求成功的广告缓存，全局单例 ，
    /**
     * An entry here makes later requests for the same key wait for the running load instead of
     * starting another one, until it becomes ready, stale or timed out.
     */
    private final Map<String, CacheEntry> mLoadingAds = new ConcurrentHashMap<>(); // 当前加载中的广告缓存，
    /**
     * Adapters stay here across loads and are reused, and loadAdapter's onLoaded looks the adapter
     * up here, so an adapter must be stored here before its load starts; the shown code never
     * removes entries.
     */
    private final Map<String, BaseAdAdapter> mCachedAds = new ConcurrentHashMap<>();// 缓存数据
    private final Map<String, AffInfo> mAffInfos = new ConcurrentHashMap<>(); // 每个key对应的广告信息
    private final Map<String, ConfigItem> mConfigs = new ConcurrentHashMap<>();// 每个key对应的广告配置
    /**
     * Values are always the empty string, so the map works as a set: a key in it means the LOADNOK
     * event was already sent and is not sent again until onLoaded clears it.
     */
    private final Map<String, String> mLoadFailed = new ConcurrentHashMap<>();// 广告加载请求失败key
    /**
     * Lists are only replaced or extended, never shrunk, so a callback registered for a key also
     * hears about every later load result for that key.
     */
    private final Map<String, CopyOnWriteArrayList<LoadCallback<AffInfo>>> mCallbacks = new ConcurrentHashMap<>(); // 每个底层广告的多个回调。

    /**
     * Key of the ad currently on screen; putAdToLoad refuses to load this key.
     */
    private String mShowingAdToken;
    /**
     * True from startTimer until a timer pass finds nothing loading, so only one chain of delayed
     * posts runs at a time.
     */
    private boolean mTimeoutCheckRunning;

    /**
     * loadStartTime drives both the 120 s timeout in loadTimer and the 300 s stale check in
     * putAdToLoad.
     */
    private class CacheEntry {
        BaseAdAdapter adapter;
        ConfigItem config;
        boolean loaded;     // 是否加载完成
        long loadStartTime; // 加载开始时间
    }

    public static LoadManager getInstance() {
        // 双重检查锁定模式
        if (instance == null) {
            synchronized (LoadManager.class) {
                if (instance == null) {
                    instance = new LoadManager();
                }
            }
        }
        return instance;
    }

    public void setShowingAdToken(String mShowingAdToken) {
        this.mShowingAdToken = mShowingAdToken;
    }

    /**
     * True once an adapter was ever created for the key, even if its load failed or is still
     * running.
     */
    public boolean isCached(String adToken) {
        return adToken != null && mCachedAds.containsKey(adToken);
    }

    /**
     * An empty token never matches, even if the showing token is empty too.
     */
    public boolean isShowingAd(String adToken) {
        if (adToken != null && !adToken.isEmpty() &&
                mShowingAdToken != null && mShowingAdToken.equals(adToken)) {
            return true;
        }
        return false;
    }

    /**
     * 启动超时广告检查线程
     * 当没有加载中的广告时，检查任务自行结束
     */
    private void startTimer() {
        // Any pending run of loadTimer is cancelled through ThreadUtils before the first check is
        // posted 10 seconds out.
        if (!mTimeoutCheckRunning) {
            mTimeoutCheckRunning = true;
            ThreadUtils.cancelBackground(loadTimer);
            ThreadUtils.postToMainDelayed(loadTimer,10000L);
        }
    }

    public void setTimeoutCheckEnabled(boolean enabled) {
        if (enabled) {
            startTimer();
        } else if (mTimeoutCheckRunning && !loadTimer.isRunning()) {
            ThreadUtils.cancelBackground(loadTimer);
            mTimeoutCheckRunning = false;
        }
    }

    /**
     * Runs under the mLoadingAds lock, the same lock putAdToLoad holds while inspecting loading
     * entries, so a timer pass and that step never interleave.
     */
    private FlaggedRunnable loadTimer = new FlaggedRunnable(new Runnable() {
        @Override
        public void run() {
            synchronized (mLoadingAds) {
                // 加载超过120s未完成则回调超时，每10s重新检查一次
                if (mLoadingAds.size() == 0) {
                    mTimeoutCheckRunning = false;
                    return;
                }

                // Keys are copied first because entries are removed from mLoadingAds inside the
                // loop.
                List<String> loadingKeys = new ArrayList<>(mLoadingAds.keySet());
                for (String k : loadingKeys) {
                    CacheEntry entry = mLoadingAds.get(k);
                    CopyOnWriteArrayList<LoadCallback<AffInfo>> callbacks = mCallbacks.get(k);
                    // An entry without an adapter can never finish, so it is dropped and each
                    // callback for the key gets an error.
                    if (entry == null || entry.adapter == null) {
                        mLoadingAds.remove(k);
                        for (LoadCallback cl : callbacks) {
                            cl.onError(mAffInfos.get(k), "adapter load failed, null adapter object.");
                        }
                        continue;
                    }
                    // Either the adapter callback already promoted the key, in which case
                    // callbacks were notified there and the entry is just dropped, or the adapter
                    // became ready without a callback, in which case it is promoted here.
                    if (mLoadedAds.containsKey(k) || entry.adapter.isReadyToShow()) {
                        mLoadingAds.remove(k);
                        if (!mLoadedAds.containsKey(k)) {
                            // A fresh request id and timestamp are set before reportLoadSuccess so
                            // the success event carries the new id.
                            entry.adapter.generateRequestId();
                            mLoadedAds.put(k, entry.adapter);
                            entry.adapter.setTimeout(System.currentTimeMillis());
                            mLoadedAds.put(k, entry.adapter);
                            mLoadingAds.remove(k);
                            reportLoadSuccess(entry.config, mAffInfos.get(k), entry.adapter);

                            if (entry.adapter instanceof BaseRewardVideoAdapter) {
                                ((BaseRewardVideoAdapter) entry.adapter).resetLastEventTime();
                            }

                            for (LoadCallback cl : callbacks) {
                                cl.onLoaded(mAffInfos.get(k));
                            }

                            if (FeatureFlags.isFeatureOn()) {
                                DebugLog.logIfDebug(entry.config.getAdType() == MsAdType.REWARDVIDEO,
                                        new String[]{entry.config.getPlacement(),
                                        mAffInfos.get(k).affJson,
                                        k + " loaded during timeout checking, loaded size:" + mLoadedAds.size() +
                                                ", cache size:" + mCachedAds.size(),
                                        " mcacheads ===" + Arrays.toString(mCachedAds.entrySet().toArray()),
                                        "request id is" + entry.adapter.getRequestId()});
                            }
                        }
                        continue;
                    }
                    // Example: a load started 118 s before this pass survives it; on the pass 10 s
                    // later, diff is about 128000, at least 120000, so it times out.
                    long diff = System.currentTimeMillis() - entry.loadStartTime;
                    // A timed-out entry is reported once and leaves mLoadingAds, so a later request
                    // loads it again.
                    if (diff >= 120000L) {
                        mLoadingAds.remove(k);
                        for (LoadCallback cl : callbacks) {
                            cl.onError(mAffInfos.get(k), "AD_LOAD_TIME_OUT");
                        }
                    }
                }
                // Another check is scheduled only while loads remain, so the timer stops on its
                // own.
                if (mLoadingAds.size() == 0) {
                    mTimeoutCheckRunning = false;
                    return;
                }

                ThreadUtils.postToMainDelayed(loadTimer, 10000L);
            }
        }
    });

    // 加载广告，结果通过callback返回
    public void putAdToLoad(final ConfigItem config, final AffInfo affInfo, final LoadCallback<AffInfo> callback) {
        // Any exception below is only logged, so in that case the callback gets neither onLoaded
        // nor onError.
        try {
            final String loadKey = affInfo.getUniqueKey();
            // The showing key is rejected before the callback is registered, so this caller is not
            // kept for later results.
            if (mShowingAdToken != null && mShowingAdToken.equals(loadKey)) {
                callback.onError(affInfo, "this affInfo is showing.");
                return;
            }
            // Registration and the affInfo/config updates happen before every early return below,
            // so the latest AffInfo and config are what loadTimer and the async callbacks later
            // read.
            addCallback(loadKey, callback);
            mAffInfos.put(loadKey, affInfo);
            mConfigs.put(loadKey, config);

            // Step 1: an adapter that is still ready is answered at once, to this callback only,
            // without a new success event; otherwise it is destroyed if showing, removed, and the
            // request falls through to reload.
            synchronized (mLoadedAds) {
                if (mLoadedAds.containsKey(loadKey)) {
                    BaseAdAdapter adapter = mLoadedAds.get(loadKey);
                    if (adapter != null && adapter.isReadyToShow()) {
                        if(adapter instanceof BaseRewardVideoAdapter){
                            ((BaseRewardVideoAdapter) adapter).resetLastEventTime();
                        }
                        callback.onLoaded(affInfo);
                        return;
                    } else if (adapter != null && adapter.isShowing()) {
                        adapter.destroy();
                    }
                    mLoadedAds.remove(loadKey);
                }
            }

            // Step 2: a ready entry is promoted; one that reports isReady but not isReadyToShow is
            // destroyed and reloaded; one older than 300 s is destroyed and reloaded; anything
            // else is left to finish and this call returns, relying on the registered callback for
            // the result. Example: started 200 s ago and not ready means wait, 301 s means reload.
            synchronized (mLoadingAds) {
                if (mLoadingAds.containsKey(loadKey)) {
                    CacheEntry entry = mLoadingAds.get(loadKey);
                    if (entry != null && entry.adapter != null && entry.adapter.isReadyToShow()) {
                        entry.adapter.generateRequestId();
                        entry.adapter.setTimeout(System.currentTimeMillis());
                        mLoadedAds.put(loadKey, entry.adapter);
                        mLoadingAds.remove(loadKey);
                        reportLoadSuccess(config, affInfo, entry.adapter);
                        if (entry.adapter instanceof BaseRewardVideoAdapter) {
                            ((BaseRewardVideoAdapter) entry.adapter).resetLastEventTime();
                        }
                        callback.onLoaded(affInfo);
                        return;
                    } else if (entry != null && entry.adapter != null && entry.adapter.isReady()) {
                        mLoadingAds.remove(loadKey);
                        entry.adapter.destroy();
                    } else if (entry != null && entry.loadStartTime > 0 &&
                            (System.currentTimeMillis() - entry.loadStartTime > 300000L
                            )) {
                        mLoadingAds.remove(loadKey);
                        if (entry.adapter != null) {
                            entry.adapter.destroy();
                        }
                    } else {
                        // 仍在加载中且未超时，等待加载结果
                        return;
                    }
                }
            }
            // Step 3: a cached adapter that is already ready is promoted without loading; a cached
            // adapter that is not ready is kept in adapter and reloaded below, reusing the same
            // object.
            BaseAdAdapter adapter = null;
            synchronized (mCachedAds) {
                if (mCachedAds.containsKey(loadKey)) {
                    adapter = mCachedAds.get(loadKey);
                }
                if (adapter != null && adapter.isReadyToShow()) {
                    adapter.generateRequestId();
                    adapter.setTimeout(System.currentTimeMillis());
                    mLoadedAds.put(loadKey, adapter);
                    mLoadingAds.remove(loadKey);
                    reportLoadSuccess(config, affInfo, adapter);
                    callback.onLoaded(affInfo);
                    return;
                }
            }
            // Step 4: with no cached adapter, one is built from the ad type and affName, and it is
            // stored in mCachedAds before loading because onLoaded looks it up there.
            if (adapter == null) {
                AdAdapterFactory factory = AdAdapterFactory.createFactory(config.getAdType());
                adapter = factory.createAdapter(MsSDK.getContext(), affInfo.affName);
                if (adapter == null) {
                    callback.onError(affInfo, "adapter_factory_return_null");
                    return;
                }
                mCachedAds.put(loadKey, adapter);
            }

            // The AffInfo is set on every load because a reused adapter may have been loaded with
            // an older one.
            adapter.setAffInfo(affInfo);
            // An existing entry object is reused, and its start time is reset so both time limits
            // count from this load.
            CacheEntry entry = mLoadingAds.get(loadKey);
            if (entry == null) {
                entry = new CacheEntry();
            }
            entry.adapter = adapter;
            entry.config = config;
            entry.loaded = false;
            entry.loadStartTime = System.currentTimeMillis();
            mLoadingAds.put(loadKey, entry);

            // Tracking failures are swallowed so they never stop the load; affJson is URL-encoded
            // before upload.
            try {
                Map<String, String> eventParams = new HashMap<>();
                eventParams.put(AdsStrTable.ADS_MAP_KEY_NAME___aff_info, URLEncoder.encode(affInfo.affJson, IdentityCache.ENCODING));
                eventParams.put(AdsStrTable.ADS_MAP_KEY_NAME___ad_id, config.getPlacement());
                TrackingParams.getInstance().putIdentifiers(buildEventName(config, AdsStrTable.ADS_MAP_KEY_NAME_LOAD)).addParams(eventParams).uploadInBackground();
            } catch (Throwable ignored) {
            }

            if (FeatureFlags.isFeatureOn()) {
                DebugLog.logIfDebug(config.getAdType() == MsAdType.REWARDVIDEO,
                        new String[]{config.getPlacement(),
                        affInfo.affJson,
                        "begin to load ad, " +
                                "the mLoadingAds is:" + Arrays.toString(mLoadingAds.entrySet().toArray()) +
                                ", mLoadedAds is:" + Arrays.toString(mLoadedAds.entrySet().toArray()) +
                                ", mCachedAds is:" + Arrays.toString(mCachedAds.entrySet().toArray()),
                        adapter.getRequestId()});
            }
            // The load starts last, after the entry is in mLoadingAds, so a quick callback finds
            // all state in place.
            loadAdapter(adapter,loadKey, config, affInfo);
        } catch (Throwable e) {
            if (FeatureFlags.isFeatureOn()) {
                DebugLog.logIf(config.getAdType() == MsAdType.REWARDVIDEO,
                        config.getPlacement(),
                        affInfo.affJson,
                        "putAdToLoad() has an exception:" + e,
                        null);
            }
        }
    }

    /**
     * Ready adapters are kept; only entries that are no longer ready are dropped, and the adapter
     * itself stays in mCachedAds for reuse.
     */
    public void releaseLoadedAd(String key){
        BaseAdAdapter adapter = mLoadedAds.get(key);

        if(adapter!= null && adapter.isReadyToShow()){
            return;
        }
        mLoadedAds.remove(key);
    }

    /**
     * The adapter reports results by token, and each handler looks up state and callbacks by that
     * token; the callbacks run on background threads, not the caller's thread.
     */
    private void loadAdapter(final BaseAdAdapter adapter, final String cacheKey,  final ConfigItem config, final AffInfo  affInfo){
        adapter.load(new LoadCallback<String>() {
            @Override
            public void onLoaded(final String adToken) {
                // Success clears both the loading entry and the failure mark, so a later failure
                // of this key sends LOADNOK again.
                mLoadingAds.remove(adToken);
                mLoadFailed.remove(adToken);
                final BaseAdAdapter loadedAdapter = mCachedAds.get(adToken);

                if(loadedAdapter == null){
                    SdkLog.debug("LoadManager LoadCallback: " + adToken + " from cache is null, key:" + cacheKey);
                    return;
                }

                // Request id and timestamp are refreshed before the key enters mLoadedAds and the
                // success event is sent.
                loadedAdapter.generateRequestId();
                loadedAdapter.setTimeout(System.currentTimeMillis());
                mLoadedAds.put(adToken, loadedAdapter);

                reportLoadSuccess(config, affInfo, loadedAdapter);


                // Callbacks get the AffInfo currently stored in mAffInfos, which a newer
                // putAdToLoad may have replaced.
                ThreadUtils.executeInBackground(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            CopyOnWriteArrayList<LoadCallback<AffInfo>> callbacks = mCallbacks.get(adToken);
                            if(callbacks != null && !callbacks.isEmpty()){
                                for (LoadCallback cl : callbacks) {
                                    cl.onLoaded(mAffInfos.get(adToken));
                                }
                            }
                        } catch (Throwable t) {
                            if (FeatureFlags.isFeatureOn()) {
                                DebugLog.logIf(config.getAdType() == MsAdType.REWARDVIDEO,
                                        config.getPlacement(),
                                        affInfo.affJson,
                                        "after load success, callback.onLoaded() runOnWorkThread exception:" + t,
                                        null);
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(String adToken, final String message) {
                SdkLog.debug("LoadManager load failed, onError:" + message);
                // Errors for a token that is neither cached nor loading are ignored, so no
                // callback is told.
                if(!mCachedAds.containsKey(adToken) && !mLoadingAds.containsKey(adToken)){
                    SdkLog.debug("LoadManager LoadCallback, adToken: " + adToken + " from cache is null, key: " + cacheKey);
                    return;
                }
                final String loadFailKey = adToken;
                mLoadingAds.remove(adToken);

                try {
                    // LOADNOK is uploaded only on the first failure per cacheKey; repeated
                    // failures just keep the mark.
                    if(!mLoadFailed.containsKey(cacheKey)) {
                        Map<String, String> eventParams = new HashMap<>();
                        eventParams.put(AdsStrTable.ADS_MAP_KEY_NAME___aff_info, URLEncoder.encode(affInfo.affJson, IdentityCache.ENCODING));
                        eventParams.put(AdsStrTable.ADS_MAP_KEY_NAME___ad_id, config.getPlacement());
                        TrackingParams.getInstance().putIdentifiers(buildEventName(config, AdsStrTable.ADS_MAP_KEY_NAME_LOADNOK)).addParams(eventParams).uploadInBackground();
                    }
                    mLoadFailed.put(cacheKey, "");

                } catch (Throwable t) {

                }


                // The error message is passed unchanged to every callback registered for the
                // token.
                ThreadUtils.executeInBackground(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (FeatureFlags.isFeatureOn()) {
                                DebugLog.logIf(config.getAdType() == MsAdType.REWARDVIDEO,
                                        config.getPlacement(),
                                        affInfo.affJson,
                                        "load fail, message: " + message,
                                        null);
                            }
                            CopyOnWriteArrayList<LoadCallback<AffInfo>> callbacks = mCallbacks.get(loadFailKey);
                            if(callbacks != null && !callbacks.isEmpty()){
                                for (LoadCallback cl : callbacks) {
                                    cl.onError(mAffInfos.get(loadFailKey), message);
                                }
                            }
                        } catch (Throwable t) {
                            if (FeatureFlags.isFeatureOn()) {
                                DebugLog.logIf(config.getAdType() == MsAdType.REWARDVIDEO,
                                        config.getPlacement(),
                                        affInfo.affJson,
                                        "after load fail, callback.onError() runOnWorkThread exception:" + t,
                                        null);
                            }
                        }
                    }
                });
            }

            @Override
            public void onBidded(String topToken, final double price, final String currency, final String adsource) {
                // Bid results change no state; they are only forwarded on the secondary pool, and
                // exceptions from callbacks are swallowed.
                ThreadUtils.executeOnSecondaryPool(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            CopyOnWriteArrayList<LoadCallback<AffInfo>> callbacks = mCallbacks.get(topToken);
                            if(callbacks != null && !callbacks.isEmpty()){
                                for (LoadCallback cl : callbacks) {
                                    cl.onBidded(mAffInfos.get(topToken), price, currency, adsource);
                                }
                            }
                        } catch (Throwable t) { }
                    }
                });
            }
        });
    }

    /**
     * Every promotion path calls this: it uploads LOADOK with the request id, adds the load
     * duration only for reward-video adapters, and logs even when the upload fails.
     */
    private void reportLoadSuccess(ConfigItem config, AffInfo affInfo, BaseAdAdapter adapter){
        try {
            Map<String, String> eventParams = new HashMap<>();
            eventParams.put(AdsStrTable.ADS_MAP_KEY_NAME___aff_info, URLEncoder.encode(affInfo.affJson, IdentityCache.ENCODING));
            eventParams.put(AdsStrTable.ADS_MAP_KEY_NAME___ad_id, config.getPlacement());
            eventParams.put(AdsStrTable.ADS_MAP_KEY_NAME___req_id, adapter.getRequestId());
            if(config.getAdType() == MsAdType.REWARDVIDEO && adapter instanceof BaseRewardVideoAdapter){
                long duration = ((BaseRewardVideoAdapter)adapter).getLoadDuration();
                eventParams.put(AdsStrTable.ADS_MAP_KEY_NAME___load_time, duration+"");
            }
            TrackingParams.getInstance().putIdentifiers(buildEventName(config, AdsStrTable.ADS_MAP_KEY_NAME_LOADOK)).addParams(eventParams).uploadInBackground();
        } catch (Throwable ignored) {
        }
        if (FeatureFlags.isFeatureOn()) {
            DebugLog.logIfDebug(config.getAdType() == MsAdType.REWARDVIDEO,
                    new String[]{config.getPlacement(),
                    affInfo.affJson,
                    "load success, loading size:" + mLoadingAds.size() +
                            ", loaded size:" + mLoadedAds.size() +
                            ", cached size:" + mCachedAds.size(),
                    "request id " + adapter.getRequestId()});
        }
    }

    /**
     * An empty or missing list is replaced with a new one, and a callback equal to one already
     * listed is not added twice.
     */
    private void addCallback(final String loadKey, final LoadCallback callback) {
        CopyOnWriteArrayList<LoadCallback<AffInfo>> callbacks = mCallbacks.get(loadKey);
        if (callbacks == null || callbacks.isEmpty()) {
            callbacks = new CopyOnWriteArrayList<>();
        }
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        mCallbacks.put(loadKey, callbacks);
    }

    /**
     * Returns the live map, so changes made by callers affect what putAdToLoad sees.
     */
    public Map<String, BaseAdAdapter> getLoadedAds() {
        return mLoadedAds;
    }

    public BaseAdAdapter getLoadedAd(String token){
        return  mLoadedAds.get(token);
    }

    /**
     * Example: an interstitial config with the load id yields "_NEW_IL_" followed by that id; ad
     * types other than interstitial and reward video get an empty string.
     */
    private String buildEventName(ConfigItem config, String eventTypeId){
        try{

            if(config.getAdType() == MsAdType.INTERSTITIAL){
                return "_NEW_IL_" + eventTypeId;
            } else if(config.getAdType() ==MsAdType.REWARDVIDEO){
                return "_NEW_RDA_" + eventTypeId;
            }

        }catch (Throwable ignored) {
        }
        return "";
    }
}
