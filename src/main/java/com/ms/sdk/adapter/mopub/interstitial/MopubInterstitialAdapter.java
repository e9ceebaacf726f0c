/*
 * Wraps a MoPub interstitial for the SDK's ad manager. load keeps the callback, builds a MoPub
 * configuration from the ad config's key, and then runs a task through
 * ThreadUtils.executeSerially. That task initializes MoPub when needed and then creates and loads
 * a fresh interstitial. One shared listener reports load results through the kept callback, and it
 * reports shown, click and close events through the inherited listener. Dismissal or destroy
 * releases both the interstitial and the impression listener registered with MoPub's global
 * emitter.
 */
package com.ms.sdk.adapter.mopub.interstitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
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

public class MopubInterstitialAdapter extends BaseInterstitialAdapter {

    /**
     * Cast to Activity in loadAd, so loading needs an Activity here; any other Context throws
     * inside the load task and is reported as an error.
     */
    private Context context;
    private MoPubInterstitial interstitial;
    private ImpressionListener impressionListener;
    /**
     * Replaced on each load, so load results go to the most recent caller.
     */
    private LoadCallback<String> loadCallback;
    /**
     * One instance is reused by every interstitial this adapter creates.
     */
    private MoPubInterstitial.InterstitialAdListener adListener = new MoPubInterstitial.InterstitialAdListener() {
        @Override
        public void onInterstitialLoaded(MoPubInterstitial interstitial) {
            if (loadCallback != null) {
                // Results carry the ad config's unique key so the caller can match them to this
                // ad.
                loadCallback.onLoaded(affInfo.getUniqueKey());
            }
        }

        @Override
        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
            if (loadCallback != null) {
                loadCallback.onError(affInfo.getUniqueKey(), "MopubInterstitalAdapter failed with code: " + errorCode);
            }
        }

        @Override
        public void onInterstitialShown(MoPubInterstitial interstitial) {
            if (listener != null) {
                listener.onAdOpened();
            }
        }

        @Override
        public void onInterstitialClicked(MoPubInterstitial interstitial) {
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onInterstitialDismissed(MoPubInterstitial interstitial) {
            if (listener != null) {
                listener.onAdClosed();
            }
            // A dismissed interstitial is released, so another show needs a new load first.
            destroy();
        }
    };

    @Override
    public void destroy() {
        // Can run more than once, because each resource is nulled after release and a second call
        // only clears the showing mark again.
        clearShowing();
        if (interstitial != null) {
            // The listener is detached first, so the destroyed interstitial sends no further
            // events here.
            interstitial.setInterstitialAdListener(null);
            interstitial.destroy();
            interstitial = null;
        }
        if (impressionListener != null) {
            ImpressionsEmitter.removeListener(impressionListener);
            impressionListener = null;
        }
    }

    @Override
    public String getType() {
        return MsAdPlatform.MOPUB.getPlatformName();
    }

    private MopubInterstitialAdapter(Context context) {
        this.context = context;
    }

    @Override
    public boolean isReady() {
        // Stays false until a load has created an interstitial and MoPub reports it as loaded.
        return interstitial != null && interstitial.isReady();
    }

    @Override
    public void load(final LoadCallback<String> callback) {
        // The callback is kept even when the checks below stop the load, and those early returns
        // report nothing to it.
        loadCallback = callback;
        if (affInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(affInfo.affKey)) {
            SdkLog.debug("config of inter has error,no affkey");
            return;
        }

        // The ad key serves as the MoPub ad unit id for SDK setup, for the interstitial and for
        // impression matching.
        final SdkConfiguration.Builder builder = new SdkConfiguration.Builder(affInfo.affKey);
        if (BaseSdk.isDevLogEnabled()) {
            builder.withLogLevel(MoPubLog.LogLevel.DEBUG);
        }

        ThreadUtils.executeSerially(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only the first load initializes MoPub. loadAd runs right after the call,
                    // without waiting for initialization to finish.
                    if (!MoPub.isSdkInitialized()) {
                        MoPub.initializeSdk(MsSDK.getContext(), builder.build(), new SdkInitializationListener() {
                            @Override
                            public void onInitializationFinished() {
                                if (SdkState.getInitListener() != null) {
                                    SdkState.getInitListener().onInitializationFinished();
                                }
                            }
                        });
                    }
                    loadAd();
                } catch (Throwable e) {
                    if (callback != null) {
                        callback.onError(affInfo.getUniqueKey(), "MopubInterstitalAdapter failed with throwable: " + e.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void show() {
        if (isReady()) {
            // The mark is set before MoPub displays the ad, and destroy clears it again.
            markShowing();
            interstitial.show();
        }
    }

    /**
     * Preload recycling needs no work for this adapter.
     */
    @Override
    public void recycleForPreload() {

    }

    @Override
    public void restoreForPreload() {

    }

    /**
     * The constructor is private, so this method is the only way to get an instance.
     */
    public static MopubInterstitialAdapter create(Context context) {
        return new MopubInterstitialAdapter(context);
    }

    /**
     * Passes MoPub impression data on to the ad config.
     */
    private class ImpressionForwarder implements ImpressionListener {

        @Override
        public void onImpression(@NonNull String adUnitId, @Nullable ImpressionData impressionData) {
            // The emitter is global, so impressions for other ad units are ignored.
            if (impressionData != null && affInfo.affKey.equals(adUnitId)) {
                // Keeps only the latest impression of this ad unit, stored on the ad config as a
                // JSON string.
                affInfo.setSaffInfo(impressionData.getJsonRepresentation().toString());
            }
        }
    }

    private void loadAd() {
        // An interstitial of an earlier load is released with its impression listener first.
        if (interstitial != null) {
            destroy();
        }
        // A new forwarder is made on each load, because destroy has removed the previous one.
        impressionListener = new ImpressionForwarder();
        interstitial = new MoPubInterstitial((Activity) context, affInfo.affKey);
        // The ad key is also passed as the keywords.
        interstitial.setKeywords(affInfo.affKey);
        interstitial.setInterstitialAdListener(adListener);
        prepareLoad();
        interstitial.load();
        // Registered after the load starts and removed again by destroy.
        ImpressionsEmitter.addListener(impressionListener);
    }
}
