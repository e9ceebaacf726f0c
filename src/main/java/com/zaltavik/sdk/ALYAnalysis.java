/*
 * Static facade for host apps. It starts the analysis SDK and forwards event logging, id lookups,
 * extra parameters and conversion data straight to AnalysisApi. During start it passes an
 * InitCallback that loads configuration, sends an install referrer report while a stored flag is
 * unset, and triggers the install send for promotion builds. Several overloads take a Context only
 * to ignore it.
 */
package com.zaltavik.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.zaltavik.analysis.basicdata.conversion.AFConversionDataResultListener;
import com.zaltavik.analysis.strings.LazyStringCache;
import com.zaltavik.analysis.sdk.api.GetUerIdListener;
import com.zaltavik.analysis.sdk.api.AnalysisApi;
import com.zaltavik.analysis.sdk.api.InitCallback;
import com.zaltavik.analysis.utils.AlyLog;
import com.zaltavik.analysis.utils.DeviceInfo;
import com.zaltavik.analysis.utils.prefs.PrefsStore;
import com.calsario.channel.InstallReferrerReporter;
import com.calsario.config.ConfigLoader;

import java.util.List;
import java.util.Map;

public class ALYAnalysis {
    /**
     * 初始化
     */
    public static void init(Context context, String appKey, String productId) {
        // Zone 0 selects the internal load path in initWithZone.
        initWithZone(context, appKey, productId, 0);
    }

    public static void enalbeDebugMode(boolean isDebug) {
        AnalysisApi.enalbeDebugMode(isDebug);
    }

    public static void initWithZone(Context context, String appKey, String productId, int loadZone) {
        // Only 0 maps to true; any other zone, such as 1 or -1, sets loadInternal to false.
        final boolean loadInternal = (loadZone == 0);
        AnalysisApi.start(context, appKey, productId, loadInternal, new InitCallback() {

            @Override
            public void doBackgroundOnInting(String promotionSDK, String installSDK) {

                // Configuration is loaded first, before the promotion check below reads it through
                // ConfigLoader.isApkPromotion.
                ConfigLoader.loadConfig();
                //install reporter
                if (!PrefsStore.getBoolean("SHARE_HANCE_KEY_INSTALL_REPORT")) {
                    // The report is sent only when the class named by the referrer constant is
                    // available; otherwise the miss is logged and nothing is sent.
                    if (DeviceInfo.isReferrerClientAvailable(LazyStringCache.REFERRER_CLIENT_CLASS)) {
                        InstallReferrerReporter.report();
                    } else {
                        AlyLog.info("===> install referrer miss REFERRER_CLIENT_CLASS or not gaid ");
                    }
                } else {
                    AlyLog.info("===> install referrer has be sent. ");
                }

                // Example: promotionSDK "1" with a non-empty installSDK triggers the install send
                // even when the config says no promotion. promotionSDK "0" with the config flag
                // false skips it, and an empty installSDK always skips it.
                if (ConfigLoader.isApkPromotion() || (!TextUtils.isEmpty(promotionSDK) && promotionSDK.equals("1"))) {
                    if (!TextUtils.isEmpty(installSDK)) {
                        ConfigLoader.sendInstallIfNeeded();
                    }
                }
            }

            @Override
            public boolean isApkPromotion() {
                boolean result = ConfigLoader.isApkPromotion();
                AlyLog.info("===> isApkPromotion() : " + result);
                return result;
            }

            @Override
            public void doSomethingAfterInit() {
                AlyLog.info("===> doSomethingAfterInit()");
                // This also calls sendInstallIfNeeded, so during one start it can be called from
                // both callbacks.
                ConfigLoader.sendInstallIfNeeded();
            }

        });
    }

    /**
     * 统计事件
     *
     * @param eventID 事件ID
     */
    public static void log(String eventID) {
        // Logs an event with only its id; the overloads below add a single value, a key-value map,
        // or a list of maps.
        AnalysisApi.logEventKey(eventID);
    }

    /**
     * 统计事件
     *
     * @param eventID 事件ID
     * @param name    事件名称
     */
    public static void log(String eventID, String name) {
        AnalysisApi.logEventValue(eventID, name);

    }


