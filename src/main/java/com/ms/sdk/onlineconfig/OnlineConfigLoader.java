/*
 * Fetches the online configuration on a background thread. It waits briefly for a session
 * parameter, builds a URL and query from the shared tracking parameters, and posts them. On a
 * status-200 reply it caches the whole response to a file before handing the data field to the
 * callback. Empty replies, other statuses and any thrown error all go to callback.onFailed, and
 * every callback runs on the background thread, not on the caller's.
 */
package com.ms.sdk.onlineconfig;

import android.text.TextUtils;

import com.ms.sdk.MsSDK;
import com.ms.sdk.request.callback.Callback;
import com.ms.sdk.string.AdsStrTable;
import com.peldetro.common.adsdk.identity.TrackingParams;
import com.peldetro.common.adsdk.identity.DeviceInfo;
import com.peldetro.common.adsdk.identity.ThreadUtils;
import com.peldetro.common.adsdk.strings.IdentityCache;
import com.peldetro.common.tool.SdkLog;
import com.peldetro.common.tool.device.FileUtil;
import com.peldetro.common.tool.http.HttpUtils;
import com.peldetro.common.tool.http.QueryBuilder;

import org.json.JSONObject;

public class OnlineConfigLoader {


    public static void fetchOnlineConfig(final Callback<String> callback) {

        ThreadUtils.executeInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    long start = System.currentTimeMillis();
                    // The loop re-checks every 100 ms and stops after about 500 ms, so the request
                    // can still be sent with the session parameter empty.
                    boolean isEmpty = TextUtils.isEmpty(TrackingParams.globalParams.get(IdentityCache.sessionKey));
                    // 最多等待 500ms，直到会话参数就绪
                    while (isEmpty  && System.currentTimeMillis() - start < 500) {
                        isEmpty = TextUtils.isEmpty(TrackingParams.globalParams.get(IdentityCache.sessionKey));

                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                        }
                    }

                    // The URL values are read from globalParams only after the wait, so a session
                    // value that arrives during the wait is included; a missing key appends the
                    // text null.
                    String urlStr = InitUrl.getInitUrl() + AdsStrTable.ADS_URL_SPLIT_AND_PKG_EQ
                            +   TrackingParams.globalParams.get(IdentityCache.part18)
                            + IdentityCache.separator + TrackingParams.globalParams.get(IdentityCache.channelKey);
                    // Global parameters, then extra parameters, go into one query; the same string
                    // is both appended to the URL after "&" and sent as the POST body.
                    String request = new QueryBuilder().putAll(TrackingParams.globalParams).putAll(TrackingParams.extraParams)
                            .toString();
                    SdkLog.logInfo("getOnlieConfig, request : " + request);

                    SdkLog.logInfo("getOnlieConfig,     url : " + urlStr);
                    SdkLog.logInfo("getOnlieConfig, encoded request : " + request);

                    String result = HttpUtils.post(urlStr + "&" + request, request, DeviceInfo.getUserAgent(MsSDK.getContext()));
                    // An empty or null reply reports failure with a null error, so callers must
                    // accept onFailed(null).
                    if(TextUtils.isEmpty(result)) {
                        callback.onFailed(null);
                        return;
                    }

                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        // optInt gives 0 when status is missing or not numeric, which takes the
                        // failure branch, as any value other than 200 does.
                        int status = jsonObject.optInt(AdsStrTable.ADS_CFG_KEY_NAME_status);
                        if(status != 200) {
                            callback.onFailed(new RuntimeException(AdsStrTable.WRONG_APPKEY_CODE + " status :" + status));
                        }else{
                            // The full raw response, not only the data field, is written before
                            // onSuccess; an exception thrown from onSuccess is caught below and
                            // also reaches onFailed.
                            FileUtil.writeFile(MsSDK.getContext(),  AdsStrTable.ONLINE_CONFIG, result);
                            // optString gives an empty string when data is absent, so onSuccess
                            // can receive "".
                            String data = jsonObject.optString(AdsStrTable.ADS_CFG_KEY_NAME_data);
                            callback.onSuccess(data);
                        }
                    } else {
                        callback.onFailed(null);
                    }
                } catch (Throwable t) {
                    // Any Throwable, including a JSON parse error, is wrapped in an Exception so
                    // the callback gets a single type.
                    callback.onFailed(new Exception(t));
                }
            }
        });
    }

}
