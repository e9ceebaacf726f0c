/*
 * Loads an attribution config from a JSON file, caches its values and sends a one-time install
 * report. `loadConfig` reads the file from an absolute path or an app asset and takes a nested
 * JSON string from it. It stores the promotion flag, channel and referrer in `PrefsStore` and
 * keeps them in static fields. A true promotion flag starts `sendInstallIfNeeded`, which runs one
 * shared `InstallReporter` now or, through `networkListener`, when the network returns. Only a 200
 * response sets the sent flag, and once that flag is set `loadConfig` stops reading the file at
 * all.
 */
package com.calsario.config;

import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.zaltavik.analysis.basicdata.RequestCallback;
import com.zaltavik.analysis.connectivity.NetworkChangeListener;
import com.zaltavik.analysis.connectivity.NetworkMonitor;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.strings.LazyStringCache;
import com.zaltavik.analysis.utils.AlyLog;
import com.zaltavik.analysis.utils.prefs.PrefsStore;
import com.zaltavik.sdk.ALYAnalysis;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;

import org.json.JSONObject;

public class ConfigLoader {
    /**
     * 渠道号，归因数据
     */
    private static String channel;

    /**
     * In-memory copy of the value stored under KEY_REFERRER, filled lazily by `getReferrerUrl` or
     * written by `loadConfig`.
     */
    private static String referrerUrl;

    /**
     * Mirror of the stored flag only; `isApkPromotion` rereads `PrefsStore` on every call rather
     * than trusting this field.
     */
    private static boolean apkPromotion;

    private static String installSource;

    /**
     * Writes both the cache and the store, so `getChannel` still returns the value after the
     * process restarts.
     */
    private static void setChannel(String c) {
        channel = c;
        PrefsStore.save(LazyStringCache.KEY_CHANNEL, c);
    }

    public static String getChannel() {
        // An empty cache falls through to the store on every call until a non-empty value is
        // cached.
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        channel = PrefsStore.getString(LazyStringCache.KEY_CHANNEL);
        return channel;
    }

    public static String getReferrerUrl() {
        if (!TextUtils.isEmpty(referrerUrl)) {
            return referrerUrl;
        }
        referrerUrl = PrefsStore.getString(LazyStringCache.KEY_REFERRER);
        return referrerUrl;
    }

    private static void setReferrerUrl(String url) {
        referrerUrl = url;
        PrefsStore.save(LazyStringCache.KEY_REFERRER, url);
    }

