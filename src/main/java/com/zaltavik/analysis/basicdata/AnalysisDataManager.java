/*
 * Runs three background requests built on BasePoster: fetching event configuration, registering
 * for a user id, and posting attribution data whose result goes to a caller's listener. Each
 * request object is kept in a field, so a call made while that request is running starts nothing
 * new. The config and register callbacks clear their field only when a response arrives, so a
 * request that failed stays held and onNetworkChanged starts it again once connectivity returns.
 * Callbacks run on the poster's worker thread and pass results to AnalysisController, PrefsStore
 * and a package-scoped broadcast.
 */
package com.zaltavik.analysis.basicdata;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zaltavik.analysis.basicdata.config.EventConfigRequest;
import com.zaltavik.analysis.basicdata.conversion.AFConversionDataResultListener;
import com.zaltavik.analysis.basicdata.conversion.ConversionRequest;
import com.zaltavik.analysis.basicdata.register.RegisterRequest;
import com.zaltavik.analysis.connectivity.NetworkChangeListener;
import com.zaltavik.analysis.connectivity.NetworkMonitor;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.event.EventSqlHelper;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.sdk.api.AnalysisApi;
import com.zaltavik.analysis.strings.LazyStringCache;
import com.zaltavik.analysis.utils.AlyLog;
import com.zaltavik.analysis.utils.prefs.PrefsStore;

import org.json.JSONObject;

public class AnalysisDataManager implements NetworkChangeListener {

    /**
     * A null field means no request is pending. registerRequest and configRequest are cleared only
     * in onResponse, so after an error they keep a stopped instance for onNetworkChanged to
     * restart; conversionRequest is never cleared and is replaced on the next call once it stops.
     */
    RegisterRequest registerRequest;
    ConversionRequest conversionRequest;
    EventConfigRequest configRequest;

    public void requestConfig() {
        if(configRequest == null || !configRequest.isRunning()) {
            // A stopped instance left over from an earlier error is reused rather than rebuilt,
            // and its listener is replaced below either way.
            if(configRequest == null) {
                configRequest = new EventConfigRequest();
            }
            configRequest.setListener(new RequestCallback() {
                @Override
                public void onResponse(String response, int bodyRst) {
                    // Clearing the field first means a later network change will not resend the
                    // config once a response has arrived.
                    configRequest = null;
                    AnalysisController.getInstance().saveConfig(response);
                }

                @Override
                public void onError(String errMsg, int response) {
                }
            });
            // Subscribes to connectivity changes so a failed request can be retried when the
            // network returns; this runs on every call that starts a request.
            NetworkMonitor.getInstance().addListener(this);
            configRequest.startRequest();
        }
    }

