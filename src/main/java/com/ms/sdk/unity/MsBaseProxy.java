/*
 * Gives cross-platform game engines a static entry point into the SDK.
 * bindSDKWithPolyProxyCallback initializes the SDK with the engine's activity and gives that
 * activity and a message callback to the banner, interstitial and video wrappers. After that, the
 * static show, hide, load, readiness and report methods forward to those singletons. The activity
 * is held through the weak reference sActivity, which subclasses share, and setActivity decides
 * when it is replaced. Focus changes fan out to the banner, the ad wrappers and the online config.
 */
package com.ms.sdk.unity;

import android.app.Activity;

import com.ms.sdk.MsSDK;
import com.ms.sdk.managerad.config.OnlineConfig;
import com.ms.sdk.wrapper.banner.MsGameEasyBannerWrapper;
import com.peldetro.common.tool.SdkLog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * @Description: Provide basic information for cross platform game engines such as Unity.
 * unity等跨平台游戏引擎。
 */
public class MsBaseProxy {
    /**
     * Prefix that MsPolyProxy passes to unityLogi for its messages.
     */
    public static final String TAG = "MsPolyProxy ===>";
    /**
     * The weak reference does not keep the activity alive, so get() can return null after the
     * activity is collected even though the reference exists.
     */
    public static WeakReference<Activity> sActivity = null;


    //游戏引擎。
    private static int sGameEngine;

    public static final String Function_User_IsNot_European_User = "user_not_is_european_union";
    public static final String Function_User_Is_European_User = "user_is_european_union";
    public static final String Function_Access_Privacy_Info_Defined = "define_access_privacy_information";
    public static final String Function_Access_Privacy_Info_Failed = "fail_access_privacy_information";
    public static final String Function_Access_Privacy_Info_Accepted = "accepte_access_privacy_information";

    /**
     *  获取游戏引擎主Activity的Orientation.
     *  @see android.content.res.Configuration#ORIENTATION_UNDEFINED
     *  @see android.content.res.Configuration#ORIENTATION_LANDSCAPE
     *  @see android.content.res.Configuration#ORIENTATION_PORTRAIT
     */
    public static int sActivityOrentation = -1;

    /**
     * 初始化 MSSDK
     * @param activity 游戏引擎主Activity
     * @param proxyCallback 向Unity发送消息对象。（反射实现）
     */
    public static void bindSDKWithPolyProxyCallback(Activity activity, MsPolyProxyCallback proxyCallback) {
        // A null activity makes the whole bind do nothing, so the SDK stays uninitialized here and
        // the wrappers keep any earlier activity and callback.
        if (activity != null) {
            MsBaseProxy.setActivity(activity);

            // The SDK is initialized before any wrapper receives the activity or callback.
            MsSDK.init(activity,null);

            /**
             * 为 Unity Banner 设置 Activity
             */
            MsGameEasyBannerWrapper.getInstance().setGameActivity(activity);
            MsGameEasyBannerWrapper.getInstance().setPolyProxyCallback(proxyCallback);

            /**
             * 为 Interstitial 设置 Activity
             * @param activity
             * @param callback
             */
            MsSDKUnityInterstitialImpl.getInstance().setActivity(activity);
            MsSDKUnityInterstitialImpl.getInstance().setCallback(proxyCallback);

            /**
             * 为 Video 设置 Activity
             * @param activity
             * @param callback
             */
            MsSDKUnityVideoImpl.getInstance().setActivity(activity);
            MsSDKUnityVideoImpl.getInstance().setCallback(proxyCallback);

            /**
             *  设定应用默认焦点状态为 true。
             */
            setApplicationDefaultFoucus(true);

            /**
             * 获取Activity的初始Orientation。
             */
            sActivityOrentation = activity.getResources().getConfiguration().orientation;
        }
    }

