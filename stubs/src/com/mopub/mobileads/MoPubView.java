/*
 * Stand-in for the MoPub ad network SDK (shut down; in no registry). It fills every request that
 * names an ad unit, shows a plain full-screen ad with an "Ad" text to click and a "Close" button,
 * and reports load, show, click, close and (for a video watched to its end) the reward.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mopub.network.ImpressionsEmitter;

public class MoPubView extends FrameLayout {
    public enum MoPubAdSize {
        HEIGHT_50
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    private String adUnitId;
    private BannerAdListener listener;

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdSize(MoPubAdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Ignored: this stub loads only on loadAd, while MoPub refreshes banners on a timer when
     * enabled.
     */
    public void setAutorefreshEnabled(boolean enabled) {
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /** Fills the banner with a clickable "Ad" text. */
    public void loadAd() {
        AdScreen.main.post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(adUnitId)) {
                listener.onBannerFailed(this, MoPubErrorCode.MISSING_AD_UNIT_ID);
                return;
            }
            removeAllViews();
            TextView ad = new TextView(getContext());
            ad.setText("Ad " + adUnitId);
            ad.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBannerClicked(this);
                }
            });
            addView(ad);
            ImpressionsEmitter.send(adUnitId);
            listener.onBannerLoaded(this);
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
