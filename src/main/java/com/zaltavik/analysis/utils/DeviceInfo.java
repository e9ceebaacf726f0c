/*
 * Gathers the device, app and network facts that the analytics requests send, mostly by reading
 * Build, system services and the package manager at each call. Ids that must stay the same across
 * calls are kept in PrefsStore: the install id and open id are created as random 32-character hex
 * strings on first use, and the advertising id is fetched once per process on a background thread
 * and read back from the store. The session id is made once per process when the class loads.
 * File, hashing and JSON helpers for the rest of the SDK sit here too.
 */
package com.zaltavik.analysis.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.calsario.config.ConfigLoader;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.zaltavik.analysis.analysiscore.BuildConfig;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.strings.LazyStringCache;
import com.zaltavik.analysis.utils.prefs.PrefsStore;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Device, app and network facts for the analytics requests, and the ids that the SDK keeps: the
 * install id and open id are made once and kept in the SDK's preferences.
 */
public class DeviceInfo {
    private static final String PREF_INSTALL_ID = "aly_install_id";
    private static final String PREF_OPEN_ID = "aly_open_id";
    private static final AtomicBoolean adIdFetch = new AtomicBoolean();
    /**
     * Made once when the class loads, so every call in one process gets the same 32-character id,
     * and a new process gets a new one.
     */
    private static final String SESSION_ID = UUID.randomUUID().toString().replace("-", "");

    public static String getAid(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The Android id, or the install id where the device has none. */
    public static String getDeviceId(Context context) {
        String id = getAid(context);
        // An empty or missing Android id falls back to the install id, which is created on first
        // use.
        return TextUtils.isEmpty(id) ? getInstallId(context) : id;
    }

    public static String getDid(Context context) {
        return getDeviceId(context);
    }

    /**
     * Synchronized so that two threads on first use cannot each create and save a different id.
     */
    public static synchronized String getInstallId(Context context) {
        return storedId(context, PREF_INSTALL_ID);
    }

    public static synchronized String getOpenId() {
        return storedId(AnalysisController.getInstance().getContext(), PREF_OPEN_ID);
    }

    private static String storedId(Context context, String key) {
        // The store is set up here if needed; with a null context and no ready store, the read
        // below goes ahead regardless.
        if (!PrefsStore.isReady() && context != null) {
            PrefsStore.init(context);
        }
        String id = PrefsStore.getString(key);
        // Empty or missing means first use: a UUID without dashes is saved and returned, and later
        // calls read it back.
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            PrefsStore.save(key, id);
        }
        return id;
    }

    /** The Google advertising id that was stored for the SDK, or "". */
    public static String getGaid(Context context) {
        return getAdvertisingId(context);
    }

