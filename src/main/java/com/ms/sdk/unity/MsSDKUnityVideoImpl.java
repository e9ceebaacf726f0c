/*
 * Bridges one shared rewarded-video wrapper to Unity for every placement. The wrapper is created
 * lazily once an activity is set. showVideo stores the requested placement on it, and later events
 * carry that id. Load results go to Unity at once, while reward, no-reward, open, show-fail, click
 * and close events are queued and sent one per posted run while unityReady is true. Queue dispatch
 * uses ThreadHelper, and the delayed show uses ThreadUtils.
 */
package com.ms.sdk.unity;

import android.app.Activity;

import com.ms.sdk.log.FeatureFlags;
import com.ms.sdk.string.AdsStrTable;
import com.ms.sdk.wrapper.video.MsRewardVideoAdListener;
import com.ms.sdk.wrapper.video.MsRewardVideoLoadCallback;
import com.ms.sdk.wrapper.video.MsRewardVideoWrapper;
import com.peldetro.common.adsdk.identity.ThreadUtils;
import com.peldetro.common.tool.ThreadHelper;

import java.util.Vector;

/**
 * Unity激励视频广告实现类
 */
public class MsSDKUnityVideoImpl {
    
    private static volatile MsSDKUnityVideoImpl instance;
    /**
     * Starts true. While it is false, events accumulate in pendingMessages until
     * setUnityReady(true) schedules a drain.
     */
    private boolean unityReady = true;
    private Activity activity;
    private MsPolyProxyCallback callback;
    
    /**
     * Events waiting for Unity, in arrival order. Vector synchronizes the callback thread
     * appending against dispatch runs removing from the head.
     */
    private Vector<VideoMessage> pendingMessages = new Vector<>(12);
    /**
     * The single wrapper used for all placements. Its placeId is whatever showVideo last stored,
     * and it is null before the first show, so load results sent earlier carry a null placement.
     */
    private MsInnerRewardVideoWrapper rewardWrapper;
    
    /**
     * Sends only the head message per run and reposts itself while more remain. Two queued events,
     * such as reward then close, arrive in two runs in that order. The chain stops, keeping the
     * queue, when Unity is not ready or no callback is set.
     */
    private Runnable dispatchTask = new Runnable() {
        @Override
        public void run() {
            if (unityReady && pendingMessages.size() > 0 && callback != null) {
                VideoMessage message = pendingMessages.remove(0);
                callback.invokeUnitySendMessage(message.functionName,
                        message.message, message.placeId);
                if (pendingMessages.size() > 0) {
                    ThreadHelper.post(this);
                }
            }
        }
    };
    
    /**
     * 消息封装类
     */
    private class VideoMessage {
        String functionName;
        String message;
        String placeId;
    }
    
    /**
     * Double-checked locking on the class. The volatile field ensures other threads see the
     * finished instance.
     */
    public static MsSDKUnityVideoImpl getInstance() {
        if (instance == null) {
            synchronized (MsSDKUnityVideoImpl.class) {
                if (instance == null) {
                    instance = new MsSDKUnityVideoImpl();
                }
            }
        }
        return instance;
    }
    
    /**
     * Builds the wrapper only when an activity exists and none was built yet, so repeated calls
     * reuse it. The wrapper listens to its own ad events and forwards them to wrapperCallback.
     */
    private void createRewardWrapper() {
        if ((activity != null) && (rewardWrapper == null)) {
            rewardWrapper = new MsInnerRewardVideoWrapper(activity);
            rewardWrapper.setVideoAdListener(rewardWrapper);
            rewardWrapper.callback = wrapperCallback;
        }
    }
    
    protected void setActivity(Activity activity) {
        this.activity = activity;
    }
    
    protected void setCallback(final MsPolyProxyCallback callback) {
        this.callback = callback;
    }
    
    /**
     * Built on the first loadVideo that has an activity and reused afterwards. Each result is
     * forwarded to wrapperCallback only while a wrapper exists.
     */
    MsRewardVideoLoadCallback loadCallback;
    
