/*
 * Stand-in for the MoPub ad network SDK (shut down; in no registry). It fills every request that
 * names an ad unit, shows a plain full-screen ad with an "Ad" text to click and a "Close" button,
 * and reports load, show, click, close and (for a video watched to its end) the reward.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.text.TextUtils;

import com.mopub.network.ImpressionsEmitter;

public class MoPubInterstitial {
    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private final Activity activity;
    private final String adUnitId;
    private InterstitialAdListener listener;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    /**
     * Ignored here; MoPub sends them with each request.
     */
    public void setKeywords(String keywords) {
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Fills any non-empty ad unit; MoPub can also answer NO_FILL.
     */
    public void load() {
        AdScreen.main.post(() -> {
            ready = !TextUtils.isEmpty(adUnitId);
            if (listener == null) {
                return;
            }
            if (ready) {
                listener.onInterstitialLoaded(this);
            } else {
                listener.onInterstitialFailed(this, MoPubErrorCode.MISSING_AD_UNIT_ID);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public boolean show() {
        if (!ready) {
            return false;
        }
        ready = false;
        AdScreen.main.post(() -> {
            AdScreen.show(activity, adUnitId, () -> {
                if (listener != null) {
                    listener.onInterstitialClicked(this);
                }
            }, () -> {
                if (listener != null) {
                    listener.onInterstitialDismissed(this);
                }
            });
            ImpressionsEmitter.send(adUnitId);
            if (listener != null) {
                listener.onInterstitialShown(this);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        ready = false;
    }
}