    /** The stored advertising id; the first call fetches it once from Play services, off the main thread. */
    public static String getAdvertisingId(Context context) {
        // compareAndSet lets only one call per process start the fetch; the flag is never cleared,
        // so a failed fetch is not tried again until the next process.
        if (context != null && adIdFetch.compareAndSet(false, true)) {
            final Context app = context.getApplicationContext();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        PrefsStore.save(LazyStringCache.PREF_GOOGLE_AD_ID, AdvertisingIdClient.getAdvertisingIdInfo(app).getId());
                    } catch (Exception e) {
                        AlyLog.error("advertising id: " + e);
                    }
                }
            }).start();
        }
        // The fetch runs on its own thread, so the first call usually returns the value saved by
        // an earlier run, or "" if none.
        String id = PrefsStore.getString(LazyStringCache.PREF_GOOGLE_AD_ID);
        return id == null ? "" : id;
    }

    public static String getAppId(Context context) {
        return context.getPackageName();
    }

    public static String getAppKey(Context context) {
        // Reads the app key from the controller's state, so it is "" until that state holds one.
        String key = AnalysisController.getInstance().getState().appKey;
        return key == null ? "" : key;
    }

    public static String getStoreSuffix(Context context) {
        return context.getPackageName();
    }

    public static String getAppInfo(Context context) {
        // For example, package com.a.b with version name 1.2 gives "com.a.b_1.2".
        return context.getPackageName() + "_" + DeviceInfoUtils.getVersionName(context);
    }

    public static String getDeviceModel(Context context) {
        return getModel();
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getScreenResolution(Context context) {
        return getScreenWidth(context) + "x" + getScreenHeight(context);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = DeviceInfoUtils.getDisplayMetrics(context);
        return metrics == null ? 0 : metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = DeviceInfoUtils.getDisplayMetrics(context);
        return metrics == null ? 0 : metrics.heightPixels;
    }

    public static double getScreenDensity(Context context) {
        return DeviceInfoUtils.getScreenDensity(context);
    }

    /** The referrer that the install referrer report stored, or "". */
    public static String getInstallReferrer(Context context) {
        String referrer = PrefsStore.getString(LazyStringCache.PREF_REFERRERS);
        return referrer == null ? "" : referrer;
    }

    /** Where the install came from: the referrer's source, else the installing store, else organic. */
    public static String getSourceParam(Context context) {
        // The referrer's source comes first; when it is empty, the installing store's package is
        // used, and when both are empty the result is "organic".
        String source = ConfigLoader.getInstallSource();
        if (TextUtils.isEmpty(source)) {
            try {
                source = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            } catch (Exception e) {
                source = null;
            }
        }
        return TextUtils.isEmpty(source) ? "organic" : source;
    }

    public static String getSessionId() {
        return SESSION_ID;
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public static String getTimezone() {
        return getTimeZone();
    }

    public static long getDate() {
        return System.currentTimeMillis();
    }

    public static int getVersionCode(Context context) {
        return DeviceInfoUtils.getVersionCode(context);
    }

    public static int getAppVersionCode(Context context) {
        return getVersionCode(context);
    }

    public static int getLibraryVersion() {
        return BuildConfig.VERSION_CODE;
    }

    public static int getOsApiLevel() {
        return Build.VERSION.SDK_INT;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    /** The active network's ConnectivityManager type, or -1 with none. */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that is present but not connected counts as none, giving -1.
        return info == null || !info.isConnected() ? -1 : info.getType();
    }

    public static String getConnectionType(Context context) {
        int type = getNetworkType(context);
        // Any connected type other than Wi-Fi, such as Ethernet, is reported as "mobile".
        return type == -1 ? "none" : type == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            // Finds this process by pid and compares its name with the package name; a secondary
            // process such as "pkg:remote" gives false.
            for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
                if (process.pid == Process.myPid()) {
                    return context.getPackageName().equals(process.processName);
                }
            }
        }
        // When the process list is missing or holds no entry for this pid, the process counts as
        // the main one.
        return true;
    }

    /**
     * Tells whether a class can be loaded by name; only ClassNotFoundException is caught.
     */
    public static boolean isReferrerClientAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** The hex MD5 of the product id and the app key, which the server checks at registration. */
    public static String buildAppSign(String productId, String apiKey) {
        try {
            // The two parts are joined without a separator before hashing, so ("ab", "c") and
            // ("a", "bc") give the same sign.
            byte[] digest = MessageDigest.getInstance("MD5").digest((productId + apiKey).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps bytes of 0x80 and above positive, and %02x pads each one
                // to two digits, so the result always has 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String mapToString(HashMap<String, String> map) {
        // A null map gives "", not "{}".
        return map == null ? "" : new JSONObject(map).toString();
    }

    public static String readFile(File file) {
        if (file == null || !file.exists()) {
            return "";
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // Sized from the file's length; files over 2 GB would overflow the int cast.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            // read may fill only part of the buffer, so the loop continues until the buffer is
            // full or the stream ends.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            // Only the bytes actually read are decoded, so a file that shrank while being read
            // gives its shorter text.
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    public static void writeFile(String content, File file) {
        // Replaces any existing content; a null content or an unwritable file is logged, not
        // thrown.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            AlyLog.error("writeFile " + file + ": " + e);
        }
    }
}
