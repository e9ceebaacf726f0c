/*
 * Adapts MoPub rewarded video to the shared adapter contract as a single shared instance. load
 * checks the placement and blocks overlapping loads with a flag. Off the caller's thread it then
 * starts MoPub if needed, registers the listeners and requests an ad for affKey. MoPub's callbacks
 * clear the flag and report to the stored LoadCallback, while playback events go to the
 * MsBaseAdListener.
 */
package com.ms.sdk.adapter.reward.mopub;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionListener;
import com.mopub.network.ImpressionsEmitter;
import com.ms.sdk.MsSDK;
import com.ms.sdk.adapter.common.MsAdPlatform;
import com.ms.sdk.init.state.SdkState;
import com.ms.sdk.managerad.load.LoadCallback;
import com.peldetro.common.BaseSdk;
import com.peldetro.common.adsdk.identity.ThreadUtils;
import com.peldetro.common.tool.SdkLog;

import java.util.Set;

public class MoPubRewardVideoAdapter extends BaseRewardVideoAdapter {

    private ImpressionListener impressionListener;

    /**
     * Lets MoPub's later result reach the caller of the most recent load. It is assigned before
     * the checks, so even a rejected load replaces it.
     */
    private LoadCallback<String> loadCallback;

    /**
     * Set from the start of a load until MoPub reports success or failure or setup throws. While
     * set, further loads return at once.
     */
    private boolean loading = false;

    private boolean videoAvailable;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile MoPubRewardVideoAdapter instance;

    private MoPubRewardVideoAdapter(Activity activity) {
    }

    @Override
    public void recycleForPreload() {
    }

    @Override
    public void restoreForPreload() {
    }

    @Override
    public void destroy() {
        clearShowing();
        if (impressionListener != null) {
            ImpressionsEmitter.removeListener(impressionListener);
            impressionListener = null;
        }
    }

    @Override
    public String getType() {
        return MsAdPlatform.MOPUB.getPlatformName();
    }

    @Override
    public boolean isReady() {
        // Asks MoPub whether an ad is cached for this ad unit, so affInfo must be set.
        return MoPubRewardedVideos.hasRewardedVideo(affInfo.affKey);
    }

    @Override
    public void load(final LoadCallback<String> callback) {
        loadCallback = callback;
        //致命检验条件
        if (affInfo == null || callback == null) {
            return;
        }

        //可继续的错误
        if (TextUtils.isEmpty(affInfo.affKey) || TextUtils.isEmpty(affInfo.affName)) {
            SdkLog.warn("MopubRewardVideoAdapter has error,no affname or affkey");
            return;
        }

        // A second load during a running one returns at once. The running load's result then goes
        // to the newest callback.
        if (loading) {
            return;
        }
        loading = true;
        // Stamped before the background work, so getLoadDuration covers SDK start-up as well as
        // the ad request.
        loadStartTime = System.currentTimeMillis();

        // load returns before any MoPub callback fires.
        ThreadUtils.executeSerially(new Runnable() {
            @Override
            public void run() {
                try {
                    // initializeSdk is not waited on: setupRewardedVideo follows at once.
                    // Completion is forwarded only to SdkState's init listener, when one is set.
                    if (!MoPub.isSdkInitialized()) {
                        SdkConfiguration.Builder builder = new SdkConfiguration.Builder(affInfo.affKey);
                        if (BaseSdk.isDebugEnabled()) {
                            builder.withLogLevel(MoPubLog.LogLevel.DEBUG);
                        }

                        MoPub.initializeSdk(MsSDK.getContext(), builder.build(),
                                new SdkInitializationListener() {
                                    @Override
                                    public void onInitializationFinished() {
                                        if (SdkState.getInitListener() != null) {
                                            SdkState.getInitListener().onInitializationFinished();
                                        }
                                    }
                                });
                    }
                    setupRewardedVideo();
                } catch (Exception e) {
                    // No load event follows an exception, so the flag is cleared here.
                    loading = false;
                    callback.onError(affInfo.getUniqueKey(), "MopubRewardVideoAdapter failed with error: " + e.getMessage());
                }
            }
        });
    }

