/*
 * Bridges interstitial ads to Unity, one wrapper per placement id. getOrCreateWrapper builds each
 * wrapper lazily and wires its events to the shared wrapperCallback. Load results go to Unity at
 * once through callback.invokeUnitySendMessage. Display, click and close events are queued in
 * pendingMessages and sent one at a time by posted tasks while unityReady is true. A close also
 * drops that placement's wrapper, so the next request gets a fresh one. setActivity and
 * setCallback must be called first: with a null activity, loads report failure and the other calls
 * return early.
 */
package com.ms.sdk.unity;

import android.app.Activity;
import android.text.TextUtils;

import com.ms.sdk.string.AdsStrTable;
import com.ms.sdk.wrapper.interstitial.MsInterstitialAdListener;
import com.ms.sdk.wrapper.interstitial.MsInterstitialLoadCallback;
import com.ms.sdk.wrapper.interstitial.MsInterstitialWrapper;
import com.peldetro.common.adsdk.identity.ThreadUtils;

import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Unity插屏广告实现类
 */
public class MsSDKUnityInterstitialImpl {
    
    /**
     * Keyed by placement id. Entries are added by getOrCreateWrapper and removed when that
     * placement's ad closes. The report methods only read this map and never add to it.
     */
    private final Map<String, MsInnerInterstitialWrapper> wrappers = new ConcurrentHashMap<>(2);
    private static volatile MsSDKUnityInterstitialImpl instance;
    /**
     * Starts true, so events dispatch from the start. While it is false, events stay queued until
     * setUnityReady(true) schedules a dispatch.
     */
    private boolean unityReady = true;
    private Activity activity;
    private MsPolyProxyCallback callback;
    
    /**
     * FIFO of events waiting to reach Unity. Vector synchronizes each add and remove, because ad
     * callbacks append while dispatch tasks take from the head.
     */
    private Vector<InterstitialMessage> pendingMessages = new Vector<>(12);
    
    /**
     * Each run sends only the head message, then reposts itself if more remain. Three queued
     * events therefore reach Unity in three separate runs, in enqueue order. If Unity is not ready
     * or no callback is set, the chain stops and the queue is kept.
     */
    private Runnable dispatchTask = new Runnable() {
        @Override
        public void run() {
            if (unityReady && pendingMessages.size() > 0 && callback != null) {
                InterstitialMessage message = pendingMessages.remove(0);
                callback.invokeUnitySendMessage(message.functionName,
                        message.message, message.placeId);
                if (pendingMessages.size() > 0) {
                    ThreadUtils.post(this);
                }
            }
        }
    };
    
    /**
     * 消息封装类
     */
    private class InterstitialMessage {
        String functionName;
        String message;
        String placeId;
    }
    
    /**
     * Double-checked locking. The volatile field makes a thread that skips the lock see a fully
     * built instance.
     */
    public static MsSDKUnityInterstitialImpl getInstance() {
        if (instance == null) {
            synchronized (MsSDKUnityInterstitialImpl.class) {
                if (instance == null) {
                    instance = new MsSDKUnityInterstitialImpl();
                }
            }
        }
        return instance;
    }
    
    protected void setActivity(Activity activity) {
        this.activity = activity;
    }
    
    protected void setCallback(final MsPolyProxyCallback callback) {
        this.callback = callback;
    }
    
    /**
     * Looks up the placement under the map lock, and if nothing is found builds a wrapper outside
     * the lock and inserts it under a second lock. The wrapper is given the current activity, its
     * placement id and the shared wrapperCallback, so its events reach Unity tagged with that id.
     */
    private MsInnerInterstitialWrapper getOrCreateWrapper(String placeId) {
        MsInnerInterstitialWrapper wrapper = null;
        
        // check
        synchronized (wrappers) {
            if (wrappers.containsKey(placeId)) {
                wrapper = wrappers.get(placeId);
            }
        }
        
        // create if not exists
        if (wrapper == null) {
            wrapper = new MsInnerInterstitialWrapper(activity, placeId);
            // The wrapper is its own ad listener, so its onDisplayed, onClicked and onClosed
            // overrides receive the events and pass them on to innerCallback.
            wrapper.setInterstitialAdListener(wrapper);
            wrapper.placeId = placeId;
            wrapper.innerCallback = wrapperCallback;
            
            synchronized (wrappers) {
                wrappers.put(placeId, wrapper);
            }
        }
        
        return wrapper;
    }
    
