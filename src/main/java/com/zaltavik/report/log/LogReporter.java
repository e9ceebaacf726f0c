/*
 * Queues analytics log events as HTTP POST requests and sends them once a user id and a network
 * connection are available. Each reportLog entry point builds a parameter map through
 * fillCommonParams. It wraps the map in a ReportRequest, adds it to pendingRequests, echoes the
 * parameters to the optional ZFReportListener, then passes it to scheduleRequest. A request with
 * no user id registers for the user-id callback and waits. A request that finds the network down
 * waits for onNetworkChanged. Requests leave the queue when onResponse runs or when scheduling
 * gives up after the retry limit.
 */
package com.zaltavik.report.log;

import android.content.Context;
import android.text.TextUtils;

import com.zaltavik.analysis.basicdata.BaseRequest;
import com.zaltavik.analysis.basicdata.RequestCallback;
import com.zaltavik.analysis.connectivity.NetworkChangeListener;
import com.zaltavik.analysis.connectivity.NetworkMonitor;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.sdk.api.AnalysisApi;
import com.zaltavik.analysis.sdk.api.GetUerIdListener;
import com.zaltavik.analysis.strings.LazyStringCache;
import com.zaltavik.analysis.utils.AlyLog;
import com.zaltavik.analysis.utils.DeviceInfoUtils;
import com.zaltavik.analysis.utils.prefs.PrefsStore;
import com.zaltavik.zflog.ZFReportListener;
import com.calsario.config.ConfigLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Server log report
 *
 */
public class LogReporter {

    /**
     * Lazily created shared instance, returned by getInstance.
     */
    private static LogReporter instance;
    private ZFReportListener listener;
    /**
     * Holds requests that have not yet had a response or been given up. Adds and removes lock on
     * the list itself.
     */
    private ArrayList<ReportRequest> pendingRequests = new ArrayList<>();

    /**
     * Double-checked creation, so the class lock is only taken while the instance is still null.
     */
    public static LogReporter getInstance() {
        if (instance == null) {
            synchronized (LogReporter.class) {
                if (instance == null) {
                    instance = new LogReporter();
                }
            }
        }
        return instance;
    }