    public void requestUserId() {
        try {
            if (registerRequest == null || !registerRequest.isRunning()) {
                if (registerRequest == null) {
                    registerRequest = new RegisterRequest();
                }
                registerRequest.setListener(new RequestCallback() {
                    @Override
                    public void onResponse(String response, int bodyRst) {
                        // Cleared on any response, even one whose JSON fails to parse below, so a
                        // request that got an answer is never resent on a network change.
                        registerRequest = null;
                        if (ALYSDKConstant.sDebugLog) {
                            AlyLog.info("UserId onHttpRequestCompleted: " + response);
                        }
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject json_result = new JSONObject(response);
                                // The boolean under this key chooses between the success path,
                                // which stores the user id, and logging the failure event value.
                                if (json_result.getBoolean(LazyStringCache.cachedString154)) {
                                    //成功
                                    String userId = json_result.getString(LazyStringCache.cachedString104);
                                    Context context = AnalysisController.getInstance().getContext();
                                    // setPackage limits delivery to receivers in this app's own
                                    // package.
                                    context.sendBroadcast(new Intent(LazyStringCache.cachedString077)
                                            .setPackage(context.getPackageName())
                                            .putExtra(LazyStringCache.cachedString078, userId));

                                    // PrefsStore must be initialised before save, and this
                                    // callback may run before anything else has initialised it.
                                    if (!PrefsStore.isReady()) {
                                        PrefsStore.init(context);
                                    }

                                    AnalysisController.getInstance().setUserId(userId);

                                    int result_code = json_result.getInt(LazyStringCache.cachedString211);
                                    // Stores "1" for a result code of 200 and "0" for any other
                                    // code; a missing key throws into the catch below, skipping
                                    // this save and the event log after the user id is already
                                    // set.
                                    PrefsStore.save(LazyStringCache.cachedString060, result_code == 200 ? "1" : "0");

                                    AnalysisApi.logEventValue(LazyStringCache.cachedString152, LazyStringCache.cachedString079);
                                } else {
                                    AnalysisApi.logEventValue(LazyStringCache.cachedString152, LazyStringCache.cachedString080);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(String errMsg, int response) {
                    }
                });
                NetworkMonitor.getInstance().addListener(this);
                registerRequest.startRequest();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Checks the raw attribution string, encodes it and posts it, then reports either the
     * extracted campaign value through onSuccess or a reason through onFail. Rejected input only
     * logs an error and returns without calling the listener.
     */
    public void fetchConversionData(String conversionData, final AFConversionDataResultListener listener) {

        if (listener == null) {
            AlyLog.error("AFConversionDataResultListener should not be null");
            return;
        }

        if (TextUtils.isEmpty(conversionData)) {
            AlyLog.error("conversionData should not be null or empty");
            return;
        }
        // A plain substring test: any non-empty string containing "af_status" passes, whether or
        // not it is JSON.
        if (!conversionData.contains("af_status")) {
            AlyLog.error("conversionData invalidated");
            return;
        }

        if(ALYSDKConstant.debugLog) {
            AlyLog.info("orignal conversion data "+conversionData);
        }

        // Encoding happens before the request is built. A new ConversionRequest carries this
        // data whenever none is running; while one runs, this data is not sent.
        conversionData = EventSqlHelper.encodeBounded(conversionData);

        if(ALYSDKConstant.debugLog) {
            AlyLog.info("encode conversion data "+conversionData);
        }

        // A fresh instance is built on each call here because the data is passed through the
        // constructor.
        if (conversionRequest == null || !conversionRequest.isRunning()) {
            conversionRequest = new ConversionRequest(conversionData);
            conversionRequest.setListener(new RequestCallback() {
                @Override
                public void onResponse(String json, int httpCode) {
                    try {

                        // Success needs HTTP 200, a JSON code of 200 and a data field; anything
                        // else becomes an onFail message naming the step that failed.
                        if (httpCode == 200) {

                            JSONObject jsonObject = new JSONObject(json);
                            int code = jsonObject.optInt(LazyStringCache.cachedString217);
                            if(code == 200) {
                                if(jsonObject.has("data")) {
                                    // data and then SCTYPE_CAMPAIGN_OUT are read as strings and
                                    // parsed again, so each must hold JSON text; a missing key or
                                    // bad text throws and ends in onFail.
                                    JSONObject data = new JSONObject(jsonObject.getString("data"));
                                    data = new JSONObject(data.getString("SCTYPE_CAMPAIGN_OUT"));
                                    String result = data.getString("val");
                                    listener.onSuccess(result);
                                } else {
                                    listener.onFail("no date in json");
                                }
                            } else {
                                listener.onFail("error code in json : " + code);
                            }
                        } else {
                            listener.onFail("get data with error : " + httpCode);
                        }

                    } catch (Exception e) {
                        listener.onFail("erro Json : " + e.getMessage());
                    }

                }

                @Override
                public void onError(String errMsg, int httpCode) {
                    // The code is the HTTP status, 0 when the exchange threw before one was read,
                    // or -400 when the URL was empty.
                    listener.onFail(httpCode + " : " + errMsg);
                }
            });
            conversionRequest.startRequest();
        }

    }

    @Override
    public void onNetworkChanged(boolean isConnected, boolean available) {
        if(isConnected) {
            if (registerRequest != null && !registerRequest.isRunning()) {
                registerRequest.startRequest();
            }
            if (configRequest != null && !configRequest.isRunning()) {
                configRequest.startRequest();
            }
        }
    }
}