    /**
     * Checks the activity first, then the placement id. TextUtils.isEmpty treats null and ""
     * alike, so both are rejected. Each rejection is sent to Unity at once as DidLoadFail with a
     * reason text and is not queued.
     */
    protected void loadInterstitial(String placeId) {
        if (activity == null) {
            if (callback != null) {
                callback.invokeUnitySendMessage(AdsStrTable.Function_Interstitial_DidLoadFail,
                        "activity is null", placeId);
            }
            return;
        }
        
        if (TextUtils.isEmpty(placeId)) {
            if (callback != null) {
                callback.invokeUnitySendMessage(AdsStrTable.Function_Interstitial_DidLoadFail,
                        "the cpPlaceId is empty", placeId);
            }
            return;
        }
        
        MsInnerInterstitialWrapper wrapper = getOrCreateWrapper(placeId);
        
        if (wrapper != null) {
            wrapper.loadAd();
        } else {
            if (callback != null) {
                callback.invokeUnitySendMessage(AdsStrTable.Function_Interstitial_DidLoadFail,
                        "Interstitial Wrapper is not created", placeId);
            }
        }
    }
    
    /**
     * Returns false without an activity. Otherwise it creates a wrapper if none exists, so asking
     * about readiness also registers the placement in the map.
     */
    protected boolean isInterstitialReady(String placeId) {
        if (activity == null) {
            return false;
        }
        
        MsInterstitialWrapper wrapper = getOrCreateWrapper(placeId);
        if (wrapper != null) {
            return wrapper.isReady();
        }
        
        return false;
    }
    
    /**
     * Sends Willshow to Unity straight away, then shows the ad on the main thread 50 ms later.
     * Unity therefore hears about the show before it starts. Nothing is sent when the activity is
     * null.
     */
    protected void showInterstitial(String placeId) {
        if (activity == null) {
            return;
        }
        
        final MsInnerInterstitialWrapper wrapper = getOrCreateWrapper(placeId);
        
        if (callback != null) {
            callback.invokeUnitySendMessage(AdsStrTable.Function_Interstitial_Willshow, "", placeId);
        }
        
        ThreadUtils.postToMainDelayed(() -> {
            wrapper.show();
        }, 50L);
    }
    