    /**
     * Returns "unknow" when nothing is stored or decoding throws; otherwise the URL-decoded text,
     * so a stored "a%2Cb" becomes "a,b".
     */
    private static String getDecodedConfig() {
        String config = "unknow";
        try {
            String stored = PrefsStore.getString(LazyStringCache.KEY_ENCODED_CONFIG);
            if (!TextUtils.isEmpty(stored)) {
                config = URLDecoder.decode(stored);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return config;
    }

    /**
     * The "(not+set)" form is how the space in "(not set)" appears in form-encoded text. A null
     * campaign throws, because `equals` is called on it.
     */
    static boolean isInvalidChannel(String campaign) {
        return (campaign.equals(LazyStringCache.UNSET_CHANNEL) ||
                campaign.equals("(not set)") ||
                campaign.equals("(not+set)"));
    }

    /**
     * Same three-way check as `isInvalidChannel`, against UNSET_SOURCE; a null source also throws
     * here.
     */
    static boolean isInvalidSource(String source) {
        return (source.equals(LazyStringCache.UNSET_SOURCE) ||
                source.equals("(not set)") ||
                source.equals("(not+set)"));
    }

    /**
     * The single shared reporter. It is created in `sendInstallIfNeeded`, cleared in its response
     * callback, and restarted by `networkListener`.
     */
    private static InstallReporter installReporter;

    /**
     * Only the stored text "1" counts as true; null, empty, "0" or any other text gives false.
     */
    public static boolean isApkPromotion() {
        String promoVal = PrefsStore.getString(LazyStringCache.KEY_APK_PROMOTION);
        if (promoVal == null || promoVal.isEmpty()) {
            apkPromotion = false;
            return apkPromotion;
        }
        apkPromotion = promoVal.equals("1");
        return apkPromotion;
    }

    private static void setApkPromotion(boolean apkPromotion) {
        // This compares against the stored old value, so it must run before the save below. The
        // event's source is the second comma field of the decoded config: "x,store" gives
        // "channel_store", while "unknow" has no comma and leaves it empty.
        if (isApkPromotion() && !apkPromotion) {
            String source = "";
            String decodeConfig = getDecodedConfig();
            String[] subStr = decodeConfig.split(",");
            if (subStr.length >= 2) {
                source = subStr[1];
            }
            ALYAnalysis.log("D1", getChannel() + "_" + source);
        }
        ConfigLoader.apkPromotion = apkPromotion;
        PrefsStore.save(LazyStringCache.KEY_APK_PROMOTION, apkPromotion ? "1" : "0");
        // Only a true flag starts the install report; a false one just stores "0".
        if (ConfigLoader.apkPromotion) {
            sendInstallIfNeeded();
        }
    }

    public static void setInstallCount(int installCount) {
        PrefsStore.putInt(LazyStringCache.KEY_INSTALL_COUNT, installCount);
    }

    public static int getInstallCount(Context context) {
        return PrefsStore.getInt(LazyStringCache.KEY_INSTALL_COUNT);
    }

    public static String getInstallSource() {
        if (!TextUtils.isEmpty(installSource)) {
            return installSource;
        }
        installSource = PrefsStore.getString(LazyStringCache.KEY_INSTALL_SOURCE);

        return installSource;
    }

    /**
     * Stops early when the sent flag is "1", when there is no app key, or when a reporter is
     * already running. Otherwise it reuses or creates the reporter, sets its callback, starts it
     * if online, and registers for reconnects.
     */
    public static void sendInstallIfNeeded() {
        boolean isSend = false;
        String sentFlag = PrefsStore.getString(LazyStringCache.KEY_INSTALL_SENT);
        if (!TextUtils.isEmpty(sentFlag)) {
            if (sentFlag.equals("1")) {
                isSend = true;
            }
        }
        if (ALYSDKConstant.sDebugLog) {
            AlyLog.info("====> will sendInstall,isSend: " + isSend);
        }
        if (isSend) {
            return;
        }
        if (TextUtils.isEmpty(AnalysisController.getInstance().getState().appKey)) {
            return;
        }

        if (installReporter != null && installReporter.isRunning()) return;

        // Checks again under the class lock, so callers that race past the first null check still
        // share one reporter.
        if (installReporter == null) {
            synchronized (ConfigLoader.class) {
                if (installReporter == null) {
                    installReporter = new InstallReporter();
                }
            }
        }

        installReporter.setListener(new RequestCallback() {
            @Override
            public void onResponse(String result, int responseCode) {
                try {
                    if (ALYSDKConstant.sDebugLog) {
                        AlyLog.info("===> Reffer GetterTask result: " + result);
                    }
                    // The reporter is cleared on any response code, so the next
                    // `sendInstallIfNeeded` builds a fresh one. On a non-200 reply
                    // `networkListener` then sees null and cannot restart anything by itself.
                    synchronized (ConfigLoader.class) {
                        installReporter = null;
                    }
                    // Only a 200 resets both counters, marks the install as sent and unregisters
                    // the reconnect listener.
                    if (responseCode == 200) {
                        PrefsStore.save(LazyStringCache.KEY_INSTALL_RETRY_COUNT, "0");
                        PrefsStore.save(LazyStringCache.KEY_INSTALL_FAIL_COUNT, "0");
                        PrefsStore.save(LazyStringCache.KEY_INSTALL_SENT, "1");
                        NetworkMonitor.getInstance().removeListener(networkListener);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

            @Override
            public void onError(String error, int errorCode) {
            }
        });
        // When offline, the request is not started here; the listener registered below starts it
        // once connected.
        if (AnalysisController.getInstance().isNetworkConnected()) {
            installReporter.startRequest();
        }
        NetworkMonitor.getInstance().addListener(networkListener);
    }

    // Restarts a pending install report once the network is back
    private static NetworkChangeListener networkListener = new NetworkChangeListener() {
        @Override
        public void onNetworkChanged(boolean connected, boolean changed) {
            // Restarts only when connected, a reporter exists and is idle, and an app key is
            // present.
            if (connected) {
                if (installReporter != null && !installReporter.isRunning()) {
                    if (!TextUtils.isEmpty(AnalysisController.getInstance().getState().appKey)) {
                        if (ALYSDKConstant.sDebugLog) {
                            AlyLog.info("===> Reffer GetterTask will restart after network ok.");
                        }
                        installReporter.startRequest();
                    }
                }
            }
        }
    };

    public static void loadConfig() {
        // Without a context from `AnalysisController` the asset manager is unreachable, so nothing
        // is loaded.
        if (AnalysisController.getInstance().getContext() == null) {
            return;
        }
        boolean sendInstall = false;
        String sendInstallVal = PrefsStore.getString(LazyStringCache.KEY_INSTALL_SENT);
        if (sendInstallVal != null && sendInstallVal.equals("1")) {
            sendInstall = true;
        }
        // Once the install has been reported, the file is not read again, and channel and referrer
        // keep their stored values.
        if (sendInstall) {
            return;
        }
        String decodeConf = "";
        String sfConfig = readConfigFile(LazyStringCache.CONFIG_FILE_NAME, AnalysisController.getInstance().getContext().getResources());
        // `readConfigFile` returns null for a missing or unreadable file, and this check covers
        // that case.
        if (!TextUtils.isEmpty(sfConfig)) {
            try {
                JSONObject json = new JSONObject(sfConfig);
                // The outer object holds the real config as a JSON string, which is parsed a
                // second time below; `optString` gives "" when the key is absent.
                decodeConf = json.optString(LazyStringCache.KEY_CONFIG_CONTENT);
                if (!TextUtils.isEmpty(decodeConf)) {
                    JSONObject decodeJson = new JSONObject(decodeConf);
                    // `optBoolean` gives false when the key is missing, so an absent flag still
                    // reaches `setApkPromotion(false)`. That call runs before `setChannel`, so its
                    // log event and install report see the previously stored channel.
                    boolean apkPromotion = decodeJson.optBoolean(LazyStringCache.JSON_APK_PROMOTION);
                    setApkPromotion(apkPromotion);
                    String channel = decodeJson.optString(LazyStringCache.JSON_CHANNEL);
                    if (!TextUtils.isEmpty(channel)) {
                        setChannel(channel);
                    }

                    String referrer = decodeJson.optString(LazyStringCache.JSON_REFERRER);
                    if (!TextUtils.isEmpty(referrer)) {
                        setReferrerUrl(referrer);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Names starting with "/", "\" or the external storage root are opened as files; any other
     * name is opened from assets. Any exception logs a message and returns null.
     */
    private static String readConfigFile(String configFileName, Resources res) {
        try {
            boolean isRemoteFile = false;
            if (configFileName.startsWith("/") || configFileName.startsWith("\\") ||
                    configFileName.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                isRemoteFile = true;
            }
            InputStream input = isRemoteFile ? new FileInputStream(new File(configFileName))
                    : res.getAssets().open(configFileName);
            return readStream(input);
        } catch (Exception ex) {
            Log.i("===>", "Configuration file does not exist.");
        }
        return null;
    }

    /**
     * Copies the stream byte by byte, decodes it as UTF-8 and closes both streams in every case;
     * it returns null if reading or decoding fails.
     */
    private static String readStream(InputStream is) {
        String result = null;
        ByteArrayOutputStream bo = null;
        try {
            bo = new ByteArrayOutputStream();
            int i;
            while ((i = is.read()) != -1) {
                bo.write(i);
            }
            byte[] byteArray = bo.toByteArray();
            result = new String(byteArray, "UTF-8");
            // The regex turns each CRLF pair into LF, so "a\r\nb" becomes "a\nb"; a lone "\r" is
            // kept.
            result = result.replaceAll("\\r\\n", "\n");
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (bo != null) {
                try {
                    bo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
