/*
 * Static facade over the AnalysisController singleton. The start overloads hand the context, key,
 * product id, flag and callback to the controller. Each event method follows the same path: it
 * logs a session timestamp first if the controller says a refresh is due, then drops the event if
 * its key is disabled. Otherwise it encodes the value through EventSqlHelper, builds a
 * high-priority EventRecord with a type code and enqueues it. The id getters read from DeviceInfo
 * or controller state, and the extra map lives in controller state, created lazily under the class
 * lock.
 */
package com.zaltavik.analysis.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import com.zaltavik.analysis.basicdata.conversion.AFConversionDataResultListener;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.event.EventLevel;
import com.zaltavik.analysis.event.EventRecord;
import com.zaltavik.analysis.event.EventSqlHelper;
import com.zaltavik.analysis.strings.LazyStringCache;
import com.zaltavik.analysis.utils.AlyLog;
import com.zaltavik.analysis.utils.DeviceInfo;
import com.zaltavik.analysis.utils.prefs.PrefsStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AnalysisApi {

    /**
     * All the start overloads reach one controller start; the others pass true for the
     * loadInternal flag, or null for the callback, when it is left out.
     */
    public static void start(Context context, String apiKey, String productId, boolean loadInternal, InitCallback callback) {
        AnalysisController.getInstance().start(context, apiKey, productId, loadInternal, callback);
    }

    public static void enalbeDebugMode(boolean logEnabled) {
        // Sets the static flag that every debug-only log call here and in RegisterRequest checks.
        ALYSDKConstant.debugLog = logEnabled;
    }

    public static void start(Context context, String apiKey, String productId, InitCallback callback) {
        AnalysisController.getInstance().start(context, apiKey, productId, true, callback);
    }

    public static void start(Context context, String apiKey, String productId, boolean loadInternal) {
        AnalysisController.getInstance().start(context, apiKey, productId, loadInternal, null);
    }

    public static void start(Context context, String apiKey, String productId) {
        AnalysisController.getInstance().start(context, apiKey, productId, true, null);
    }

    public static void logEventKey(String eventKey) {
        // The session check runs before the enabled check, so a disabled key can still trigger a
        // session timestamp.
        if (AnalysisController.getInstance().shouldRefresh()) {
            logSessionTimestamp();
        }
        if (AnalysisController.getInstance().isEventEnabled(eventKey) == false) return;

        if (ALYSDKConstant.debugLog) {
            AlyLog.info("logEvent key: " + eventKey);
        }
        // Type code 3 carries the key only, with a null value.
        EventRecord event = EventSqlHelper.createEventRecord(eventKey, 3, EventLevel.ALYEventLevel_High_Prority, null);
        AnalysisController.getInstance().enqueueEvent(event);
    }

    public static void logEventValue(String eventKey, String eventValue) {
        if (AnalysisController.getInstance().shouldRefresh()) {
            logSessionTimestamp();
        }
        if (AnalysisController.getInstance().isEventEnabled(eventKey) == false) return;

        // A null or empty input is sent as "" with type code 4. A non-empty input is encoded
        // first, and the event is dropped if encoding returns an empty result.
        String value = "";
        if (TextUtils.isEmpty(eventValue) == false) {
            value = EventSqlHelper.encodeBounded(eventValue);
            if (TextUtils.isEmpty(value)) return;
        }
        if (ALYSDKConstant.debugLog) {
            AlyLog.info("logEvent key: " + eventKey + ", value: " + eventValue);
        }
        EventRecord event = EventSqlHelper.createEventRecord(eventKey, 4, EventLevel.ALYEventLevel_High_Prority,
                value);
        AnalysisController.getInstance().enqueueEvent(event);
    }

    public static void logEventMap(String eventKey, Map<String, String> map) {
        // A single map is wrapped in a one-element list, so it is stored with type code 5 like any
        // list event.
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        list.add(map);
        logEventList(eventKey, list);
    }

    public static void logEventList(String eventKey, List<Map<String, String>> list) {
        if (AnalysisController.getInstance().shouldRefresh()) {
            logSessionTimestamp();
        }
        if (AnalysisController.getInstance().isEventEnabled(eventKey) == false) return;

        String value = EventSqlHelper.serializeList(list);
        // A non-null list that serializes to empty is dropped; a null list goes on with whatever
        // serializeList returned.
        if (list != null && TextUtils.isEmpty(value)) return;

        if (ALYSDKConstant.debugLog) {
            AlyLog.info("logEvent key: " + eventKey + ", value: " + list);
        }
        EventRecord event = EventSqlHelper.createEventRecord(eventKey, 5, EventLevel.ALYEventLevel_High_Prority,
                value);
        AnalysisController.getInstance().enqueueEvent(event);
    }

    public static void count(String eventKey) {
        if (AnalysisController.getInstance().shouldRefresh()) {
            logSessionTimestamp();
        }
        if (AnalysisController.getInstance().isEventEnabled(eventKey) == false) return;

        String value = EventSqlHelper.encodeBounded("1");
        // The event is dropped only on a null encoding, unlike logEventValue, which also drops an
        // empty one.
        if (value == null) return;

        EventRecord event = EventSqlHelper.createEventRecord(eventKey, 6, EventLevel.ALYEventLevel_High_Prority,
                value);
        // The creation time is overwritten with DeviceInfo.getDate() after the record is built.
        event.time = DeviceInfo.getDate();
        AnalysisController.getInstance().enqueueEvent(event);
    }

    public static void logSessionTimestamp() {
        // The current time in milliseconds is the value, encoded the same way as other event
        // values.
        String value = EventSqlHelper.encodeBounded(System.currentTimeMillis() + "");
        EventRecord event = EventSqlHelper.createEventRecord(LazyStringCache.sessionEventKey, 4, EventLevel.ALYEventLevel_High_Prority, value);
        AnalysisController.getInstance().enqueueEvent(event);
        // The event is enqueued without any isEventEnabled check, and the controller's refresh
        // time is recorded afterwards.
        AnalysisController.getInstance().updateRefreshTime();
    }

    public static void disableAccessPrivacyInformation() {
        AnalysisController.getInstance().disableAccessPrivacyInformation();
    }

    public static void setCustomerId(String userId) {
        AnalysisController.getInstance().setCustomerId(userId);
    }

    public static String getCustomerId() {
        return AnalysisController.getInstance().getCustomerId();
    }

    public static String getAid(Context context) {
        try {
            return DeviceInfo.getAid(context);
        } catch (Throwable th) {
            // Any Throwable from the lookup turns into an empty string for the caller.
            return "";
        }
    }

    public static String getDid(Context context) {
        String devId = "";
        try {
            devId =  DeviceInfo.getDid(context);
        } catch (Throwable th) {}
        // Stays "" when DeviceInfo.getDid throws.
        return devId;
    }

    public static String getOpenId(Context context) {
        // If the store is not ready and no context is given, "" is returned without reading the
        // open id.
        if(PrefsStore.isReady()) {
            return DeviceInfo.getOpenId();
        }
        
        if(context != null) {
            PrefsStore.init(context);
            return DeviceInfo.getOpenId();
        }
        
        return "";
    }

    public static String getOpenId() {
        // Does not initialise the prefs store, so it relies on an earlier start or on
        // getOpenId(Context).
        return DeviceInfo.getOpenId();
    }

    public static String getUserId() {
        return AnalysisController.getInstance().getState().userId;
    }

    public static String getProductId() {
        // The product id is the controller's channel, the same value RegisterRequest sends.
        return AnalysisController.getInstance().getState().channel;
    }

    public static void registGetUserIdListener(GetUerIdListener l) {
        AnalysisController.getInstance().registGetUserIdListener(l);
    }

    public static void unregistGetUserIdListener(GetUerIdListener l) {
        AnalysisController.getInstance().unregistGetUserIdListener(l);
    }

    public static void clearExtra() {
        // No-op if the map was never created; clear empties the existing instance, so maps already
        // handed out by getExtraMap see the change.
        if(AnalysisController.getInstance().getState().extraConfig != null)
        AnalysisController.getInstance().getState().extraConfig.clear();
    }

    public static void setExtra(Map<String, String> extra) {
        // Null or empty input returns early, so the map is never created for it.
        if(extra == null || extra.size() == 0) {
            return;
        }
        // Lazily created as a ConcurrentHashMap so putAll can run alongside readers; created
        // under the lock, so callers racing here share one map.
        synchronized (AnalysisApi.class) {
            if(AnalysisController.getInstance().getState().extraConfig == null) {
                AnalysisController.getInstance().getState().extraConfig = new ConcurrentHashMap<String, String>();
            }
        }
        // putAll runs after the lock is released, and keys already present are overwritten.
        AnalysisController.getInstance().getState().extraConfig.putAll(extra);
    }

    public static Map<String, String> getExtraMap() {
        synchronized (AnalysisApi.class) {
            if(AnalysisController.getInstance().getState().extraConfig == null) {
                AnalysisController.getInstance().getState().extraConfig = new ConcurrentHashMap<String, String>();
            }
        }
        // Returns the live map held in controller state, so a caller's writes change the extras
        // directly.
        return AnalysisController.getInstance().getState().extraConfig;
    }

    public static void getConversionData(Map<String, Object> value, AFConversionDataResultListener listener) {
        // A map argument goes to requestConversionData, while the String overload below goes to
        // requestConversion.
        AnalysisController.getInstance().requestConversionData(value, listener);
    }

    public static void getConversionData(String conversionData, AFConversionDataResultListener listener) {
        AnalysisController.getInstance().requestConversion(conversionData, listener);
    }
}