    /**
     * Runs the check after delayMs, not when scheduled. If Unity was paused or the queue emptied
     * during the delay, no dispatch is posted. Each enqueue schedules its own check, so several
     * dispatch chains may each take one message from the queue.
     */
    private void scheduleDispatch(int delayMs) {
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (unityReady && pendingMessages.size() > 0) {
                    ThreadUtils.post(dispatchTask);
                }
            }
        }, delayMs);
    }
    
    /**
     * Looks up only and never creates a wrapper. A placement never loaded, or already removed on
     * close, is silently ignored. reportClick and reportClose follow the same rule.
     */
    protected void reportShow(String placeId, String requestId) {
        MsInterstitialWrapper wrapper = null;
        if (wrappers.containsKey(placeId)) {
            wrapper = wrappers.get(placeId);
        }
        if (wrapper != null) {
            wrapper.reportILDidShow(requestId);
        }
    }
    
    protected void reportClick(String placeId, String requestId) {
        MsInterstitialWrapper wrapper = null;
        if (wrappers.containsKey(placeId)) {
            wrapper = wrappers.get(placeId);
        }
        if (wrapper != null) {
            wrapper.reportILDidClick(requestId);
        }
    }
    
    protected void reportClose(String placeId, String requestId) {
        MsInterstitialWrapper wrapper = null;
        if (wrappers.containsKey(placeId)) {
            wrapper = wrappers.get(placeId);
        }
        if (wrapper != null) {
            wrapper.reportILDidClose(requestId);
        }
    }
    
    /**
     * Setting it false only pauses dispatch and keeps the queue. Setting it true while messages
     * wait and a callback exists schedules a drain after 100 ms.
     */
    protected void setUnityReady(boolean ready) {
        this.unityReady = ready;
        
        if (unityReady && callback != null && pendingMessages.size() > 0) {
            scheduleDispatch(100);
        }
    }
    
    /**
     * Adds the placement id and a callback target to the SDK wrapper, so events from each ad can
     * be sent to Unity with the right placement.
     */
    private static class MsInnerInterstitialWrapper extends MsInterstitialWrapper
            implements MsInterstitialAdListener {
        protected interface InnerInterstitialCallback {
            void onLoadSuccessed(MsInnerInterstitialWrapper wrapper);
            
            void onLoadFailed(MsInnerInterstitialWrapper wrapper);
            
            void onDisplayed(MsInnerInterstitialWrapper wrapper);
            
            void onClicked(MsInnerInterstitialWrapper wrapper);
            
            void onClosed(MsInnerInterstitialWrapper wrapper);
        }
        
        String placeId;
        InnerInterstitialCallback innerCallback;
        MsInterstitialLoadCallback loadCallback;
        
        public MsInnerInterstitialWrapper(Activity activity, String placeId) {
            super(activity, placeId);
        }
        
        /**
         * Creates the load callback on the first call and reuses it afterwards, registering it
         * again through setLoadCallBack each time. The SDK's error and success texts are dropped;
         * only the wrapper itself is passed on to innerCallback.
         */
        public void loadAd() {
            if (loadCallback == null) {
                loadCallback = new MsInterstitialLoadCallback() {
                    @Override
                    public void onLoadFailed(String errMsg) {
                        if (innerCallback != null) {
                            innerCallback.onLoadFailed(MsInnerInterstitialWrapper.this);
                        }
                    }
                    
                    @Override
                    public void onLoadSuccessed(String msg) {
                        if (innerCallback != null) {
                            innerCallback.onLoadSuccessed(MsInnerInterstitialWrapper.this);
                        }
                    }
                };
            }
            
            setLoadCallBack(loadCallback);
        }
        
        @Override
        public void onDisplayed() {
            if (innerCallback != null) {
                innerCallback.onDisplayed(MsInnerInterstitialWrapper.this);
            }
        }
        
        @Override
        public void onClicked() {
            if (innerCallback != null) {
                innerCallback.onClicked(MsInnerInterstitialWrapper.this);
            }
            
        }
        
        @Override
        public void onClosed() {
            if (innerCallback != null) {
                innerCallback.onClosed(MsInnerInterstitialWrapper.this);
            }
            
        }
        
    }
    
    /**
     * Load success and failure go to Unity straight away. Display, click and close events go
     * through enqueueMessage and so wait on unityReady. Each branch does nothing when no Unity
     * callback is set.
     */
    private MsInnerInterstitialWrapper.InnerInterstitialCallback  wrapperCallback = new MsInnerInterstitialWrapper.InnerInterstitialCallback() {
        @Override
        public void onLoadSuccessed(MsInnerInterstitialWrapper wrapper) {
            if (callback != null) {
                callback.invokeUnitySendMessage(AdsStrTable.Function_Interstitial_DidLoadSuccess,
                        AdsStrTable.UNITY_Interstitial_loadok_log, wrapper.placeId);
            }
        }
        
        @Override
        public void onLoadFailed(MsInnerInterstitialWrapper wrapper) {
            if (callback != null) {
                callback.invokeUnitySendMessage(AdsStrTable.Function_Interstitial_DidLoadFail,
                        AdsStrTable.UNITY_Interstitial_loadfail_log, wrapper.placeId);
            }
        }
        
        @Override
        public void onDisplayed(MsInnerInterstitialWrapper wrapper) {
            if (callback != null) {
                enqueueMessage(AdsStrTable.Function_Interstitial_Didshow,
                        AdsStrTable.UNITY_Interstitial_show_log, wrapper.placeId);
            }
        }
        
        @Override
        public void onClicked(MsInnerInterstitialWrapper wrapper) {
            if (callback != null) {
                enqueueMessage(AdsStrTable.Function_Interstitial_Didclick,
                        AdsStrTable.UNITY_Interstitial_click_log, wrapper.placeId);
            }
        }
        
        @Override
        public void onClosed(MsInnerInterstitialWrapper wrapper) {
            if (callback != null) {
                enqueueMessage(AdsStrTable.Function_Interstitial_Didclose,
                        AdsStrTable.UNITY_Interstitial_close_log, wrapper.placeId);
            }
            
            // Dropping the wrapper on close means the next load or show for this placement builds
            // a new one through getOrCreateWrapper.
            synchronized (wrappers) {
                wrappers.remove(wrapper.placeId);
            }
        }
    };
    
    /**
     * Appends the event, then schedules a drain 50 ms later only if Unity is ready. Otherwise the
     * message waits for setUnityReady(true).
     */
    private void enqueueMessage(String functionName, String message, String placeId) {
        InterstitialMessage interstitialMessage = new InterstitialMessage();
        interstitialMessage.functionName = functionName;
        interstitialMessage.message = message;
        interstitialMessage.placeId = placeId;
        pendingMessages.add(interstitialMessage);
        if (unityReady) {
            scheduleDispatch(50);
        }
    }
    
}
