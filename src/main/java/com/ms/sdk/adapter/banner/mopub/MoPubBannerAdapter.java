/*
 * Wraps one MoPub banner view. load builds the view once for the placement's key, starts the MoPub
 * SDK if needed and requests an ad, reporting the result to the stored load callback. The banner
 * listener relays clicks, and an impression listener copies impression data for this ad unit into
 * the AffInfo. After destroy, a later load builds a fresh view.
 */
package com.ms.sdk.adapter.banner.mopub;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionListener;
import com.mopub.network.ImpressionsEmitter;
import com.ms.sdk.MsSDK;
import com.ms.sdk.adapter.banner.MsBannerLoadCallback;
import com.peldetro.common.adsdk.identity.ThreadUtils;
import com.peldetro.common.tool.SdkLog;

public class MoPubBannerAdapter extends BannerAdapter {
    private ImpressionListener impressionListener;
    /**
     * Created by the first load and set back to null by destroy.
     */
    private MoPubView mopubView;
    /**
     * Held so MoPub's callbacks, which arrive after load returns, reach the latest caller.
     */
    private MsBannerLoadCallback loadCallback;

    @Override
    public View getView() {
        return mopubView;
    }

    @Override
    public void load(MsBannerLoadCallback callback) {
        // With a null callback, load does nothing and leaves the view and listeners as they were.
        if (callback == null) {
            return;
        }
        loadCallback = callback;
        // The listener of an earlier load is let go, so destroy removes the only one registered.
        if (impressionListener != null) {
            ImpressionsEmitter.removeListener(impressionListener);
        }
        impressionListener = new BannerImpressionListener();
        // The view is built and configured only once; later loads reuse it and keep its first ad
        // unit key.
        if (mopubView == null) {
            mopubView = new MoPubView(MsSDK.getContext());
            mopubView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
            // affInfo must be set before load, because its affKey is the MoPub ad unit id.
            mopubView.setAdUnitId(affInfo.affKey);
            mopubView.setAutorefreshEnabled(true);
        }
        mopubView.setBannerAdListener(bannerAdListener);

        if (!MoPub.isSdkInitialized()) {
            // initializeSdk is called from a pool thread. The ad request then waits for MoPub's
            // finish callback instead of running here.
            ThreadUtils.executeOnPool(new Runnable() {
                @Override
                public void run() {
                    MoPub.initializeSdk(MsSDK.getContext(), new SdkConfiguration.Builder(affInfo.affKey)
                            .build(), new SdkInitializationListener() {
                        @Override
                        public void onInitializationFinished() {
                            // Null once the adapter was destroyed while MoPub was starting.
                            if (mopubView != null) {
                                mopubView.loadAd();
                            }
                        }
                    });
                }
            });
        } else {
            mopubView.loadAd();
        }
        markReady();
        mopubView.setAutorefreshEnabled(false);
        if (impressionListener != null) {
            // Each load registers a new impression listener in place of the last one.
            ImpressionsEmitter.addListener(impressionListener);
        } else {
            SdkLog.warn("impressionListener is null in bannerAdapter");
        }
    }

    private MoPubView.BannerAdListener bannerAdListener = new MoPubView.BannerAdListener() {
        @Override
        public void onBannerLoaded(@NonNull MoPubView banner) {
            // Recording the success time makes hasLoaded true from now on.
            loadedAt = System.currentTimeMillis();
            ready = false;
            if (loadCallback != null) {
                loadCallback.onLoaded();
            }

        }

        @Override
        public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
            // A failure is reported only through the load callback; the view is kept for the next
            // load.
            ready = false;
            if (loadCallback != null) {
                loadCallback.onError("AdmobBannerAdapter failed with code: " + errorCode);
            }
        }

        @Override
        public void onBannerClicked(MoPubView banner) {
            // Clicks go to the listener given to setListener, not to the load callback, and are
            // dropped if none is set.
            if (listener != null) {
                listener.onClicked();
            }
        }

        @Override
        public void onBannerExpanded(MoPubView banner) {

        }

        @Override
        public void onBannerCollapsed(MoPubView banner) {

        }
    };

    @Override
    public void destroy() {
        // Each step checks for null first, so destroy can run before any load or more than once;
        // any exception is swallowed.
        try {
            ready = false;
            if (mopubView != null) {
                mopubView.setBannerAdListener(null);
                mopubView.destroy();
                mopubView = null;
            }
            if (impressionListener != null) {
                ImpressionsEmitter.removeListener(impressionListener);
                impressionListener = null;
            }
        } catch (Exception e) {

        }


    }

    /**
     * load registers this with MoPub's global ImpressionsEmitter. It writes the impression's JSON
     * into the shared AffInfo as saffInfo, overwriting any earlier value.
     */
    private class BannerImpressionListener implements ImpressionListener {

        @Override
        public void onImpression(@NonNull final String adUnitId, @Nullable
        final ImpressionData impressionData) {

            // The emitter tells every listener of every ad unit's impression; only this banner's
            // unit is kept.
            if (impressionData != null && affInfo.affKey.equals(adUnitId)) {
                affInfo.setSaffInfo(impressionData.getJsonRepresentation().toString());
            }
        }
    }
}
