/*
 * Sends one login trace request per login type to a fixed HTTPS endpoint and logs a report event
 * for each attempt. Each public entry point posts doLogin onto the analysis controller's handler.
 * doLogin builds a parameter map, wraps it in a LoginTask stored under its type, and hands it to
 * tryRun. tryRun holds a task back until a user id exists, sends it when the network is connected,
 * and closes it out when no retry is left. The task calls tryRun again from its user-id and
 * network callbacks, and onResponse resends until the reply is a success or the retries run out.
 */
package com.zaltavik.login;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.zaltavik.analysis.basicdata.BaseRequest;
import com.zaltavik.analysis.basicdata.RequestCallback;
import com.zaltavik.analysis.strings.LazyStringCache;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.connectivity.NetworkChangeListener;
import com.zaltavik.analysis.connectivity.NetworkMonitor;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.sdk.api.AnalysisApi;
import com.zaltavik.analysis.sdk.api.GetUerIdListener;
import com.zaltavik.analysis.utils.AlyLog;
import com.zaltavik.analysis.utils.DeviceInfo;
import com.zaltavik.analysis.utils.DeviceInfoUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class LoginManager {
    private static LoginManager instance;
    /**
     * Keyed by login type, so each type has at most one pending task. It is created on the first
     * doLogin and then read and changed by tryRun and the task callbacks.
     */
    private Map<String, LoginTask> tasks;

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    public void guestLogin(final String playerId) {
        Handler handler = AnalysisController.getInstance().getHandler();
        // Without a handler from the controller the login is dropped with no log or exception;
        // every entry point below does the same.
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                doLogin(LazyStringCache.LOGIN_TYPE_GUEST, "", playerId);
            }
        });
    }

    public void commonLogin(final String type, final String playerId, final String openToken) {
        // The type becomes the task map key, so an empty type is refused here before anything is
        // posted.
        if (TextUtils.isEmpty(type)) {
            AlyLog.info("commonLogin(), type can't be null and empty.");
            return;
        }
        Handler handler = AnalysisController.getInstance().getHandler();
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                doLogin(type, openToken, playerId);
            }
        });
    }

    /**
     * The fbToken parameter is ignored; the Facebook login type is always used.
     */
    public void facebookLogin(final String playerId, final String fbToken, final String fbTokenType) {
        Handler handler = AnalysisController.getInstance().getHandler();
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The token type, not the token, is sent as the account parameter.
                doLogin(LazyStringCache.LOGIN_TYPE_FACEBOOK, fbTokenType, playerId);
            }
        });
    }

    public void alternateLogin(final String playerId, final String account) {
        Handler handler = AnalysisController.getInstance().getHandler();
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                doLogin(LazyStringCache.LOGIN_TYPE_ALTERNATE, account, playerId);
            }
        });
    }

    public void portalLogin(final String playerId, final String portalId) {
        Handler handler = AnalysisController.getInstance().getHandler();
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                doLogin(LazyStringCache.LOGIN_TYPE_PORTAL, portalId, playerId);
            }
        });
    }

    private void doLogin(String type, String account, String loginId) {
        Context context = AnalysisController.getInstance().getContext();
        if (context == null) {
            // This runs on the handler thread, so the exception surfaces there and not in the
            // caller of the login method.
            throw new IllegalArgumentException(
                    "context is null, AnalysisSDK is not inited successfully,please init again.");
        }
        if (tasks != null) {
            LoginTask task = tasks.get(type);
            // tryRun returns true only when the existing task is now waiting for a user id or has
            // just been sent. In that case the task is kept and the arguments of this call are not
            // used.
            if (task != null && tryRun(task)) {
                return;
            }
            // The task replaced below stops listening for the network.
            if (task != null) {
                NetworkMonitor.getInstance().removeListener(task);
            }
        }
        Map params = new HashMap();
        params.put(LazyStringCache.PARAM_PACKAGE_NAME, context.getPackageName());
        params.put(LazyStringCache.PARAM_LOGIN_ID, loginId);
        params.put(LazyStringCache.PARAM_LOGIN_TYPE, type);
        params.put(LazyStringCache.PARAM_ACCOUNT, account);
        params.put(LazyStringCache.PARAM_PLATFORM, LazyStringCache.PLATFORM_VALUE);
        // The registered user id; if it is still empty, tryRun waits for one instead of sending.
        params.put(LazyStringCache.PARAM_USER_ID,
                AnalysisController.getInstance().getState().userId);

        // Retry the device id lookup up to three times
        String deviceId = DeviceInfo.getDeviceId(context);
        // Example: with no device id at first, the loop sleeps 200 ms and asks again for i = 1, 2
        // and 3, then breaks at i = 4. That is at most three retries and about 600 ms of blocking
        // on the handler thread. An interrupt only cuts one sleep short, and the id may still be
        // empty when stored.
        int i = 0;
        while (TextUtils.isEmpty(deviceId)) {
            i++;
            if (i > 3) {
                break;
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
            }
            deviceId = DeviceInfo.getDeviceId(context);
        }
        params.put(LazyStringCache.PARAM_DEVICE_ID, deviceId);
        params.put(LazyStringCache.PARAM_DEVICE_MODEL, DeviceInfo.getDeviceModel(context));
        params.put(LazyStringCache.PARAM_APP_VERSION, "" + DeviceInfo.getAppVersionCode(context));
        params.put(LazyStringCache.PARAM_RESERVED, "0.0");

        // Constructing the task already subscribes it to network changes, so every task built here
        // has to be removed from the monitor later.
        LoginTask task = new LoginTask(params, type);
        if (tasks == null) {
            tasks = new ConcurrentHashMap();
        }
        // This replaces any earlier task for the same type; that task's listener was removed
        // above.
        tasks.put(type, task);
        // The result is ignored here. A task that cannot start now waits for a user-id or network
        // callback to call tryRun again.
        tryRun(task);
    }

    /**
     * Returns true only when the task was parked on the user-id listener or a request was started.
     * False means the task was already running, the network is down, or the task was closed out.
     */
    private boolean tryRun(LoginTask task) {
        if (task == null) {
            return false;
        }
        // A running task is left alone and reported as false, so doLogin replaces it with a new
        // task.
        if (!task.isRunning()) {
            // Nothing is sent without a user id; the task subscribes for the id, and onSuccess
            // calls back in here once it arrives.
            if (!task.hasUserId()) {
                task.registerListener();
                return true;
            }
            // When offline nothing happens here; the task stays in the map, and its network
            // listener tries again on reconnect.
            if (AnalysisController.getInstance().isNetworkConnected()) {
                // shouldRetry also logs a "0" report each time it returns true, so this check can
                // itself emit an event.
                if (task.shouldRetry()) {
                    task.startRequest();
                    return true;
                } else {
                    // The map is keyed by login type, so this removes the task by its own entry.
                    tasks.remove(task.loginType);
                    NetworkMonitor.getInstance().removeListener(task);
                    // No retry is left, so this is the final result.
                    reportLogin(task.loginType, true);
                }
            }
        }
        return false;
    }

    /**
     * The result flag is "1" when no further retry will follow and "0" when a retry is about to
     * happen. It marks whether the attempt is final, not whether the login succeeded.
     */
    private void reportLogin(String loginType, boolean notRetry) {
        Map map = new HashMap(2);
        map.put(LazyStringCache.REPORT_KEY_TYPE, loginType);
        map.put(LazyStringCache.REPORT_KEY_RESULT, notRetry ? "1" : "0");
        AnalysisApi.logEventMap(LazyStringCache.EVENT_LOGIN_REPORT, map);
    }

    /**
     * One login attempt for a single type. It acts at once as the HTTP request, its response
     * callback, the network listener and the user-id listener.
     */
    private class LoginTask extends BaseRequest implements NetworkChangeListener, RequestCallback,
            GetUerIdListener {
        Map<String, String> params;
        String loginType;

        LoginTask(Map params, String type) {
            this.params = params;
            loginType = type;
            // The constructor subscribes to network changes; the listener is removed on a final
            // completed response, when no retry is left, or when a new task replaces this one.
            NetworkMonitor.getInstance().addListener(this);
            setListener(this);
        }

        /**
         * A missing key and an empty value both count as no user id.
         */
        boolean hasUserId() {
            if (params != null && params.containsKey(LazyStringCache.PARAM_USER_ID)) {
                return !TextUtils.isEmpty(params.get(LazyStringCache.PARAM_USER_ID));
            }
            return false;
        }

        void registerListener() {
            AnalysisApi.registGetUserIdListener(this);
        }

        @Override
        public boolean isPost() {
            return true;
        }

        @Override
        public String getUrl() {
            return "https://accountkit.example/v1.0/account/trace";
        }

        @Override
        public Map getParams() {
            return params;
        }

        @Override
        public boolean allowNullParams() {
            return false;
        }

        @Override
        public String getUserAgent() {
            return DeviceInfoUtils.getUserAgent(AnalysisController.getInstance().getContext());
        }

        @Override
        public boolean shouldRetry() {
            // Example: with the retry count at 4 and the network up, this returns true and logs a
            // "0" report. With the count at 5, or with the network down, it returns false and logs
            // nothing.
            boolean retry = (getRetryCount() < 5)
                    && (AnalysisController.getInstance().isNetworkConnected());
            if (retry) {
                reportLogin(loginType, false);
            }
            return retry;
        }

        @Override
        public void onSuccess(String userId) {
            if (params != null) {
                // The id goes into the same map the request sends, so hasUserId is true when
                // tryRun runs again.
                params.put(LazyStringCache.PARAM_USER_ID, userId);
                // The listener is unregistered before the retry so that a later user-id callback
                // does not start a second attempt.
                AnalysisApi.unregistGetUserIdListener(this);
                if (ALYSDKConstant.debugLog) {
                    AlyLog.info("LoginAccount after userid ok, try do again!");
                }
                tryRun(this);
            }
        }

        @Override
        public void onNetworkChanged(boolean networkAvailable, boolean wifiEnabled) {
            // Only a gain of connectivity triggers a retry, and tryRun skips the task if it is
            // already running.
            if (networkAvailable) {
                if (ALYSDKConstant.sDebugLog) {
                    AlyLog.info("LoginAccount after network ok, try do again!");
                }
                tryRun(this);
            }
        }

        @Override
        public void onError(String error, int statusCode) {
        }

        @Override
        public void onResponse(String content, int statusCode) {
            if (ALYSDKConstant.debugLog) {
                AlyLog.info("LoginAccount onHttpRequestCompleted: " + content);
            }
            // The task leaves the map before any retry, so a later login of the same type builds a
            // fresh task even while this one is still resending.
            tasks.remove(loginType);
            // These checks only trigger an early retry; when no retry is allowed, the content
            // still goes through the JSON check below. Each retry increments the count before
            // resending, and that is what finally makes shouldRetry return false.
            if ((TextUtils.isEmpty(content))
                    || (content.startsWith(LazyStringCache.RESPONSE_ERROR_PREFIX))
                    || (content.startsWith(LazyStringCache.RESPONSE_EXCEPTION_PREFIX))
                    || ("null".equals(content))) {
                if (shouldRetry()) {
                    incrementRetryCount();
                    startRequest();
                    return;
                }
            }
            // Success needs a JSON object whose code is 200 and whose message equals the success
            // constant. Any parse error is caught and leaves success false.
            boolean success = false;
            try {
                JSONObject jsonObject = new JSONObject(content);
                int code = jsonObject.optInt(LazyStringCache.JSON_KEY_CODE);
                if (code == 200) {
                    String msg = jsonObject.optString(LazyStringCache.JSON_KEY_MESSAGE);
                    if ((msg != null) && (msg.equals(LazyStringCache.MESSAGE_SUCCESS))) {
                        success = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if ((!success) && (shouldRetry())) {
                incrementRetryCount();
                startRequest();
                return;
            }
            // Final path, reached both on success and on a failure with no retry left: the task
            // stops listening for the network, and the "1" report marks it as done.
            NetworkMonitor.getInstance().removeListener(this);
            reportLogin(loginType, true);
        }
    }
}
