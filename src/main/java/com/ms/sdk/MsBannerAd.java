package com.ms.sdk;

import android.app.Activity;
import android.content.Context;

import com.ms.sdk.wrapper.banner.BannerAd;

/**
 * Public interface including all the APIs that the user can use for Banner type ads.
 */
public class MsBannerAd extends BannerAd {

    /**
     * Registers the activity with MsSDK so later calls to MsSDK.getContext() return it while it is
     * still alive.
     */
    public MsBannerAd(Activity activity, String keyword) {
        super(activity, keyword);
        //--make sure activity reference in SDK.
        MsSDK.rememberActivity(activity);
    }

    /**
     * This overload does not update the activity MsSDK remembers, so getContext() keeps whatever
     * was there before.
     */
    @Deprecated
    public MsBannerAd(Context context, String keyword) {
        super(context, keyword);
    }
}
