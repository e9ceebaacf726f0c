/*
 * Builds the HTTP parameters for the register call. getParams gathers the device, install and open
 * ids, the SDK version code, an app sign made from the channel and app key, the priority, app
 * info, the product id and, when present, the advertising id. It then adds one entry holding a
 * device-details JSON encoded by SecureCodec. The map is built once and cached on the instance;
 * later calls only refetch the device id when it is missing or "__". Context and state come from
 * the AnalysisController singleton, and retries continue while fewer than six have run and the
 * network is connected.
 */
package com.zaltavik.analysis.basicdata.register;

import android.content.Context;
import android.text.TextUtils;

import com.zaltavik.analysis.analysiscore.BuildConfig;
import com.zaltavik.analysis.basicdata.BaseRequest;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.report.ServerUrls;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.strings.LazyStringCache;
import com.zaltavik.analysis.utils.AlyLog;
import com.zaltavik.analysis.utils.DeviceInfo;
import com.zaltavik.analysis.utils.DeviceInfoUtils;
import com.zaltavik.analysis.utils.crypto.SecureCodec;
import com.zaltavik.analysis.utils.prefs.PrefsStore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/*
* 代码架构为使用request模板，拼写http基参
* 1,getUrl(),当前request的url地址
* 2,getParams(),当前request的基参
* 3,shouldRetry(),当前request是否需要重试
* 4,getUserAgent(),当前request需要设置UA，可以实现它；替换掉默认的UA
* 5,allowNullParams(),默认不允许有空的value，如果这里设为true，那么NULL，或空字符串的key也会传给服务端
* */
public class RegisterRequest extends BaseRequest {
    /**
     * Parameter map built by the first getParams call and returned by every later call; null until
     * then.
     */
    private Map cachedValues;

	@Override
	public String getUrl() {
		// The URL is fetched from ServerUrls on each call rather than stored.
		return ServerUrls.getRegisterUrl();
	}