    /**
     * Returns silently without an activity, unlike the failure message the interstitial load
     * sends. The wrapper is created before the load callback, then every call loads again with the
     * same callback.
     */
    protected void loadVideo() {
        if (activity == null) {
            return;
        }
        if (loadCallback == null) {
            if (rewardWrapper == null) {
                createRewardWrapper();
            }
            loadCallback = new MsRewardVideoLoadCallback() {
                @Override
                public void onLoadFailed() {
                    if (rewardWrapper != null) {
                        wrapperCallback.onVideoAdLoadFail(rewardWrapper);
                    }
                }
                
                @Override
                public void onLoadSuccessed() {
                    if (rewardWrapper != null) {
                        wrapperCallback.onVideoAdLoadSuccess(rewardWrapper);
                    }
                }
            };
        }
        rewardWrapper.load(loadCallback);
    }
    
    /**
     * Returns false without an activity. Otherwise the check also creates the wrapper if needed,
     * so a first readiness query prepares it.
     */
    protected boolean isVideoReady() {
        if (activity == null) {
            return false;
        }
        
        if (rewardWrapper == null) {
            createRewardWrapper();
        }
        
        if (rewardWrapper != null) {
            return rewardWrapper.isReady();
        }
        
        return false;
    }
    
    /**
     * Sends WillOpen to Unity at once, stores the placement, then shows 50 ms later on the main
     * thread. The delayed task reads placeId when it runs, so it uses the most recent value
     * stored. A plugin-show report follows only when the feature flag is on.
     */
    protected void showVideo(final String placement) {
        if (activity == null) {
            return;
        }
        
        if (rewardWrapper == null) {
            createRewardWrapper();
        }
        
        if (callback != null) {
            callback.invokeUnitySendMessage(AdsStrTable.Function_Reward_WillOpen, "", placement);
        }
        rewardWrapper.placeId = placement;
        
        ThreadUtils.postToMainDelayed(() -> {
            rewardWrapper.show(rewardWrapper.placeId);
            if (FeatureFlags.isFeatureOn()) {
                rewardWrapper.reportPluginShow("will show reward ad from plugin.");
            }
        }, 50L);
    }
    
    /**
     * False pauses dispatch and keeps queued events. True with waiting events and a callback
     * schedules a drain after 100 ms.
     */
    protected void setUnityReady(boolean ready) {
        this.unityReady = ready;
        
        if (unityReady && callback != null && pendingMessages.size() > 0) {
            scheduleDispatch(100);
        }
    }
    
