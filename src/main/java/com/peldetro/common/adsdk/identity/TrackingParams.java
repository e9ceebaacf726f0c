package com.peldetro.common.adsdk.identity;

import android.content.Context;
import android.text.TextUtils;

import com.peldetro.common.BaseSdk;
import com.peldetro.common.adsdk.strings.IdentityCache;
import com.peldetro.common.tool.AccessPrivacyInfoManager;
import com.peldetro.common.tool.SdkLog;
import com.peldetro.common.tool.http.Hosts;
import com.peldetro.common.tool.http.HttpUtils;
import com.peldetro.common.tool.http.QueryBuilder;
import com.zaltavik.sdk.ALYAnalysis;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ad SDK's tracking: global params (identity, session, versions) and session params that
 * every event carries, and a builder for one event (its name and params) that is uploaded to the
 * report host in the background.
 */
public class TrackingParams {
    /**
     * Shared by every event for the life of the process and written from any thread.
     * ConcurrentHashMap refuses null values, which the put methods filter out.
     */
    public static final Map<String, String> globalParams = new ConcurrentHashMap<>();
    /**
     * Session params, dropped by clearSessionParams. The global params are kept.
     */
    public static final Map<String, String> extraParams = new ConcurrentHashMap<>();
    static final String KEY_EVENT = "event";

    private String event = "";
    private final Map<String, String> params = new HashMap<>();

    public static TrackingParams newInstance() {
        return new TrackingParams();
    }

    /** A new event builder; each event has its own, so events never overwrite each other. */
    public static TrackingParams getInstance() {
        return new TrackingParams();
    }

    public static void putGlobalParam(String key, String value) {
        // An empty key or a null value is ignored, not stored.
        if (!TextUtils.isEmpty(key) && value != null) {
            globalParams.put(key, value);
        }
    }

    public static void putParam(String key, String value) {
        if (!TextUtils.isEmpty(key) && value != null) {
            extraParams.put(key, value);
        }
    }

    public static void clearSessionParams() {
        extraParams.clear();
    }

    /** The app and device identity: package, channel, device key and advertising id. */
    public static void putIdentifiers() {
        Context context = BaseSdk.getAppContext();
        // Without a context nothing is written, and events go out without the identity params.
        if (context == null) {
            return;
        }
        putGlobalParam(IdentityCache.part18, context.getPackageName());
        putGlobalParam(IdentityCache.channelKey, ALYAnalysis.getProductId());
        putGlobalParam("did", DeviceInfo.getDeviceKey(context));
        putGlobalParam(IdentityCache.PARAM_ADVERTISING_ID, DeviceInfo.getAdvertisingIdOrEmpty(context));
    }

    /** Starts a session and records the app and system versions. */
    public static void initParams() {
        Context context = BaseSdk.getAppContext();
        // Every call starts a new session. Events built after it carry the new id.
        putGlobalParam(IdentityCache.sessionKey, UUID.randomUUID().toString());
        putGlobalParam("os_ver", DeviceInfo.getOsVersion());
        if (context != null) {
            putGlobalParam("app_ver", DeviceInfo.getVersionName(context));
        }
    }

    public TrackingParams setEvent(String name) {
        // Null becomes "", so the event key is always present in the upload.
        event = name == null ? "" : name;
        return this;
    }

    public TrackingParams event(String name) {
        return setEvent(name);
    }

    public TrackingParams setPage(String name) {
        return setEvent(name);
    }

    public TrackingParams setPageName(String name) {
        return setEvent(name);
    }

    /** Marks the event with the time it began. */
    public TrackingParams begin() {
        // Wall-clock milliseconds as a decimal string, for example "1700000000000".
        params.put("begin", String.valueOf(System.currentTimeMillis()));
        return this;
    }

    /** Names the event and adds the identity params to it. */
    public TrackingParams putIdentifiers(String name) {
        putIdentifiers();
        return setEvent(name);
    }

    public TrackingParams setParams(Map<String, String> map) {
        return addParams(map);
    }

    public TrackingParams addHashParams(Map<String, String> map) {
        return addParams(map);
    }

    public TrackingParams addParams(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                // Entries with a null key or value are skipped. The rest overwrite earlier params
                // of the same key.
                if (e.getKey() != null && e.getValue() != null) {
                    params.put(e.getKey(), e.getValue());
                }
            }
        }
        return this;
    }

    /** Uploads the event with the global and session params. */
    public void saveWithDefault() {
        uploadInBackground();
    }

    /** Uploads a message as an event of its own. */
    public void trackPage(String message) {
        setEvent(message).uploadInBackground();
    }

    /** Sends the event with the global and session params, without the advertising id once consent is denied. */
    public void uploadInBackground() {
        // Later maps win: event params over session params over globals. For example, global
        // "os_ver"="13" with event param "os_ver"="x" sends "x". The event name is put last, so a
        // param named "event" never replaces it.
        final Map<String, String> all = new HashMap<>(globalParams);
        all.putAll(extraParams);
        all.putAll(params);
        all.put(KEY_EVENT, event);
        // Consent is checked when the event is built, not when it is sent. The id is removed only
        // from this copy, and the global map keeps it.
        if (!AccessPrivacyInfoManager.isGetGaidAllowed(BaseSdk.getAppContext())) {
            all.remove(IdentityCache.PARAM_ADVERTISING_ID);
        }
        // The params are snapshotted in "all" before this point, so later changes to them do not
        // reach this upload. The log line reads the event field at run time.
        ThreadUtils.executeInBackground(new Runnable() {
            @Override
            public void run() {
                String body = new QueryBuilder().putAll(all).toString();
                String result = HttpUtils.post(Hosts.baseUrl + "report", body, DeviceInfo.getUserAgent(BaseSdk.getAppContext()));
                SdkLog.debug("tracking " + event + ": " + result);
            }
        });
    }
}
