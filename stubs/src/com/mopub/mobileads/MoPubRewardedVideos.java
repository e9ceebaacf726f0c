/*
 * Stand-in for the MoPub ad network SDK (shut down; in no registry). It fills every request that
 * names an ad unit, shows a plain full-screen ad with an "Ad" text to click and a "Close" button,
 * and reports load, show, click, close and (for a video watched to its end) the reward.
 */
package com.mopub.mobileads;

import android.text.TextUtils;

import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.network.ImpressionsEmitter;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Rewarded videos by ad unit; a video plays for VIDEO_MILLIS, and the reward comes at its end. */
public class MoPubRewardedVideos {
    /**
     * Every video lasts 3 s here; real videos vary in length.
     */
    public static final long VIDEO_MILLIS = 3000;
    private static final Set<String> loaded = ConcurrentHashMap.newKeySet();
    private static MoPubRewardedVideoListener listener;
    /** Set only by a test's own call: the next show fails to play, and the video stays loaded. */
    public static volatile boolean failNextPlayback;

    public static void setRewardedVideoListener(MoPubRewardedVideoListener l) {
        listener = l;
    }

    public static void loadRewardedVideo(final String adUnitId) {
        AdScreen.main.post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                if (listener != null) {
                    listener.onRewardedVideoLoadFailure(adUnitId, MoPubErrorCode.MISSING_AD_UNIT_ID);
                }
                return;
            }
            loaded.add(adUnitId);
            if (listener != null) {
                listener.onRewardedVideoLoadSuccess(adUnitId);
            }
        });
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return adUnitId != null && loaded.contains(adUnitId);
    }

    public static void showRewardedVideo(final String adUnitId) {
        if (failNextPlayback || !loaded.remove(adUnitId)) {
            failNextPlayback = false;
            if (listener != null) {
                listener.onRewardedVideoPlaybackError(adUnitId, MoPubErrorCode.VIDEO_PLAYBACK_ERROR);
            }
            return;
        }
        AdScreen.main.post(() -> {
            final Runnable completed = () -> {
                if (listener != null) {
                    // The reward is always one "coins" here; MoPub gives the reward set for the ad
                    // unit.
                    listener.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward("coins", 1));
                }
            };
            AdScreen.show(MoPub.context, adUnitId, () -> {
                if (listener != null) {
                    listener.onRewardedVideoClicked(adUnitId);
                }
            }, () -> {
                AdScreen.main.removeCallbacks(completed);
                if (listener != null) {
                    listener.onRewardedVideoClosed(adUnitId);
                }
            });
            ImpressionsEmitter.send(adUnitId);
            if (listener != null) {
                listener.onRewardedVideoStarted(adUnitId);
            }
            AdScreen.main.postDelayed(completed, VIDEO_MILLIS);
        });
    }
}