    /**
     * The readiness and queue check happens after the delay, so a pause or an emptied queue in the
     * meantime posts nothing.
     */
    private void scheduleDispatch(int delayMs) {
        ThreadHelper.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (unityReady && pendingMessages.size() > 0) {
                    ThreadHelper.post(dispatchTask);
                }
            }
        }, delayMs);
    }
    
    /**
     * Queues the event and schedules a drain in 50 ms only while Unity is ready. Otherwise
     * setUnityReady(true) starts it later.
     */
    private void enqueueMessage(String functionName, String message, String placeId) {
        VideoMessage videoMessage = new VideoMessage();
        videoMessage.functionName = functionName;
        videoMessage.message = message;
        videoMessage.placeId = placeId;
        pendingMessages.add(videoMessage);
        if (unityReady) {
            scheduleDispatch(50);
        }
    }
    
    /**
     * Acts as its own ad listener and turns each SDK event into a call that carries this wrapper,
     * so wrapperCallback can read the current placeId.
     */
    private static class MsInnerRewardVideoWrapper extends MsRewardVideoWrapper
            implements MsRewardVideoAdListener {
        
        protected interface InnerRewardVideoCallback {
            void onVideoAdLoadSuccess(MsInnerRewardVideoWrapper wrapper);
            
            void onVideoAdLoadFail(MsInnerRewardVideoWrapper wrapper);
            
            void onVideoAdReward(MsInnerRewardVideoWrapper wrapper);
            
            void onVideoAdDontReward(MsInnerRewardVideoWrapper wrapper, String errorMsg);
            
            void onVideoAdDisplayed(MsInnerRewardVideoWrapper wrapper);
            
            void onVideoAdShowFail(MsInnerRewardVideoWrapper wrapper, String errorMsg);
            
            void onVideoAdClicked(MsInnerRewardVideoWrapper wrapper);
            
            void onVideoAdClosed(MsInnerRewardVideoWrapper wrapper);
        }
        
        String placeId;
        InnerRewardVideoCallback callback;
        
        public MsInnerRewardVideoWrapper(Activity activity) {
            super(activity);
        }
        
        @Override
        public void onVideoAdReward() {
            if (callback != null) {
                callback.onVideoAdReward(MsInnerRewardVideoWrapper.this);
            }
        }
        
        @Override
        public void onVideoAdDontReward(String errMsg) {
            if (callback != null) {
                callback.onVideoAdDontReward(MsInnerRewardVideoWrapper.this, errMsg);
            }
        }
        
        @Override
        public void onVideoAdDisplayed() {
            if (callback != null) {
                callback.onVideoAdDisplayed(MsInnerRewardVideoWrapper.this);
            }
        }
        
        @Override
        public void onVideoAdClicked() {
            if (callback != null) {
                callback.onVideoAdClicked(MsInnerRewardVideoWrapper.this);
            }
        }
        
        @Override
        public void onVideoAdClosed() {
            if (callback != null) {
                callback.onVideoAdClosed(MsInnerRewardVideoWrapper.this);
            }
        }

        @Override
        public void onVideoAdShowFail(String errMsg) {
            if (callback != null) {
                callback.onVideoAdShowFail(MsInnerRewardVideoWrapper.this, errMsg);
            }
        }
    }
    
    /**
     * Load results are sent to Unity directly, and every other event is queued. Only show failure
     * keeps the SDK error text: an errorMsg of "timeout" becomes UNITY_VIDEO_showfail_log + ":
     * timeout". The no-reward error text is dropped. Each branch does nothing without a Unity
     * callback.
     */
    private MsInnerRewardVideoWrapper.InnerRewardVideoCallback wrapperCallback = new MsInnerRewardVideoWrapper.InnerRewardVideoCallback() {
        @Override
        public void onVideoAdLoadSuccess(MsInnerRewardVideoWrapper wrapper) {
            if (callback != null) {
                callback.invokeUnitySendMessage(AdsStrTable.Function_Reward_DidLoadSuccess,
                        AdsStrTable.UNITY_VIDEO_loadok_log, wrapper.placeId);
            }
        }
        
        @Override
        public void onVideoAdLoadFail(MsInnerRewardVideoWrapper wrapper) {
            if (callback != null) {
                callback.invokeUnitySendMessage(AdsStrTable.Function_Reward_DidLoadFail,
                        AdsStrTable.UNITY_VIDEO_loadfail_log, wrapper.placeId);
            }
        }
        
        @Override
        public void onVideoAdReward(MsInnerRewardVideoWrapper wrapper) {
            if (callback != null) {
                enqueueMessage(AdsStrTable.Function_Reward_DidGivien,
                        AdsStrTable.UNITY_VIDEO_GIVEN_log, wrapper.placeId);
            }
        }
        
        @Override
        public void onVideoAdDontReward(MsInnerRewardVideoWrapper wrapper, String errorMsg) {
            if (callback != null) {
                enqueueMessage(AdsStrTable.Function_Reward_DidAbandon,
                               AdsStrTable.UNITY_VIDEO_NOTGIVEN_log, wrapper.placeId);
            }
        }
        
        @Override
        public void onVideoAdDisplayed(MsInnerRewardVideoWrapper wrapper) {
            if (callback != null) {
                enqueueMessage(AdsStrTable.Function_Reward_DidOpen,
                        AdsStrTable.UNITY_VIDEO_OPEN_log, wrapper.placeId);
            }
        }
        
        @Override
        public void onVideoAdShowFail(MsInnerRewardVideoWrapper wrapper, String errorMsg) {
            if (callback != null) {
                enqueueMessage(AdsStrTable.Function_Reward_DidShowFail,
                        AdsStrTable.UNITY_VIDEO_showfail_log + ": " + errorMsg, wrapper.placeId);
            }
        }
        
        @Override
        public void onVideoAdClicked(MsInnerRewardVideoWrapper wrapper) {
            if (callback != null) {
                enqueueMessage(AdsStrTable.Function_Reward_DidClick,
                               AdsStrTable.UNITY_VIDEO_CLICK_log, wrapper.placeId);
            }
        }
        
        @Override
        public void onVideoAdClosed(MsInnerRewardVideoWrapper wrapper) {
            if (callback != null) {
                enqueueMessage(AdsStrTable.Function_Reward_DidClose,
                               AdsStrTable.UNITY_VIDEO_CLose_log, wrapper.placeId);
            }
        }
    };
    
}
