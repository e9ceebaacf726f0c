/*
 * Static helpers that collect device, app, network and identifier values for ad use. Most getters
 * wrap platform calls in try/catch and return a fallback such as "", "-1", "l", "unkown" or 0
 * instead of throwing. The user agent, device key and advertising id are cached in static fields
 * shared by all callers. `init` starts `loadAdvertisingId`, which resolves the GAID or OAID on a
 * background pool when privacy settings allow and saves it in `SharedPrefs`.
 * `getAdvertisingIdOrEmpty` then reads that saved value. `getDeviceKeyOrDefault` reflects a key
 * only after `getDeviceKey` has run.
 */
package com.peldetro.common.adsdk.identity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.peldetro.base.analysis.identifier.GaidProvider;
import com.peldetro.base.analysis.identifier.OaidFetcher;
import com.peldetro.common.tool.AccessPrivacyInfoManager;
import com.peldetro.common.tool.device.CpuInfo;
import com.peldetro.common.tool.device.StorageInfo;
import com.peldetro.common.adsdk.strings.IdentityCache;
import sdk.analysis.bridge.AnalysisBridge;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {

    private static String userAgent = "";
    /**
     * Set once so the main-looper load in `loadUserAgent` is posted at most once; it is never
     * reset.
     */
    private static boolean userAgentLoading;

    private static String imei;

    /**
     * Written by the background task in `loadAdvertisingId` and overwritten on each
     * `getAdvertisingIdOrEmpty` call that has a context.
     */
    private static String advertisingId;

    /**
     * Set only by `getDeviceKey`; `getDeviceKeyOrDefault` reports "-1" until then.
     */
    private static String deviceKey;

    public static String getBrand() { return Build.BRAND; }
    public static String getModel() { return Build.MODEL; }
    public static String getBuildId() { return "Build/" + Build.ID; }

    /**
     * Landscape, undefined or square orientation, and any exception, all yield "l"; only portrait
     * yields "p".
     */
    public static String getOrientation(Context context) {
        try {
            int orientation = context.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                return "p";
            }
        } catch (Throwable e) {
        }

        return "l";
    }

    public static String getLocale(Context context) {
        try {
            Locale locale = context.getResources().getConfiguration().locale;
            // `Locale.toString` gives forms such as "en_US"; any failure yields "".
            return locale.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getDefaultLocale() {
        try {
            Locale locale = Locale.getDefault();
            return locale.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * No active network gives "none"; types other than Wi-Fi and mobile, or any exception, give
     * "unkown".
     */
    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                return "none";
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return "wifi";
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return "mobile";
            }
        } catch (Throwable ignored) {
        }
        return "unkown";
    }

    public static String getPackageName(Context context) {
        try {
            return context.getPackageName();
        } catch (Throwable t) {
            return "";
        }
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo =
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Throwable t) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo packageInfo =
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Throwable t) {
            return 0;
        }
    }

    /**
     * Always returns a new object; if the lookup fails, its fields keep their initial values
     * instead of throwing.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        try {
            WindowManager windowManager =
                    (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(metrics);
        } catch (Throwable ignore) {
        }
        return metrics;
    }

    public static String getScreenWidth(Context context) {
        try {
            return "" + getDisplayMetrics(context).widthPixels;
        } catch (Throwable t) {
            return "";
        }
    }

    public static String getScreenHeight(Context context) {
        try {
            return "" + getDisplayMetrics(context).heightPixels;
        } catch (Throwable t) {
            return "";
        }
    }

    public static long getAvailableStorageMb() {
        // Integer division truncates to whole megabytes, so 1,572,864 bytes gives 1.
        return StorageInfo.getAvailableBytes() / (1024 * 1024);
    }

    public static long getTotalStorageMb() {
        return StorageInfo.getTotalBytes() / (1024 * 1024);
    }

    public static long getTotalMemoryMb(Context context) {
        long mem = 0;
        // `MemoryInfo.totalMem` exists only from API 16, so older devices report 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            mem = info.totalMem / (1024 * 1024);
        }
        return mem;
    }

    public static String getOsVersion() {
        try {
            StringBuilder version = new StringBuilder();
            String release = Build.VERSION.RELEASE;
            // For example, a RELEASE of "13" gives "Android 13".
            version.append("Android ").append(release);
            return version.toString();
        } catch (Throwable t) {
            return "";
        }
    }

    /**
     * Returns false for a null context, no active network, or any exception.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            if (context != null) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info != null) {
                    return info.isAvailable();
                }
            }
        } catch (Throwable ignore) {
        }
        return false;
    }

    public static boolean isAdPackageInstalled(Context context) {
        return isPackageInstalled(IdentityCache.AD_PACKAGE_NAME, context);
    }

    /**
     * Returns "-1" whenever the field is null or empty.
     */
    public static String getImei() {
        if (TextUtils.isEmpty(imei)) {
            return "-1";
        }
        return imei;
    }

    public static String getDeviceKeyOrDefault() {
        if (TextUtils.isEmpty(deviceKey)) {
            return "-1";
        }
        return deviceKey;
    }

    /**
     * Stores the key in the field that getDeviceKeyOrDefault reads. The fallback is used when the
     * primary key is empty or throws. Never returns null.
     */
    public static String getDeviceKey(Context context) {
        // Clearing first means a key from an earlier call never survives a failed lookup. While
        // this call runs, `getDeviceKeyOrDefault` may briefly report "-1".
        deviceKey = "";
        try {
            deviceKey = AnalysisBridge.getDeviceToken(context);
        } catch (Throwable t) {
        }

        if (TextUtils.isEmpty(deviceKey)) {
            try {
                deviceKey = AnalysisBridge.getAnalysisIdOrEmpty();
            } catch (Throwable t) {
            }
        }

        // Either lookup may leave null, so the value is normalised here to keep the no-null
        // promise.
        if (deviceKey == null) {
            deviceKey = "";
        }
        return deviceKey;
    }

    public static String getIdentifier(Context context) {
        // Unlike `getDeviceKey`, this passes through any exception from the bridge.
        return AnalysisBridge.fetchAnalysisId(context);
    }

    /**
     * Does nothing when the context is null, GAID access is not allowed, or an id is already
     * saved; otherwise it resolves the id on the secondary pool.
     */
    public static void loadAdvertisingId(final Context context) {
        if (context != null) {
            /*Permission Control*/
            if (!AccessPrivacyInfoManager.isGetGaidAllowed(context)) {
                return;
            }
            advertisingId = SharedPrefs.getString(context, IdentityCache.KEY_ADVERTISING_ID);
            if (!TextUtils.isEmpty(advertisingId)) {
                return;
            }
            ThreadUtils.executeOnSecondaryPool(new Runnable() {
                @Override
                public void run() {
                    //判断google play services是否可用
                    Class<?> clientClass = null;
                    try {
                        // Only checks that the class is on the classpath; `GaidProvider` may still
                        // return an empty id at runtime.
                        clientClass = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
                    } catch (Throwable ignored) {

                    }
                    try {
                        if (clientClass != null) {
                            advertisingId = GaidProvider.getGaid(context);//google play可用，用google
                        }
                        // The OAID is used when the GAID class is missing or the GAID came back
                        // empty.
                        if (TextUtils.isEmpty(advertisingId)) {
                            advertisingId = OaidFetcher.fetchOaid(context).getOaid();
                        }
                        // An empty result is saved too, and since the early return above only
                        // skips on a non-empty value, a later call tries again. If either provider
                        // throws, nothing is saved.
                        SharedPrefs.putString(context, IdentityCache.KEY_ADVERTISING_ID, advertisingId);
                        TrackingParams.putGlobalParam(IdentityCache.PARAM_ADVERTISING_ID, advertisingId);
                    } catch (Throwable ignored) {
                    }
                }
            });
        }
    }

    /**
     * When GAID access is denied, it returns "" without touching the field. With a context, the
     * saved value replaces the cached one on each call; a null context returns the last cached
     * value.
     */
    public static String getAdvertisingIdOrEmpty(Context context) {
        if (context != null) {
            /*Permission Control*/
            if (!AccessPrivacyInfoManager.isGetGaidAllowed(context)) {
                return "";
            }
            advertisingId = SharedPrefs.getString(context, IdentityCache.KEY_ADVERTISING_ID);
        }
        if (advertisingId == null) {
            advertisingId = "";
        }
        return advertisingId;
    }


    /** Loads the advertising id in the background, where the privacy settings allow it. */
    public static void init(Context context) {
        loadAdvertisingId(context);
    }

    public static boolean isPrivacyAuthorized(Context context) {
        return AccessPrivacyInfoManager.isPrivacyInfoAccepted(context);
    }

    public static String getSdkVersion() {
        // For example, an API level of 33 gives "33".
        return "" + Build.VERSION.SDK_INT;
    }

    public static String getUserAgent(Context context) {
        // Caches only a non-empty result; an empty load is retried on the next call, and a null
        // context returns the current cache.
        if (TextUtils.isEmpty(userAgent)) {
            if (context != null) {
                userAgent = loadUserAgent(context);
            }
        }
        return userAgent;
    }

    private static String loadUserAgent(final Context context) {
        // API 17 and later use the static `WebSettings` call; older releases try the hidden
        // classic classes by reflection, then fall back to a `WebView`.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                return WebSettings.getDefaultUserAgent(context);
            } catch (Throwable t) {
            }
        } else {
            try {
                Class<?> webSettingsClassicClazz = Class.forName("android.webkit.WebSettingsClassic");
                Class<?> webViewClassicClazz = Class.forName("android.webkit.WebViewClassic");
                Constructor<?> constructor = webSettingsClassicClazz.getDeclaredConstructor(
                        Context.class, webViewClassicClazz);
                constructor.setAccessible(true);
                Method getUAMethod = webSettingsClassicClazz.getMethod("getUserAgentString");
                // The classic settings are built with a null `WebView` just to read their default
                // agent string.
                return (String) getUAMethod.invoke(constructor.newInstance(context, null));
            } catch (Throwable t) {
                try {
                    // A `WebView` is built only on the main thread; elsewhere its creation is
                    // posted to the main looper.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        return new WebView(context).getSettings().getUserAgentString();
                    } else {
                        // Off the main thread: load the user agent on the main looper for later calls
                        if (!userAgentLoading) {
                            userAgentLoading = true;
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        userAgent = new WebView(context).getSettings().getUserAgentString();
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }

                    }
                    // Off the main thread this returns the current cache, usually "", at once; the
                    // posted task fills `userAgent` for later `getUserAgent` calls.
                    return userAgent;
                } catch (Throwable t1) {
                }
            }
        }

        // Reached when the API 17+ call throws, or when every older-release fallback throws.
        return "";
    }

    private static boolean isPackageInstalled(String packagename, Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            // Any failure, including a package that is not found, counts as not installed.
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static String getCpuInfoJson() {
        String json = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cpu_num", CpuInfo.getCpuCount());
            jsonObject.put("cpu_abi", CpuInfo.getCpuAbi());
            jsonObject.put("hardware", CpuInfo.getHardware());
            jsonObject.put("max_freq", CpuInfo.getMaxFrequency());
            jsonObject.put("min_freq", CpuInfo.getMinFrequency());
        } catch (JSONException ignore) {
        } finally {
            // Serialises whatever was put before an exception, so if the "cpu_abi" put throws, the
            // result holds only "cpu_num".
            json = jsonObject.toString();
        }
        return json;
    }

}