    public void setListener(ZFReportListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing when no listener has been set.
     */
    private void reportToListener(String key, String content) {
        if (listener != null) {
            listener.onReport(key, content);
        }
    }

    private void reportToListener(Map<String, String> paramesMap) {
        if (listener != null) {
            StringBuffer buffer = new StringBuffer();
            // The queue size already counts the request just added, because the callers run this
            // after the add. Each selected parameter follows as "key :value;", and a missing key
            // prints "null". The event name and device info are not included.
            buffer.append(LazyStringCache.QUEUE_SIZE_LABEL + pendingRequests.size() + ";")
                    .append(LazyStringCache.KEY_AD_ID + " :" + paramesMap.get(LazyStringCache.KEY_AD_ID) + ";")
                    .append(LazyStringCache.KEY_GOOGLE_ID + " :" + paramesMap.get(LazyStringCache.KEY_GOOGLE_ID) + ";")
                    .append(LazyStringCache.KEY_APP_ID + " :" + paramesMap.get(LazyStringCache.KEY_APP_ID) + ";")
                    .append(LazyStringCache.KEY_PS_ID + " :" + paramesMap.get(LazyStringCache.KEY_PS_ID) + ";")
                    .append(LazyStringCache.KEY_LOG_KEY + " :" + paramesMap.get(LazyStringCache.KEY_LOG_KEY) + ";")
                    .append(LazyStringCache.KEY_REFERRER + " :" + paramesMap.get(LazyStringCache.KEY_REFERRER) + ";")
                    .append(LazyStringCache.KEY_CHANNEL + " :" + paramesMap.get(LazyStringCache.KEY_CHANNEL) + ";")
                    .append(LazyStringCache.KEY_CONTENT + " :" + paramesMap.get(LazyStringCache.KEY_CONTENT) + ";");
            listener.onReport(LazyStringCache.REPORT_PARAMS, buffer.toString());
        }
    }

    /**
     * Check if log should be sent
     * @param request
     */
    protected void scheduleRequest(ReportRequest request) {
        // A request already in flight is skipped, so a network or user-id callback arriving
        // mid-send does not start a duplicate send.
        if (!request.isRunning()) {
            // A missing or empty user id defers the send. The request stays queued, and onSuccess
            // fills in the id and calls back into this method.
            if (!request.hasUserId()) {
                request.registerUserIdListener();

                AlyLog.info("logReportRequest() The userId is not exist, wait to send after got it");
                reportToListener(LazyStringCache.REPORT_WAIT_SEND,
                        "logReportRequest() The userId is not exist, wait to send after got it.");
                return;
            }

            // When offline, nothing happens here; the request stays queued until onNetworkChanged
            // reports a connection.
            if (AnalysisController.getInstance().isNetworkConnected()) {
                // The request is dropped only on this path or in onNetworkChanged, once
                // shouldRetry turns false.
                if (request.shouldRetry()) {
                    reportToListener(LazyStringCache.REPORT_WAIT_SEND,
                            "logReportRequest() start, left retry times: " + request.getRetryCount());
                    request.startRequest();
                } else {
                    reportToListener(LazyStringCache.REPORT_GIVE_UP,
                            "logReportRequest() give up after max retry times.");

                    removeRequest(request);
                }

            }
        }
    }

    protected void removeRequest(ReportRequest request) {
        synchronized (pendingRequests) {
            // The contains check makes removing an absent request a no-op, so onResponse can
            // safely follow a give-up.
            if (pendingRequests.contains(request)) {
                pendingRequests.remove(request);
            }
        }
    }

    public boolean reportLog(Context context, String eventName, String content, String logKey, String psId) {
        // Same as reportLogWithExtra with no extra map.
        return reportLogWithExtra(context ,eventName,  content,  logKey ,  psId, null);
    }


    /**
     * Always returns true, even when the send is deferred or later abandoned. The extra map is
     * flattened by mapToString under one key, and only when it is non-empty.
     */
    public boolean reportLogWithExtra(Context context, String eventName, String content, String logKey, String psId, HashMap<String, String> extraMap) {
        Map<String, String> params = new HashMap<>(14);
        fillCommonParams(params,context,logKey,psId);
        params.put(LazyStringCache.KEY_EVENT, eventName);
        params.put(LazyStringCache.KEY_CONTENT, content);

        if (extraMap != null && extraMap.size() > 0) {
            params.put(LazyStringCache.KEY_EXTRA, com.zaltavik.analysis.utils.DeviceInfo.mapToString(extraMap));
        }

        // The key is the content hash at this moment. Two calls with identical parameters get
        // equal keys. Later changes, such as onSuccess adding the user id, do not update it.
        int unique = params.hashCode();

        ReportRequest request = new ReportRequest(unique, params, 0);
        // Takes the same lock as removeRequest.
        synchronized (pendingRequests) {
            pendingRequests.add(request);
        }

        // The listener sees the parameters before any send is attempted.
        reportToListener(params);

        // 请求发送
        scheduleRequest(request);

        return true;
    }

    /**
     * Deprecated: gameId is not necessary any more,  use method {@link #reportLogSimple(Context, String, String, String)} instead
     * @param context
     * @param eventName
     * @param gameId no use
     * @param logKey
     * @param psId
     * @return
     */
    public boolean reportLogWithGameId(Context context,String eventName,String gameId , String logKey, String psId) {
        // The gameId argument is ignored; the event is sent exactly as reportLogSimple would send
        // it.
        if (ALYSDKConstant.debugLog) {
            AlyLog.info("Method deprecated, gameId is not necessary any more, use logReportRequest method without gameId");
        }
        return reportLogSimple(context,eventName, logKey, psId);
    }

    public boolean reportLogSimple(Context context, String eventName, String logKey, String psId) {
        return reportLogWithMap(context,eventName, logKey, psId,null);
    }

    /**
     * Like reportLogWithExtra, but no content parameter is put into the map.
     */
    public boolean reportLogWithMap(Context context, String eventName, String logKey, String psId,HashMap<String, String> extraMap) {
        Map<String, String> params = new HashMap<>(14);
        fillCommonParams(params,context,logKey,psId);
        params.put(LazyStringCache.KEY_EVENT, eventName);

        if (extraMap != null && extraMap.size() > 0) {
            params.put(LazyStringCache.KEY_EXTRA, com.zaltavik.analysis.utils.DeviceInfo.mapToString(extraMap));
        }

        int unique = params.hashCode();

        ReportRequest request = new ReportRequest(unique, params, 0);
        synchronized (pendingRequests) {
            pendingRequests.add(request);
        }

        reportToListener(params);

        // 请求发送
        scheduleRequest(request);

        return true;
    }

    /**
     * Missing ad ids become empty strings; logKey and psId go in as given, even when null.
     */
    private void fillCommonParams(Map<String, String> params, Context context ,String logKey , String psId) {
        // A new DeviceInfo is built for every event, so network type, locale and time zone reflect
        // the moment of the call.
        params.put(LazyStringCache.KEY_DEVICE_INFO, new DeviceInfo(context).toJson());
        params.put(LazyStringCache.KEY_VERSION, String.valueOf(AnalysisController.getInstance().getState().packageVersion));
        params.put(LazyStringCache.KEY_PACKAGE, context.getPackageName());
        // The user id may be null or empty here; scheduleRequest then waits for the user-id
        // callback.
        params.put(LazyStringCache.KEY_USER_ID, AnalysisController.getInstance().getState().userId);
        params.put(LazyStringCache.KEY_REFERRER, ConfigLoader.getReferrerUrl());
        params.put(LazyStringCache.KEY_CHANNEL, ConfigLoader.getChannel());
        // The ref value comes from the API's extra map, cast to String, and is "" when that key is
        // absent.
        params.put(LazyStringCache.KEY_REF, AnalysisApi.getExtraMap().containsKey(LazyStringCache.EXTRA_REF_KEY)
                ? (String) AnalysisApi.getExtraMap().get(LazyStringCache.EXTRA_REF_KEY) : "");

        String id = PrefsStore.getString(LazyStringCache.PREF_GOOGLE_AD_ID);
        params.put(LazyStringCache.KEY_AD_ID, id == null ? "" : id);

        id = PrefsStore.getString(LazyStringCache.PREF_GP_ID);
        params.put(LazyStringCache.KEY_GOOGLE_ID, id == null ? "" : id);

        params.put(LazyStringCache.KEY_APP_ID, AnalysisController.getInstance().getState().appKey);
        params.put(LazyStringCache.KEY_PS_ID, psId);
        params.put(LazyStringCache.KEY_LOG_KEY, logKey);
        params.put(LazyStringCache.KEY_UNIQUE, com.zaltavik.analysis.utils.DeviceInfo.getAppKey(context));
    }

    /**
     * One instance per event. It is its own request callback, a network listener and a user-id
     * listener, and it drives rescheduling through those callbacks.
     */
    private class ReportRequest extends BaseRequest implements NetworkChangeListener,
            RequestCallback, GetUerIdListener {
        public int initialRetryCount;
        public int key;
        public Map<String, String> params;

        public ReportRequest(int key, Map<String, String> params, int retryCount) {
            this.key = key;
            this.params = params;
            this.initialRetryCount = retryCount;

            // Registering in the constructor means every request gets network callbacks from
            // creation until onResponse removes it.
            NetworkMonitor.getInstance().addListener(this);
            setListener(this);
        }

        /**
         * A missing key, a null value and an empty string all count as no user id.
         */
        boolean hasUserId() {
            if (params != null && params.containsKey(LazyStringCache.KEY_USER_ID)) {
                return !TextUtils.isEmpty(params.get(LazyStringCache.KEY_USER_ID));
            }
            return false;
        }

        void registerUserIdListener() {
            AnalysisApi.registGetUserIdListener(this);
        }

        @Override
        public String getUrl() {
            // Every log request is posted to this single fixed HTTPS endpoint.
            return "https://ssl08.logs.example/p/ggdirect";
        }

        @Override
        public boolean isPost() {
            return true;
        }

        @Override
        public Map getParams() {
            return params;
        }

        @Override
        public String getUserAgent() {
            return DeviceInfoUtils.getUserAgent(
                    AnalysisController.getInstance().getContext());
        }

        @Override
        public boolean allowNullParams() {
            return false;
        }

        @Override
        public boolean shouldRetry() {
            // The bound is inclusive: a retry count of 3 still retries, while 4 does not. Both
            // scheduleRequest and onNetworkChanged check this method.
            return (getRetryCount() <= 3 && AnalysisController.getInstance().isNetworkConnected());
        }

        @Override
        public void onResponse(String content, int statusCode) {
            if (ALYSDKConstant.debugLog) {
                AlyLog.info("ZFLogReport complete: " + content);
            }
            reportToListener(LazyStringCache.REPORT_RESULT,
                    "result: " + content);
            // Any response, whatever its status code, ends the request. It leaves the queue and
            // stops receiving network callbacks.
            removeRequest(this);
            NetworkMonitor.getInstance().removeListener(this);
        }

        @Override
        public void onSuccess(String userId) {
            // Writing the id into this request's own map lets hasUserId pass when the request is
            // rescheduled below.
            this.params.put(LazyStringCache.KEY_USER_ID, userId);

            if (ALYSDKConstant.sDebugLog) {
                AlyLog.info("ZFLogReport getUserid: " + userId);
            }

            // Unregistering stops a later user-id callback from scheduling this request again.
            AnalysisApi.unregistGetUserIdListener(this);

            if (!isRunning()) {
                if (ALYSDKConstant.sDebugLog) {
                    AlyLog.info("ZFLogReport after getuser, request again!");
                }

                scheduleRequest(this);
            }
        }

        @Override
        public void onError(String content, int statusCode) {
        }


        /**
         * 监听网络变化
         *
         * @param connected
         * @param wifiConnected
         */
        @Override
        public void onNetworkChanged(boolean connected, boolean wifiConnected) {
            // Acts only on a transition to connected while not already sending. When retries are
            // exhausted, calling onResponse with the max-retry result reports the result to the
            // listener and removes the request, just as a server reply would.
            if (connected && !isRunning()) {
                if (ALYSDKConstant.sDebugLog) {
                    AlyLog.info("ZFLogReport after network ok, request again!");
                }

                if (shouldRetry()) {
                    scheduleRequest(this);
                } else {
                    onResponse(LazyStringCache.MAX_RETRY_RESULT, 0);
                }
            }
        }
    }
}