    public static void exitAndroidApp() {
        // Kills the current process at once, without running further Activity lifecycle callbacks.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Returns null both when nothing was ever stored and when the stored activity has been
     * collected.
     */
    public static Activity getActivity() {
        if(sActivity == null)
            return null;
        else
            return sActivity.get();
    }

    /**
     * 使用反射尝试获取当前未暂停的Activity
     */
    public static Activity getCurrentActivity() {
        // Reads the framework's private ActivityThread activity map by reflection and returns the
        // first record whose paused flag is false. The map's iteration order decides the result
        // when several are unpaused. Any reflection failure, or no unpaused record, gives null.
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(activityRecord);
                }
            }
        } catch (Throwable t) {
            // ignore
        }
        return null;
    }

    /**
     * 获取当前的游戏引擎
     * @return
     */
    public static int getGameEngineType() {
        return sGameEngine;
    }

    /*
     * Banner
     */

    public static void hideBottomBanner() {
        // 1 selects the bottom banner and 0 the top, matching showBottomBanner and showTopBanner.
        MsGameEasyBannerWrapper.getInstance().hideBanner(1);
    }

    public static void hideTopBanner() {
        MsGameEasyBannerWrapper.getInstance().hideBanner(0);
    }


    /**
     * 检测当前Interstitial是否已准备妥当
     * @param placement
     * @return
     */
    public static boolean isInterstitialReady(String placement) {
        return MsSDKUnityInterstitialImpl.getInstance().isInterstitialReady(placement);
    }

    public static boolean isLogOpened() {
        return MsSDK.isLogOpened();
    }

    /**
     * 检测当前Video是否已准备妥当
     * @return
     */
    public static boolean isRewardReady() {
        return MsSDKUnityVideoImpl.getInstance().isVideoReady();
    }

    /**
     * A gained focus triggers an online-config refresh before the ad wrappers are told; losing
     * focus only updates the flags.
     */
    public static void onApplicationFocus(boolean isAppFocus) {
        MsGameEasyBannerWrapper.getInstance().onApplicationFocus(isAppFocus);
        if (isAppFocus) {
            OnlineConfig.getInstance().refresh();
        }

        //view Unity Video's status
        MsSDKUnityVideoImpl.getInstance().setUnityReady(isAppFocus);

        //view Unity Interstitial's status
        MsSDKUnityInterstitialImpl.getInstance().setUnityReady(isAppFocus);

        // view app's status.
        OnlineConfig.getInstance().setAppForeground(isAppFocus);
    }

    public static void printToken() {
    }

    public static void removeBanner(String placement) {
        MsGameEasyBannerWrapper.getInstance().removeBanner(placement);
    }

    public static void reportILClick(String placement, String requestId) {
        MsSDKUnityInterstitialImpl.getInstance().reportClick(placement, requestId);
    }

    public static void reportILClose(String placement, String requestId) {
        MsSDKUnityInterstitialImpl.getInstance().reportClose(placement, requestId);
    }

    public static void reportILShowDid(String placement, String requestId) {
        MsSDKUnityInterstitialImpl.getInstance().reportShow(placement, requestId);
    }

    /**
     * Null is ignored. The same activity already held is kept as is. For a different activity, the
     * old reference is cleared and a new one is made. A collected reference is simply replaced.
     */
    public static void setActivity(Activity gameActivity) {
        if (gameActivity == null) {
            return;
        }

        if (sActivity == null) {
            sActivity = new WeakReference(gameActivity);
        } else {
            // 保存中的Activity不为空指针且和当前设定的Activity不一致时，清空原有的Activity
            if(sActivity.get() != null && sActivity.get() != gameActivity)
                sActivity.clear();

            // Activity为空时，保存设定值。
            if(sActivity.get() == null)
                sActivity = new WeakReference(gameActivity);
        }
    }

    public static void setApplicationDefaultFoucus(boolean focus)
    {
        MsGameEasyBannerWrapper.getInstance();
        // The focus flag is a static field on the banner impl class, so it holds for all its
        // instances.
        MsSDKUnityBannerImpl.isAppFocus = focus;
    }

    /**
     * 设置是否输出Log Debug日志
     *
     * @param isDebug false：不输出Debug Log，true，输出Debug Log
     */
    public static void setDebuggable(boolean isDebug) {
        MsSDK.setDebuggable(isDebug);
    }

    /**
     * 设置游戏引擎
     * @param gameEngine
     */
    public static void setGameEngineType(int gameEngine){
        sGameEngine = gameEngine;
    }

    public static void setInterstitialCallbackAt(String placement) {
        // Starts an interstitial load for the placement through the interstitial singleton.
        MsSDKUnityInterstitialImpl.getInstance().loadInterstitial(placement);
    }

    public static void setRewardVideoLoadCallback() {
        // Starts a video load; no placement is passed here.
        MsSDKUnityVideoImpl.getInstance().loadVideo();
    }

    public static void setTopBannerTopPadding(int topPadding) {
        MsGameEasyBannerWrapper.getInstance().setTopBannerTopPadding(topPadding);
    }

    public static void showBottomBanner(String placement) {
        MsGameEasyBannerWrapper.getInstance().showBanner(placement, 1);
    }

    public static void showInterstitial(String placement) {
        MsSDKUnityInterstitialImpl.getInstance().showInterstitial(placement);
    }

    public static void showRewardVideo(String placement) {
        MsSDKUnityVideoImpl.getInstance().showVideo(placement);
    }

    public static void showTopBanner(String placement) {
        MsGameEasyBannerWrapper.getInstance().showBanner(placement, 0);
    }

    /*
     * log
     */
    public static void unityLogi(String tag, String message) {
        // Tag and message are joined without a separator.
        SdkLog.logInfo(tag + message);
    }
}
