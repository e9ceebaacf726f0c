/*
 * Provides one shared reward-video ad object, created lazily on first request. Its construction
 * registers the given activity with MsSDK. Registering a load callback also starts loading the ad.
 */
package com.ms.sdk;

import android.app.Activity;

import com.ms.sdk.wrapper.video.MsRewardVideoAdListener;
import com.ms.sdk.wrapper.video.MsRewardVideoLoadCallback;
import com.ms.sdk.wrapper.video.MsRewardVideoWrapper;

/**
 * 激励视频统一管理类，使用MsRewardVideoAd.getInstance()获取
 */
public class MsRewardVideoAd extends MsRewardVideoWrapper {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile MsRewardVideoAd instance = null;

    protected MsRewardVideoAd(Activity activity) {
        super(activity);
        //--make sure activity reference in SDK.
        MsSDK.rememberActivity(activity);
    }

    /**
     * Only the first call's activity is used; later calls return the existing instance without
     * registering their activity.
     */
    public static MsRewardVideoAd getInstance(Activity activity) {
        if (instance == null) {
            synchronized (MsRewardVideoAd.class) {
                if (instance == null) {
                    instance = new MsRewardVideoAd(activity);
                }
            }
        }
        return instance;
    }

    /**
     * 设置广告加载状态回调并加载广告
     *
     * @param loadCallBack 加载成功/失败回调
     */
    public void setLoadCallback(MsRewardVideoLoadCallback loadCallBack) {
        // Starts a load right away rather than only storing the callback.
        super.load(loadCallBack);
    }


    @Override
    public void setVideoAdListener(MsRewardVideoAdListener detailedListener) {
        super.setVideoAdListener(detailedListener);
    }

}
