/*
 * Reads the Play install referrer with at most one connection at a time and stores what it finds
 * through PrefsStore. report() starts the connection and the listener's callbacks run save() and
 * done(). The static client field, guarded by the class lock, stops a second connection from
 * starting until the first finishes or drops. The install report itself waits on a user id
 * listener that save() registers.
 */
package com.calsario.channel;

import android.content.Context;
import android.text.TextUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.calsario.config.ConfigLoader;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.sdk.api.GetUerIdListener;
import com.zaltavik.analysis.strings.LazyStringCache;
import com.zaltavik.analysis.utils.AlyLog;
import com.zaltavik.analysis.utils.prefs.PrefsStore;

/**
 * Reads the store's install referrer once, keeps its pairs and source where the install report
 * reads them, marks the referrer as reported and sends the install report with it once the user id
 * is known.
 */
public class InstallReferrerReporter {
    static final String KEY_REPORTED = "SHARE_HANCE_KEY_INSTALL_REPORT";
    /**
     * Non-null while a connection is open or pending. report() and done() both lock the class, so
     * a second call returns early until done() clears this field.
     */
    private static InstallReferrerClient client;

    public static synchronized void report() {
        Context context = AnalysisController.getInstance().getContext();
        if (context == null || client != null) {
            return;
        }
        final InstallReferrerClient connecting = InstallReferrerClient.newBuilder(context).build();
        // Set before startConnection, so a call made while setup is still pending sees it and
        // returns.
        client = connecting;
        connecting.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                try {
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        save(connecting.getInstallReferrer().getInstallReferrer());
                    } else if (responseCode == InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED) {
                        // Marks the referrer reported without storing anything or registering the
                        // user id listener. Any other response code leaves the flag as it was.
                        PrefsStore.putBoolean(KEY_REPORTED, true);
                    } else {
                        AlyLog.info("install referrer unavailable: " + responseCode);
                    }
                } catch (Exception e) {
                    AlyLog.error("install referrer: " + e);
                } finally {
                    // Runs even when reading or saving throws, so the client is released and a
                    // later report() can connect again.
                    connecting.endConnection();
                    done();
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                done();
            }
        });
    }

    private static synchronized void done() {
        client = null;
    }

    /** Keeps the referrer ("k=v&k=v"), its source, and sends the install report. */
    static void save(String referrer) {
        // A null or empty referrer skips storing but still sets the flag and registers the
        // listener below.
        if (!TextUtils.isEmpty(referrer)) {
            PrefsStore.save(LazyStringCache.PREF_REFERRERS, referrer);
            PrefsStore.save(LazyStringCache.PREF_REFERRERS_MATCH, "1");
            for (String pair : referrer.split(LazyStringCache.REFERRER_PAIR_SEPARATOR)) {
                // The limit of 2 keeps any further separators inside the value. Only the key is
                // trimmed, and a later matching pair overwrites an earlier source.
                String[] kv = pair.split(LazyStringCache.REFERRER_KEY_VALUE_SEPARATOR, 2);
                if (kv.length == 2 && kv[0].trim().equals(LazyStringCache.KEY_REFERRER_SOURCE)) {
                    PrefsStore.save(LazyStringCache.KEY_INSTALL_SOURCE, kv[1]);
                }
            }
        }
        PrefsStore.putBoolean(KEY_REPORTED, true);
        // The install report needs the user id, so it goes once registration has given one.
        AnalysisController.getInstance().registGetUserIdListener(new GetUerIdListener() {
            @Override
            public void onSuccess(String userId) {
                // Removing itself first keeps this listener from sending the install again on a
                // later user id.
                AnalysisController.getInstance().unregistGetUserIdListener(this);
                ConfigLoader.sendInstallIfNeeded();
            }
        });
    }
}