    /**
     * 统计事件
     *
     * @param eventID  事件ID
     * @param logValue 事件附加信息
     */
    public static void log(String eventID, Map<String, String> logValue) {
        AnalysisApi.logEventMap(eventID, logValue);
    }


    /**
     * 统计事件
     *
     * @param eventID  事件ID
     * @param logValue 事件附加信息
     */
    public static void log(String eventID, List<Map<String, String>> logValue) {
        AnalysisApi.logEventList(eventID, logValue);
    }

    @Deprecated
    public static void log(Context context, String eventID) {
        // The context argument is ignored; this behaves exactly like log(eventID).
        AnalysisApi.logEventKey(eventID);
    }

    /**
     * * 统计事件
     *
     * @param eventID 事件ID
     * @param name    事件名称
     */
    @Deprecated
    public static void log(Context context, String eventID, String name) {
        AnalysisApi.logEventValue(eventID, name);
    }

    /**
     * 统计事件
     *
     * @param eventID  事件ID
     * @param logValue 事件附加信息
     */
    @Deprecated
    public static void log(Context context, String eventID, Map<String, String> logValue) {
        AnalysisApi.logEventMap(eventID, logValue);
    }

    /**
     * 统计事件
     *
     * @param eventID  事件ID
     * @param logValue 事件附加信息
     */
    @Deprecated
    public static void log(Context context, String eventID, List<Map<String, String>> logValue) {
        AnalysisApi.logEventList(eventID, logValue);
    }

    @Deprecated
    public static String getUserId(Context context) {
        // Context is ignored; the result is the same as getUserId().
        return getUserId();
    }

    public static String getUserId() {
        return AnalysisApi.getUserId();
    }

    public static String getProductId(Context context) {
        // The context is not used; the result is identical to getProductId().
        return AnalysisApi.getProductId();
    }

    /**
     * 屏蔽敏感信息获取
     */
    public static void disableAccessPrivacyInformation() {
        AnalysisApi.disableAccessPrivacyInformation();
    }

    public static void setCustomerId(String customerId) {
        AnalysisApi.setCustomerId(customerId);
    }

    public static String getCustomerId() {
        return AnalysisApi.getCustomerId();
    }

    /**
     * 获取aid
     */
    public static String getAid(Context context) {
        return AnalysisApi.getAid(context);
    }

    /**
     * 获取did
     */
    public static String getDid(Context context) {
        return AnalysisApi.getDid(context);
    }

    public static String getOpenId(Context context) {
        return AnalysisApi.getOpenId(context);
    }

    @Deprecated
    public static String getOpenId() {
        return AnalysisApi.getOpenId();
    }

    public static String getProductId() {
        return AnalysisApi.getProductId();
    }

    public static void registGetUserIdListener(GetUerIdListener listener) {
        // This is the same user-id listener registration that LoginManager uses to wait for a user
        // id before it sends a login.
        AnalysisApi.registGetUserIdListener(listener);
    }

    public static void unregistGetUserIdListener(GetUerIdListener listener) {
        AnalysisApi.unregistGetUserIdListener(listener);
    }

    public static void count(Context context, String keyId) {
        // Context is ignored; this is the same as count(keyId).
        AnalysisApi.count(keyId);
    }

    public static void count(String keyId) {
        AnalysisApi.count(keyId);
    }

    /**
     * 向统计设置参数
     */
    @Deprecated
    public static void setExtra(Context context, Map<String, String> params) {
        // Context is ignored; this is the same as setExtra(params).
        AnalysisApi.setExtra(params);
    }

    public static void setExtra(Map<String, String> params) {
        AnalysisApi.setExtra(params);
    }

    public static Map<String, String> getExtraMap() {
        return AnalysisApi.getExtraMap();
    }

    public static void clearExtra() {
        AnalysisApi.clearExtra();
    }

    public static void getConversionData(Map<String, Object> attributionData, AFConversionDataResultListener listener) {
        AnalysisApi.getConversionData(attributionData, listener);
    }

    public static void getConversionData(String conversionData, AFConversionDataResultListener listener) {
        AnalysisApi.getConversionData(conversionData, listener);
    }
}
