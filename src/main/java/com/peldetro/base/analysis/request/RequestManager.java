/*
 * Runs the config and user-id server requests, skips a new start while one is running, and
 * restarts unfinished ones when the app comes back to the foreground. Each request method returns
 * early while its request runs. Otherwise it reuses or creates the request object, installs a
 * callback and registers this manager with ListenerRegistry before starting. On success the
 * callback clears the field, so onStateChanged stops restarting that request; a failure leaves the
 * field set, so the next foreground event tries again. Config results go to
 * AnalysisCore.handleConfig, while user-id results are parsed here, broadcast within the app and
 * stored in AnalysisCore.
 */
package com.peldetro.base.analysis.request;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.peldetro.base.analysis.core.AnalysisCore;
import com.peldetro.base.analysis.lifecycle.state.ActivityStateListener;
import com.peldetro.base.analysis.lifecycle.state.ListenerRegistry;
import com.peldetro.base.analysis.tracking.common.DebugFlags;
import com.peldetro.base.analysis.tracking.common.EventTracker;
import com.peldetro.base.analysis.identifier.DebugLog;
import com.peldetro.base.analysis.identifier.storage.StorageUtils;
import com.peldetro.base.analysis.request.config.ConfigRequest;
import com.peldetro.base.analysis.request.userid.UserIdRequest;
import com.peldetro.base.analysis.strings.StringCache;

import org.json.JSONObject;

public class RequestManager implements ActivityStateListener {

    /**
     * Non-null means a config request has been started and has not yet succeeded; onStateChanged
     * reads this to decide what to restart.
     */
    ConfigRequest configRequest;
    UserIdRequest userIdRequest;

    public void requestConfig() {
        if (configRequest != null && configRequest.isRunning()) {
            return;
        }

        if (configRequest == null) {
            configRequest = new ConfigRequest();
        }
        configRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(String result, int code) {
                // Cleared first, so a later requestConfig builds a new request and onStateChanged
                // no longer restarts this one.
                configRequest = null;
                AnalysisCore.getInstance().handleConfig(result);
            }

            // Does nothing; the request object is kept, so onStateChanged starts it again on the
            // next foreground change.
            @Override
            public void onFailure(String error, int code) {
            }
        });
        ListenerRegistry.getInstance().register(this);
        configRequest.start();
    }

    public void requestUserId() {
        // Any Throwable from setup or start is swallowed, so a failure here starts no request and
        // reports no event.
        try {
            if (userIdRequest != null && userIdRequest.isRunning()) {
                return;
            }

            if (userIdRequest == null) {
                userIdRequest = new UserIdRequest();
            }

            userIdRequest.setCallback(new RequestCallback() {
                @Override
                public void onSuccess(String result, int code) {
                    userIdRequest = null;

                    if (DebugFlags.debugEnabled) {
                        DebugLog.log("UserId onHttpRequestCompleted: " + result);
                    }

                    // An empty result is ignored and reports neither the success nor the failure
                    // event.
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject userIdObj = new JSONObject(result);
                            // getBoolean throws if the key is missing or is not a boolean; the
                            // catch then reports failure.
                            boolean success = userIdObj.getBoolean(StringCache.KEY_SUCCESS);
                            if (success) {
                                String userId = userIdObj.getString(StringCache.KEY_USER_ID);
                                Context context = AnalysisCore.getInstance().getContext();
                                // setPackage limits the broadcast to receivers in this app's own
                                // package.
                                Intent userIdIntent = new Intent(StringCache.ACTION_USER_ID)
                                        .setPackage(context.getPackageName())
                                        .putExtra(StringCache.EXTRA_USER_ID, userId);
                                context.sendBroadcast(userIdIntent);
                                if (!StorageUtils.isSaved()) {
                                    StorageUtils.save(context);
                                }
                                AnalysisCore.getInstance().setUserId(userId);
                                // This is read after the broadcast and setUserId, so when the code
                                // key is missing the user id is already published and stored
                                // before the catch reports failure.
                                int statusCode = userIdObj.getInt(StringCache.KEY_CODE);
                                if (statusCode == 200) {
                                    StorageUtils.put(StringCache.KEY_STORAGE, "");
                                } else {
                                    StorageUtils.put(StringCache.KEY_STORAGE, "");
                                }
                                EventTracker.report(StringCache.CATEGORY_USER_ID, StringCache.MSG_USER_ID_OK);
                            } else {
                                EventTracker.report(StringCache.CATEGORY_USER_ID, StringCache.MSG_USER_ID_FAILED);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            EventTracker.report(StringCache.CATEGORY_USER_ID, StringCache.MSG_USER_ID_FAILED);
                        }
                    }
                }

                @Override
                public void onFailure(String error, int code) {
                }
            });

            ListenerRegistry.getInstance().register(this);
            userIdRequest.start();
        } catch (Throwable t) {

        }
    }

    /**
     * Only the foreground flag is used, and inputMethodShown is ignored. The fields are cleared on
     * success, so only requests that ended without success get started again.
     */
    @Override
    public void onStateChanged(boolean foreground, boolean inputMethodShown) {
        // restart pending requests that are not running
        if (foreground) {
            if (userIdRequest != null && !userIdRequest.isRunning()) {
                userIdRequest.start();
            }
            if (configRequest != null && !configRequest.isRunning()) {
                configRequest.start();
            }
        }
    }
}
