/*
 * Keeps one placement's ad sources loading in parallel and hands out the first ready ad.
 * setConfigItem rebuilds the shared state from the config. That state is pendingItems in config
 * order, a one-item CandidateGroup per source kept in groupByAff, a combinedGroup holding every
 * source, and a split of groups into readyGroups and waitingGroups. load, preload and peek
 * schedule the shared RunOnceTask, which runs loadAllGroups to push the collected candidates into
 * LoadManager with the shared loadCallback. Failures reported to that callback may promote a
 * waiting group, try the next item of the same group and schedule delayed retries counted per
 * unique key. doAfterAdapterShowed releases a shown ad and sends a synthetic error down the same
 * path so loading continues.
 */
package com.ms.sdk.managerad.strategy;

import android.content.Context;
import android.text.TextUtils;

import com.ms.sdk.MsSDK;
import com.ms.sdk.adapter.BaseAdAdapter;
import com.ms.sdk.adapter.common.AffInfo;
import com.ms.sdk.init.state.SdkState;
import com.ms.sdk.managerad.config.ConfigItem;
import com.ms.sdk.managerad.load.LoadCallback;
import com.ms.sdk.managerad.load.LoadManager;
import com.ms.sdk.string.AdsStrTable;
import com.peldetro.common.FlaggedRunnable;
import com.peldetro.common.adsdk.identity.ThreadUtils;
import com.peldetro.common.tool.SdkLog;
import sdk.analysis.bridge.NetworkState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class ParallelRequestStrategy implements RequestStrategy {

    /**
     * Sources of the current config in config order; peek scans them in this order, and
     * hasPendingName and countReadyAds use the list to ignore callbacks for sources that are no
     * longer configured.
     */
    private final List<AffInfo> pendingItems = Collections.synchronizedList(new ArrayList<AffInfo>());
    /**
     * Groups whose items load now; its monitor also guards the bulk reset in setConfigItem and the
     * scan in collectCandidates.
     */
    private final List<CandidateGroup> readyGroups = Collections.synchronizedList(new ArrayList<CandidateGroup>());
    /**
     * Groups held back when initNumber is smaller than the group count; onError moves the head
     * into readyGroups while fewer than initNumber ads are ready.
     */
    private final List<CandidateGroup> waitingGroups = Collections.synchronizedList(new ArrayList<CandidateGroup>());
    private static LoadManager loadManager = LoadManager.getInstance();
    private final List<String> pendingNames = Collections.synchronizedList(new ArrayList<String>());
    private List<String> shownNames = Collections.synchronizedList(new ArrayList<String>());
    private List<String> reloadNames = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Maps each source to its own group so callbacks can find that group's next item and its
     * already requested items.
     */
    private Map<AffInfo, CandidateGroup> groupByAff = new ConcurrentHashMap<>();
    private LoadCallback<AffInfo> loadCallback;
    private ConfigItem configItem;
    /**
     * Number of configured sources; 0 makes every load path return early, and a positive value
     * caps how many groups start and how many ready ads count as enough.
     */
    private int initNumber;
    /**
     * Attempt counts per unique key, set by scheduled retries and by the next-item path in
     * onError; a nonzero entry stops that source's failures from promoting waiting groups, and a
     * successful load removes it.
     */
    private Map<String, Integer> retryCounts = new ConcurrentHashMap<>();
    /**
     * Holds every configured source, so collectCandidates always puts all of them in a pass.
     */
    private CandidateGroup combinedGroup;
    /**
     * Set while an inner load pass runs, so an overlapping pass for this strategy returns at once;
     * setConfigItem resets it.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);
    private volatile long lastLoadTime;
    private RunOnceTask loadTask;

    /**
     * Builds the shared load callback on the application context and the reusable load task, so
     * later calls only need a config.
     */
    public ParallelRequestStrategy() {
        if (loadCallback == null) {
            initLoadCallback(MsSDK.getContext().getApplicationContext());
        }
        if (loadTask == null) {
            initLoadTask();
        }
    }

    @Override
    public void doAfterAdapterShowed(BaseAdAdapter adapter, String requestId) {
        if (adapter == null) {
            return;
        }//从loaded中把加载好的广告删除
        // Cleanup runs off the caller's thread; the ad is released by unique key and dropped from
        // its group's requested list so the source can be requested again.
        ThreadUtils.executeInBackground(new FlaggedRunnable(new Runnable() {
            public void run() {
                if (adapter.getAffInfo() != null && adapter.getAffInfo().getUniqueKey() != null) {
                    loadManager.releaseLoadedAd(adapter.getAffInfo().getUniqueKey());
                    CandidateGroup group = groupByAff.get(adapter.getAffInfo());
                    if (group != null) {
                        group.removeItem(adapter.getAffInfo());
                    }
                }
                if (!TextUtils.isEmpty(requestId)) {
                    if (!shownNames.isEmpty()) {
                        shownNames.remove(requestId);
                    }
                    if (!reloadNames.isEmpty()) {
                        reloadNames.remove(requestId);
                    }
                }
                // 展示后继续加载等待中的或下一个联盟
                if (initNumber > 0 && waitingGroups != null) {
                    // The synthetic AD_RELOAD_WHEN_SHOWN error lets onError promote a waiting
                    // group, and because that message passes the retry check, the shown source is
                    // reloaded after the retry delay while its retry count allows.
                    loadCallback.onError(adapter.getAffInfo(), "AD_RELOAD_WHEN_SHOWN");
                } else if (initNumber < 0 && adapter.getAffInfo() != null) {
                    CandidateGroup group = groupByAff.get(adapter.getAffInfo());
                    if (group != null && !group.allItems.isEmpty()) {
                        loadCallback.onError(adapter.getAffInfo(), "AD_LOAD_NEXT_EXCLUDE");
                    }
                }
            }
        }));
    }

    /**
     * 返回所有可播放广告的affName
     */
    @Override
    public HashSet getReadyAffNames() {
        // Needs a non-null config, so call it only after setConfigItem; the set keeps each affName
        // once even when several sources share it.
        ArrayList<AffInfo> affInfos = configItem.getAffInfos();
        HashSet<String> names = new HashSet<>(affInfos.size());
        for (AffInfo affInfo : affInfos) {
            BaseAdAdapter loadedAd = loadManager.getLoadedAd(affInfo.getUniqueKey());
            if (loadedAd != null && loadedAd.isReadyToShow()) {
                names.add(affInfo.affName);
            }
        }
        return names;
    }

    @Override
    public void load(Context context) {
        if (configItem == null) {
            return;
        }
        // The task is scheduled only when it is not running, and any queued run is cancelled first
        // so the new submission replaces it.
        if (loadTask == null) {
            initLoadTask();
        }
        if (!loadTask.isRunning()) {
            ThreadUtils.cancelBackground(loadTask);
            ThreadUtils.executeInBackground(loadTask);
        }
    }

    @Override
    public BaseAdAdapter peek(Context context, String idType, boolean isLoadWhenNull) {
        Map<String, BaseAdAdapter> loadedAds;
        if (loadManager == null) {
            loadManager = LoadManager.getInstance();
        }
        loadedAds = loadManager.getLoadedAds();
        BaseAdAdapter retAdapter = null;
        if (loadedAds != null) {
            try {
                // Walks pending entries in config order and returns the first available loaded ad.
                // Unavailable ones are removed from the loaded map, destroyed first only when not
                // showing and not cached.
                if (!loadedAds.isEmpty() && pendingItems != null) {
                    // A snapshot is walked so config changes on other threads do not disturb the
                    // iteration.
                    ArrayList<AffInfo> pendingItemsCopy = new ArrayList(pendingItems);
                    if (!pendingItemsCopy.isEmpty()) {
                        for (AffInfo affInfo : pendingItemsCopy) {
                            String key = affInfo.getUniqueKey();
                            BaseAdAdapter tempAdapter = loadedAds.get(key);
                            if (tempAdapter != null) {
                                if (!tempAdapter.isReadyToShow()) {
                                    if (!tempAdapter.isShowing() && !loadManager.isCached(tempAdapter.getAffInfo().getUniqueKey())) {
                                        tempAdapter.destroy();
                                    }
                                    loadedAds.remove(key);
                                } else {
                                    tempAdapter.restoreForPreload();
                                    retAdapter = tempAdapter;
                                    break;
                                }
                            }
                        }
                    }
                    if (retAdapter != null) {
                        retAdapter.setPriority(3);
                    }
                }
            } catch (Throwable t) {
            }
        }
        // The load is scheduled whenever isLoadWhenNull is set, also when an ad was returned, so
        // the pool refills after a take.
        if (isLoadWhenNull) {
            if (loadTask == null) {
                initLoadTask();
            }
            if (!loadTask.isRunning()) {
                ThreadUtils.cancelBackground(loadTask);
                ThreadUtils.executeInBackground(loadTask);
            }
        }
        return retAdapter;
    }

    @Override
    public void preload(Context context) {
        if (configItem == null) {
            return;
        }
        SdkLog.logInfo("ParallelRequestStrategy preload is called: " + configItem.getPlacement());
        if (loadTask == null) {
            initLoadTask();
        } else {
            // A pass that is already running is not restarted.
            if (loadTask.isRunning()) {
                return;
            }
        }
        // 取消上一个任务，在重新添加进去的时候执行
        if (loadTask.isDone()) {
            // Because run always resets the state to 0, a done state here means an earlier preload
            // queued the task and it has not started; cancelling lets the new submission replace
            // it. Otherwise state 2 is set to mark the queued run. E.g. two quick preloads: the
            // first marks 2 and submits, the second finds 2, cancels and submits again.
            ThreadUtils.cancelBackground(loadTask);
        } else {
            loadTask.markDone();
        }
        // 每调用一次add，立即执行一次
        ThreadUtils.executeInBackground(loadTask);
    }

    @Override
    public void setConfigItem(ConfigItem configItem) {
        ConfigItem oldConfigItem = this.configItem;
        if (oldConfigItem == configItem) {
            return;
        }
        if (oldConfigItem != null) {
            // A config with the same sources in any order is ignored, so loaded ads and retry
            // counts survive; e.g. sources [A, B] replaced by [B, A] changes nothing.
            if (isSameConfig(configItem, oldConfigItem)) {
                return;
            }
        }

        this.configItem = configItem;
        // Reset before the rebuild so the flag left by a pass for the old config cannot block the
        // first pass for the new one.
        loading.set(false);

        //清理数据
        synchronized (readyGroups) {
            // Per-config state is cleared under the readyGroups monitor, so collectCandidates does
            // not iterate readyGroups while it is being cleared.
            if (pendingItems != null) {
                pendingItems.clear();
            }
            readyGroups.clear();
            waitingGroups.clear();

            if (groupByAff != null) {
                groupByAff.clear();
            }
            shownNames.clear();
            reloadNames.clear();
            pendingNames.clear();
            retryCounts.clear();
            combinedGroup = null;
        }

        // A null config stops loading: initNumber 0 makes the load paths return, and the task is
        // cancelled and dropped; a later non-null config gets a new task from load, preload or
        // peek.
        if (this.configItem == null) {
            initNumber = 0;
            if (loadTask != null) {
                ThreadUtils.cancelBackground(loadTask);
                loadTask = null;
            }
            return;
        }

        // initNumber is the source count, so a config with no sources ends setup with no groups.
        initNumber = this.configItem.getAffInfos().size();
        if (initNumber == 0) {//如果mInitNumber==0，默认不走广告请求
            SdkLog.debug("mInitNumber == 0， 结束当前广告层的任何请求");
            return;
        } else if (configItem.getAffInfos().isEmpty()) {
            SdkLog.debug("当前联盟列表为空， 结束当前广告层的任何请求");
            initNumber = 0;
            return;
        }

        //更新数据
        if (configItem.getAffInfos() != null) {
            pendingItems.addAll(configItem.getAffInfos());
        }
        ArrayList<CandidateGroup> addedGroups = new ArrayList<>(pendingItems.size());
        // Each source gets its own one-item group and also joins combinedGroup; e.g. sources A, B,
        // C give three groups and combinedGroup [A, B, C].
        for (AffInfo affInfo : pendingItems) {
            CandidateGroup candidateGroup = createGroup(affInfo);
            if (!addedGroups.contains(candidateGroup)) {
                addedGroups.add(candidateGroup);
            }

            if (combinedGroup == null) {
                combinedGroup = new CandidateGroup();
            }
            combinedGroup.addItem(affInfo);

            candidateGroup.removeItem(affInfo);
            if (candidateGroup.allItems.size() == 0) {
                groupByAff.remove(affInfo);
            }
        }

        synchronized (readyGroups) {
            if (addedGroups.size() > 0) {
                if (initNumber < 0) {//并行 All ，同时把所有联盟加载出来
                    readyGroups.addAll(addedGroups);
                } else if (initNumber > 0) {//并行 ANY
                    if (addedGroups.size() > 0) {//最大并行加载数
                        // The first min(initNumber, group count) groups go to readyGroups in
                        // config order, and any remaining groups go to waitingGroups in the same
                        // order.
                        int maxParallelizationNum = Math.min(initNumber, addedGroups.size());

                        while (maxParallelizationNum > 0 && addedGroups.size() > 0) {
                            maxParallelizationNum--;
                            readyGroups.add(addedGroups.remove(0));
                        }

                        if (addedGroups.size() > 0) {
                            waitingGroups.addAll(addedGroups);
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps loadAllGroups so preload, load and peek share one task whose state tells whether a
     * pass is running or queued.
     */
    private void initLoadTask() {
        if (loadTask == null) {
            loadTask = new RunOnceTask(new Runnable() {
                @Override
                public void run() {
                    ParallelRequestStrategy.this.loadAllGroups(MsSDK.getContext());
                }
            });
        }
    }

    /**
     * Builds the list for one pass: all combinedGroup items first, then the first item of each
     * ready group not already present, so each source appears once. E.g. combinedGroup [A, B] and
     * ready groups headed by A and C give [A, B, C].
     */
    private ArrayList<AffInfo> collectCandidates() {
        ArrayList<AffInfo> finalItems = new ArrayList<>();
        if (combinedGroup != null && combinedGroup.allItems != null && combinedGroup.allItems.size() > 0) {
            finalItems.addAll(combinedGroup.allItems);
        }
        synchronized (readyGroups) {
            Iterator<CandidateGroup> candidateGroupIterator = readyGroups.iterator();
            while (candidateGroupIterator.hasNext()) {
                CandidateGroup candidateGroup = candidateGroupIterator.next();
                AffInfo candidateItem = candidateGroup.nextItem(null);
                if (candidateItem != null) {
                    if (!finalItems.contains(candidateItem)) {
                        finalItems.add(candidateItem);
                    }
                }
            }
        }
        return finalItems;
    }

    /**
     * Retries a failed source after the delay SdkState gives for the attempt number. E.g. with a
     * limit of 2, attempts 0 and 1 are scheduled, and the third failure finds 2 >= 2 and stops.
     * The count is stored only when the delayed run finds a network, and the retry goes through
     * loadItemAsync.
     */
    private void scheduleRetry(final Context context, final AffInfo affInfo) {
        final String uniqueKey = affInfo.getUniqueKey();
        int currentNumber = 0, retryNumber = SdkState.getInstance().getRetryCount();
        if (retryCounts.containsKey(uniqueKey)) {
            currentNumber = retryCounts.get(uniqueKey);
        }
        if (currentNumber >= retryNumber) {
            return;
        }
        long retryDelay = SdkState.getInstance().getRetryDelay(currentNumber);
        final int count = currentNumber + 1;

        ThreadUtils.postToMainDelayed(new Runnable() {

            @Override
            public void run() {
                boolean networkAvailable = NetworkState.isNetworkConnected(context);
                if (networkAvailable) {
                    retryCounts.put(uniqueKey, count);
                    ParallelRequestStrategy.this.loadItemAsync(context, affInfo);
                }
            }
        }, retryDelay);
    }

    /**
     * Configs count as equal when their source lists have the same size and every source of the
     * first is contained, by equals, in the second; order is ignored.
     */
    private boolean isSameConfig(ConfigItem item1, ConfigItem item2) {
        if (item1 == item2) {
            return true;
        }
        if (item1 == null || item2 == null) {
            return false;
        }
        ArrayList<AffInfo> affInfos1 = item1.getAffInfos();
        ArrayList<AffInfo> affInfos2 = item2.getAffInfos();
        if (affInfos1.size() != affInfos2.size()) {
            return false;
        }
        if (affInfos1.isEmpty()) {
            return true;
        }
        for (AffInfo affInfo : affInfos1) {
            if (!affInfos2.contains(affInfo)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns without loading when there is no context, config or network. The pass itself runs on
     * another thread, so RunOnceTask reports running only while the pass is being submitted;
     * overlapping passes are blocked by the loading flag instead.
     */
    private void loadAllGroups(final Context context) {
        if (context == null) {
            return;
        }
        if (configItem == null || initNumber == 0) {
            return;
        }
        try {
            if (!NetworkState.isNetworkConnected(context)) {
                return;
            }

            ThreadUtils.executeAsync(new Runnable() {
                @Override
                public void run() {
                    //保证单个配置只有一个load任务
                    if (!loading.compareAndSet(false, true)) {
                        return;
                    }
                    try {
                        loadManager = LoadManager.getInstance();

                        final ArrayList<AffInfo> collectItems = collectCandidates();
                        if (collectItems == null || collectItems.isEmpty()) {
                            return;
                        }

                        lastLoadTime = System.currentTimeMillis();
                        for (AffInfo affInfo : collectItems) {
                            // initNumber is read again for each item, so a config cleared during
                            // the pass stops the loop.
                            if (initNumber == 0) {
                                break;
                            }
                            loadItem(context, affInfo);
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    } finally {
                        loading.set(false);
                    }
                }
            });
        } catch (Throwable t) {
        }
    }

    /**
     * Registers the new group in groupByAff under the source, replacing any group stored for an
     * equal source.
     */
    private CandidateGroup createGroup(AffInfo affInfo) {
        CandidateGroup group = new CandidateGroup();
        group.addItem(affInfo);
        groupByAff.put(affInfo, group);
        return group;
    }

    /**
     * Matches by unique key against a snapshot taken under the list's own lock, which is the lock
     * synchronizedList uses for its methods.
     */
    private boolean hasPendingName(String uniqueKey) {
        ArrayList<AffInfo> affInfoArr;
        synchronized (pendingItems) {
            affInfoArr = new ArrayList<>(pendingItems);
        }
        if (affInfoArr.isEmpty()) {
            return false;
        }
        for (AffInfo affInfo : affInfoArr) {
            if (affInfo.getUniqueKey().equals(uniqueKey)) {
                return true;
            }
        }
        return false;
    }

    private void loadItemAsync(final Context context, final AffInfo item) {
        ThreadUtils.executeAsync(new Runnable() {
            @Override
            public void run() {
                loadItem(context, item);
            }
        });
    }

    /**
     * Records the source as requested in its group, then hands it to LoadManager with the shared
     * callback; exceptions are swallowed so one source cannot end a pass.
     */
    private void loadItem(Context context, AffInfo affInfo) {
        if (affInfo == null || initNumber == 0) {
            return;
        }
        try {
            boolean networkAvailable = NetworkState.isNetworkConnected(context);
            if (!networkAvailable) {
                return;
            }
            CandidateGroup candidateGroup = groupByAff.get(affInfo);
            if (candidateGroup != null) {
                candidateGroup.addBackup(affInfo);
            }
            loadManager.putAdToLoad(configItem, affInfo, loadCallback);
        } catch (Throwable t) {
        }
    }

    /**
     * Tracks run state for the shared load task: run sets 1 and always resets to 0, and only
     * markDone sets 2, meaning a run is queued but has not started.
     */
    private class RunOnceTask implements Runnable {
        private Runnable task;
        /**
         * <p>0: stopped</p>
         * <p>1: running</p>
         * <p>2: done</p>
         */
        int state;

        RunOnceTask(Runnable task) {
            this.task = task;
        }

        boolean isRunning() {
            return 1 == state;
        }

        @Override
        public void run() {
            try {
                state = 1;
                task.run();
            } catch (Throwable t) {
                t.printStackTrace();
            } finally {
                state = 0;
            }
        }

        void markDone() {
            state = 2;
        }

        boolean isDone() {
            return 2 == state;
        }
    }

    /**
     * One callback serves all sources of this strategy and works on the current pendingItems,
     * groupByAff and retryCounts, so its results apply to whatever config is set when it fires.
     */
    private void initLoadCallback(final Context context) {
        loadCallback = new LoadCallback<AffInfo>() {

            @Override
            public void onLoaded(AffInfo affInfo) {
                try {
                    // Loads for sources that are no longer configured are ignored; a success with
                    // no ad in LoadManager is reported as an error, and otherwise the retry count
                    // is cleared so later failures can promote waiting groups again.
                    String uniqueKey = affInfo.getUniqueKey();
                    if (!hasPendingName(uniqueKey)) {
                        return;
                    }
                    LoadManager loadManager = LoadManager.getInstance();
                    BaseAdAdapter adapterFromLoaded = loadManager.getLoadedAd(uniqueKey);
                    if (adapterFromLoaded == null) {
                        onError(affInfo, uniqueKey + " from loaded map is null");
                        return;
                    }
                    retryCounts.remove(uniqueKey);
                } catch (Throwable t) {
                }
            }

            /**
             * 加载失败
             */
            @Override
            public void onError(final AffInfo affInfo, final String message) {

                // Handled off the reporting thread in three steps: promote a waiting group, try
                // the next item in the source's group, then schedule a retry.
                ThreadUtils.executeInBackground(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (initNumber == 0) {
                                return;
                            }
                            String uniqueKey = affInfo.getUniqueKey();
                            //不在当前联盟列表中则不做任何加载请求
                            if (!hasPendingName(uniqueKey)) {
                                return;
                            }
                            // A source that already has retries counted does not promote a waiting
                            // group, unless the failure is a timeout or a reload after showing.
                            boolean loadSub = true;
                            if (retryCounts.containsKey(uniqueKey) && retryCounts.get(uniqueKey) != 0) {
                                loadSub = false;
                            }

                            if (initNumber > 0 && !loadSub) {//并行ANY
                                if (message != null && message.equals("AD_LOAD_TIME_OUT") || message != null && message.equals("AD_RELOAD_WHEN_SHOWN")) {//请求超时，预加载下一个联盟
                                    loadSub = true;
                                }
                            }
                            //校验缓存中是满足可播放数量
                            if (initNumber > 0 && loadSub && waitingGroups != null && !waitingGroups.isEmpty()) {
                                //当前正在缓存中的数量
                                int cachedNumber = countReadyAds();
                                // The head of waitingGroups is promoted only while fewer than
                                // initNumber ads are ready; e.g. initNumber 2 with one ready ad
                                // promotes it and starts loading its first item.
                                CandidateGroup nextGroup = waitingGroups.get(0);
                                if (cachedNumber < initNumber && nextGroup != null) {//预加载下一个联盟，如果没有等待集合则不做处理
                                    AffInfo nextItem = nextGroup.nextItem(null);
                                    readyGroups.add(nextGroup);
                                    waitingGroups.remove(0);
                                    if (nextItem != null) {
                                        loadItemAsync(context, nextItem);
                                    }
                                }
                            }

                            // Within the failed source's group, the item after it is tried only
                            // when no item of the group is ready and fewer than initNumber ads are
                            // ready; storing count 1 keeps that item from being started twice.
                            CandidateGroup group = groupByAff.get(affInfo);
                            if (group != null && !group.allItems.isEmpty()) {
                                AffInfo nextItem = null;
                                Map<String, BaseAdAdapter> loadedAds = loadManager.getLoadedAds();
                                boolean hasLoaded = false;
                                for (AffInfo item : group.allItems) {
                                    String idType = item.getUniqueKey();
                                    BaseAdAdapter loadedAd = loadedAds.get(idType);
                                    if (loadedAd != null && loadedAd.isReadyToShow()) {
                                        hasLoaded = true;
                                        break;
                                    }
                                }

                                nextItem = group.nextItem(affInfo);

                                // fail-fast 边发边加，不检测是否全部并行都失败了，但是避免加载同一个appID.
                                int cachedNumber = 0;
                                if (!hasLoaded && nextItem != null) {
                                    cachedNumber = countReadyAds();
                                }
                                if (!hasLoaded && nextItem != null && cachedNumber < initNumber) {
                                    String nextIdType = nextItem.getUniqueKey();
                                    if (!retryCounts.containsKey(nextIdType)) {
                                        retryCounts.put(nextIdType, 1);
                                        loadItemAsync(context, nextItem);
                                    }
                                }
                            }

                            // A null message, a null adapter from the factory or the FB_BID_FAIL
                            // message ends handling without a retry.
                            boolean canRetry = message != null && !message.equals("adapter_factory_return_null");
                            if (!canRetry || AdsStrTable.FB_BID_FAIL.equals(message)) {
                                return;
                            }
                            scheduleRetry(context, affInfo);
                        } catch (Throwable t) {
                        }
                    }
                });
            }

            // Counts configured sources whose loaded ad is ready to show, using a snapshot of
            // pendingItems.
            private int countReadyAds() {
                int readyCount = 0;
                if (pendingItems != null) {
                    ArrayList<AffInfo> pendingItemsCopy = new ArrayList(pendingItems);
                    if (!pendingItemsCopy.isEmpty()) {
                        Map<String, BaseAdAdapter> allLoaded = loadManager.getLoadedAds();
                        for (AffInfo item : pendingItemsCopy) {
                            String idType = item.getUniqueKey();
                            BaseAdAdapter loadedAd = allLoaded.get(idType);
                            if (loadedAd != null && loadedAd.isReadyToShow()) {
                                readyCount++;
                            }
                        }
                    }
                }
                return readyCount;
            }

            @Override
            public void onBidded(AffInfo affInfo, double bidPrice, String currency, String responseType) {
            }
        };
    }

    /**
     * Ordered source chain plus the subset already requested; items match by equals first and by
     * unique key as a fallback.
     */
    private class CandidateGroup {
        final ArrayList<AffInfo> allItems = new ArrayList<>(1); //完整链表
        final ArrayList<AffInfo> backupItems = new ArrayList<>(1); //已请求加载的联盟

        void addItem(AffInfo affInfo) {
            allItems.add(affInfo);
        }

        /**
         * Only the requested list changes; the first match is removed and allItems stays intact so
         * nextItem still works.
         */
        void removeItem(AffInfo affInfo) {
            if (affInfo == null || backupItems.isEmpty()) {
                return;
            }
            int index = backupItems.indexOf(affInfo);
            if (index >= 0) {
                backupItems.remove(index);
                return;
            }
            for (int i = 0; i < backupItems.size(); i++) {
                AffInfo backupItem = backupItems.get(i);
                if (backupItem.getUniqueKey().equals(affInfo.getUniqueKey())) {
                    backupItems.remove(i);
                    break;
                }
            }
        }

        /**
         * Returns the first item for null, otherwise the item after the given one, or null when it
         * is last or not in the group; e.g. for [A, B], null gives A, A gives B and B gives null.
         */
        AffInfo nextItem(AffInfo affInfo) {
            AffInfo nextItem = null;
            if (allItems.size() > 0) {
                if (affInfo == null) {
                    nextItem = allItems.get(0);
                } else {
                    affInfo = findItem(allItems, affInfo);
                    int atIndex = allItems.indexOf(affInfo);
                    if (atIndex >= 0 && atIndex + 1 < allItems.size()) {
                        nextItem = allItems.get(atIndex + 1);
                    }
                }
            }
            return nextItem;
        }

        /**
         * Adds the source once; one that matches by equals or by unique key is not added again.
         */
        void addBackup(AffInfo backupItem) {
            if (backupItem == null) {
                return;
            }
            AffInfo findItem = findItem(backupItems, backupItem);
            if (findItem == null) {
                backupItems.add(backupItem);
            }
        }

        private AffInfo findItem(ArrayList<AffInfo> list, AffInfo affInfo) {
            int index = list.indexOf(affInfo);
            if (index < 0) {
                for (AffInfo tempAffInfo : list) {
                    if (tempAffInfo.getUniqueKey().equals(affInfo.getUniqueKey())) {
                        return tempAffInfo;
                    }
                }
            } else {
                return list.get(index);
            }
            return null;
        }
    }
}