    @Override
    public void show() {
        // Shows only when MoPub has an ad cached for the key; otherwise nothing happens and no
        // listener is told.
        if (isReady()) {
            // Marked before the MoPub call, so isReadyToShow turns false at once.
            markShowing();
            MoPubRewardedVideos.showRewardedVideo(affInfo.affKey);
        }
    }

    private void setupRewardedVideo() {
        // The listener is set before the load request, so it is in place whenever MoPub reports
        // back.
        MoPubRewardedVideos.setRewardedVideoListener(new RewardVideoListener());
        if (impressionListener != null) {
            // Removing the previous listener keeps only one registered for this adapter across
            // repeated loads.
            ImpressionsEmitter.removeListener(impressionListener);
        }
        impressionListener = new RewardImpressionListener();
        ImpressionsEmitter.addListener(impressionListener);

        MoPubRewardedVideos.loadRewardedVideo(affInfo.affKey);
    }

    public static MoPubRewardVideoAdapter getInstance(Context context) {
        // The outer check skips the lock once the instance exists, and the inner check stops two
        // threads from both building it. The first caller's context must be an Activity, and later
        // contexts are ignored.
        if (instance == null) {
            synchronized (MoPubRewardVideoAdapter.class) {
                if (instance == null) {
                    instance = new MoPubRewardVideoAdapter((Activity) context);
                }
            }
        }
        return instance;
    }



    /**
     * Each setup installs this as MoPub's rewarded-video listener. Events update the local flags
     * and go to the MsBaseAdListener when one is set.
     */
    private class RewardVideoListener implements MoPubRewardedVideoListener {
        @Override
        public void onRewardedVideoClicked(@NonNull String adUnitId) {
            clearShowing();
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onRewardedVideoClosed(@NonNull String adUnitId) {
            videoAvailable = false;
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public void onRewardedVideoCompleted(@NonNull Set<String> adUnitIds, @NonNull MoPubReward reward) {
            if (listener != null) {
                listener.onAdRewarded();
            }
        }

        @Override
        public void onRewardedVideoLoadFailure(
                @NonNull String adUnitId,
                @NonNull MoPubErrorCode errorCode) {
            // loading is cleared before onError, so the caller can start a retry from inside the
            // callback.
            loading = false;
            videoAvailable = false;
            loadCallback.onError(affInfo.getUniqueKey(), "MopubRewardVideoAdapter failed with code: " + errorCode);
        }

        @Override
        public void onRewardedVideoLoadSuccess(@NonNull String adUnitId) {
            loading = false;
            videoAvailable = true;
            loadCallback.onLoaded(affInfo.getUniqueKey());
        }

        @Override
        public void onRewardedVideoPlaybackError(@NonNull String adUnitId,
                                                 @NonNull MoPubErrorCode errorCode) {
            if (listener != null) {
                listener.onAdOpenFail(errorCode.toString());
            }
            clearShowing();
        }

        @Override
        public void onRewardedVideoStarted(@NonNull String adUnitId) {
            videoAvailable = false;
            if (listener != null) {
                listener.onAdOpened();
            }
        }
    }

    /**
     * Copies the JSON of impressions whose ad unit matches affKey into affInfo.saffInfo, because
     * the emitter reports impressions for every unit.
     */
    private class RewardImpressionListener implements ImpressionListener {

        @Override
        public void onImpression(@NonNull final String adUnitId, @Nullable
        final ImpressionData impressionData) {

            if (impressionData != null && affInfo.affKey.equals(adUnitId)) {
                affInfo.setSaffInfo(impressionData.getJsonRepresentation().toString());
            }
        }
    }
}