    @Override
    public Map getParams() {
        // Only the first call builds the map; the else branch below handles later calls.
        if (cachedValues == null) {
            // A false result is only logged and building goes on, so some values may come out
            // empty, as the message says.
            if (!LazyStringCache.ensureStringsLoaded()) {
                AlyLog.info("freshValues failed, exist empty values.");
            }
            // filled locally and only published once complete
            ConcurrentHashMap<String, String> values = new ConcurrentHashMap<String, String>();
            // The same controller context feeds every DeviceInfo lookup below.
            Context context = AnalysisController.getInstance().getContext();
            String did = DeviceInfo.getDeviceId(context);
            putIfNotEmpty(values, LazyStringCache.deviceIdKey, did);
            if (ALYSDKConstant.debugLog) {
				AlyLog.info("====> xxx, deviceid:" + did);
                AlyLog.info("====> xxx, deviceid:" + did);
            }
            putIfNotEmpty(values, LazyStringCache.installIdKey, DeviceInfo.getInstallId(context));
            // The prefs store is initialised before getOpenId is read, the same order
            // AnalysisApi.getOpenId(Context) uses.
            if (PrefsStore.isReady() == false) {
                PrefsStore.init(context);
            }
            String openId = DeviceInfo.getOpenId();
			if (ALYSDKConstant.debugLog) {
				AlyLog.info("====> xxx, openid:" + openId);
				AlyLog.info("====> xxx, openid:" + openId);
			}

            putIfNotEmpty(values, LazyStringCache.openIdKey, openId);
            // Sent as the version code, not ALYSDKConstant.SDK_VERSION.
            putIfNotEmpty(values, LazyStringCache.sdkVersionKey, String.valueOf(BuildConfig.VERSION_CODE));
            String apiKey = AnalysisController.getInstance().getState().appKey;
            // The app sign is derived from the controller's channel and app key; the same channel
            // is sent again as the product id below.
            putIfNotEmpty(values, LazyStringCache.appSignKey, DeviceInfo.buildAppSign(AnalysisController.getInstance().getState().channel, apiKey));
            int priInfo = AnalysisController.getInstance().getState().priority;
            
            // String.valueOf never yields an empty string, so a priority of 5 is sent as "5".
            putIfNotEmpty(values, LazyStringCache.priorityKey, String.valueOf(priInfo));
            putIfNotEmpty(values, LazyStringCache.appInfoKey, DeviceInfo.getAppInfo(context));
            String productId = AnalysisController.getInstance().getState().channel;
            putIfNotEmpty(values, LazyStringCache.productIdKey, productId);
            String gaid = DeviceInfo.getGaid(context);
			if (ALYSDKConstant.debugLog) {
				AlyLog.info("====> xxx, gaid:" + gaid);
				AlyLog.info("====> xxx, gaid:" + gaid);
				AlyLog.info("====> xxx, disable:" + AnalysisController.getInstance().getState().privacyDisabled);
				AlyLog.info("====> xxx, disable:" + AnalysisController.getInstance().getState().privacyDisabled);
			}
            // The advertising id key is added only when a non-empty id was read.
            if(!TextUtils.isEmpty(gaid)) {
                putIfNotEmpty(values, LazyStringCache.gaidKey, gaid);
            }

            // Any Throwable from a device getter or the encoder only leaves out the device payload
            // entry; the rest of the map is still cached below.
            try {
                JSONObject safeJsonObj = new JSONObject();

                // With privacy access disabled, the JSON holds only the time zone. Values prefixed
                // with "" become strings: a core count of 8 becomes "8", and a null result becomes
                // "null".
                if (!AnalysisController.getInstance().getState().privacyDisabled) {
                    safeJsonObj.put(LazyStringCache.manufacturerKey, DeviceInfo.getManufacturer());
                    safeJsonObj.put(LazyStringCache.modelKey, DeviceInfo.getModel());
                    safeJsonObj.put(LazyStringCache.screenResolutionKey, DeviceInfo.getScreenResolution(context));
                    safeJsonObj.put(LazyStringCache.screenDensityKey, DeviceInfo.getScreenDensity(context));
                    safeJsonObj.put(LazyStringCache.cpuAbiKey, DeviceInfoUtils.getCpuAbi());
                    safeJsonObj.put(LazyStringCache.cpuCoreCountKey, "" + DeviceInfoUtils.getCpuCoreCount());
                    safeJsonObj.put(LazyStringCache.totalMemoryKey, "" + DeviceInfoUtils.getTotalMemory(context));
                    safeJsonObj.put(LazyStringCache.gpuInfoKey, "" + DeviceInfoUtils.getGpuInfo(context));
                    safeJsonObj.put(LazyStringCache.carrierNameKey, DeviceInfoUtils.getCarrierName(context));
                    safeJsonObj.put(LazyStringCache.localeKey, "" + DeviceInfoUtils.getLocale());
                    safeJsonObj.put(LazyStringCache.availableMemoryKey, "" + DeviceInfoUtils.getAvailableMemory(context));
                    safeJsonObj.put(LazyStringCache.kernelVersionKey, "" + DeviceInfoUtils.getKernelVersion());
                    safeJsonObj.put(LazyStringCache.buildFingerprintKey, "" + DeviceInfoUtils.getBuildFingerprint());
                    safeJsonObj.put(LazyStringCache.totalStorageKey, "" + DeviceInfoUtils.getTotalStorage());
                    safeJsonObj.put(LazyStringCache.networkTypeKey, "" + DeviceInfo.getNetworkType(context));
                    safeJsonObj.put(LazyStringCache.availableStorageKey, "" + DeviceInfoUtils.getAvailableStorage());
                    safeJsonObj.put(LazyStringCache.uptimeKey, "" + DeviceInfoUtils.getUptime());
                    safeJsonObj.put(LazyStringCache.batteryLevelKey, "" + DeviceInfoUtils.getBatteryLevel(context));
                    safeJsonObj.put(LazyStringCache.firstInstallTimeKey, "" + DeviceInfoUtils.getFirstInstallTime(context));
                }
                safeJsonObj.put(LazyStringCache.timeZoneKey, DeviceInfo.getTimeZone());
                // The whole JSON text is encoded into a single parameter value instead of one
                // parameter per field.
                String devicePayload = SecureCodec.encodeDefault(safeJsonObj.toString());
                putIfNotEmpty(values, LazyStringCache.devicePayloadKey, devicePayload);
            } catch (Throwable ignore) {
                ignore.printStackTrace();
            }
            cachedValues = values;
        } else {
            // Later calls reuse the cached map, so changes to the advertising id, privacy flag or
            // channel after the first build are not picked up.
            Object value = cachedValues.get(LazyStringCache.deviceIdKey);
            // The device id is read again only when its entry is absent or equals "__"; the new
            // value is written into the cached map itself.
            if (value == null || "__".equals(value)) {
                String did = DeviceInfo.getDeviceId(AnalysisController.getInstance().getContext());
                putIfNotEmpty(cachedValues, LazyStringCache.deviceIdKey, did);
                if (ALYSDKConstant.debugLog) {
					AlyLog.info("====> xxx, deviceid:" + did);
                    AlyLog.info("====> xxx, deviceid:" + did);
                }
            }
        }
        return cachedValues;
    }

	@Override
	public String getUserAgent() {
		// Replaces the default user agent with the one DeviceInfoUtils builds from the controller
		// context.
		return DeviceInfoUtils.getUserAgent(AnalysisController.getInstance().getContext());
	}
	
	@Override
	public boolean shouldRetry() {
		// With a retry count of 5 and a connected network this returns true; with 6, or with no
		// connection, it returns false.
		return (getRetryCount() < 6 && AnalysisController.getInstance().isNetworkConnected());
	}
	
	@Override
	public boolean allowNullParams() {
		return false;
	}
}
