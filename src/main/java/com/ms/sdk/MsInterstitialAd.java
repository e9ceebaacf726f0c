package com.ms.sdk;

import android.app.Activity;
import android.content.Context;

import com.ms.sdk.wrapper.interstitial.MsInterstitialAdListener;
import com.ms.sdk.wrapper.interstitial.MsInterstitialLoadCallback;
import com.ms.sdk.wrapper.interstitial.MsInterstitialWrapper;

/**
 * Public interface including all the APIs that the user can use for Interstitial type ads.
 */
public class MsInterstitialAd extends MsInterstitialWrapper {

    /**
     * Passes the activity on to MsSDK after the wrapper is built, so SDK calls made later resolve
     * to this activity.
     */
    public MsInterstitialAd(Activity activity, String keyword) {
        super(activity, keyword);
        //--make sure activity reference in SDK.
        MsSDK.rememberActivity(activity);
    }

    /**
     * Unlike the Activity overload, this does not call rememberActivity, so MsSDK's activity
     * reference is left as it was.
     */
    @Deprecated
    public MsInterstitialAd(Context context, String keyword) {
        super(context, keyword);
    }

    /**
     * Only forwards to the wrapper; it is overridden so the setter shows up on the public class.
     */
    @Override
    public void setInterstitialAdListener(MsInterstitialAdListener adListener) {
        super.setInterstitialAdListener(adListener);
    }

    /**
     * Only forwards to the wrapper; setting the callback here does not start a load.
     */
    @Override
    public void setLoadCallBack(MsInterstitialLoadCallback loadCallback) {
        super.setLoadCallBack(loadCallback);
    }
}
