/*
 * Gathers device, app, locale, storage, memory and network facts into plain values for a reporting
 * payload. Most getters wrap one platform call in a catch-all and return a fallback such as an
 * empty string, 0, -1 or "NoCarrier" instead of throwing, so buildDeviceInfoMap can call them one
 * after another without guarding each. buildDeviceInfoMap merges these results with values from
 * DeviceInfo into a string map keyed by LazyStringCache constants. The user agent is cached in a
 * static field. On old API levels a background caller may find it filled only later, by a Runnable
 * posted to the main thread.
 */
package com.zaltavik.analysis.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zaltavik.analysis.analysiscore.BuildConfig;
import com.zaltavik.analysis.strings.LazyStringCache;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class DeviceInfoUtils {

    private static final String emptyString = "";

    /**
     * getPackageInfo throws when the package is absent, so reaching the end of the try means it is
     * installed. Any other throwable is also treated as not installed. The GET_ACTIVITIES flag
     * only changes what the discarded PackageInfo holds.
     */
    private static boolean isPackageInstalled(final String packagename, Context context) {
        boolean installed = true;
        try {
            context.getPackageManager()
                    .getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (Throwable e) {
            installed = false;
        }
        return installed;
    }

    /**
     * The package name to check comes from LazyStringCache; this method and the next differ only
     * in which cached name they pass.
     */
    public static boolean isFirstPackageInstalled(Context context) {
        return isPackageInstalled(LazyStringCache.cachedString066, context);
    }

    public static boolean isSecondPackageInstalled(Context context) {
        return isPackageInstalled(LazyStringCache.cachedString067, context);
    }

    private final static Uri attributionUri = Uri
            .parse("content://com.facebook.katana.provider.AttributionIdProvider");

    /**
     * Reads one value from the content provider at attributionUri. It returns an empty string when
     * the provider is absent (query gives a null cursor) or when the cursor has no rows.
     */
    private static String queryAttributionId(Context context) {
        Cursor cursor = context.getContentResolver().query(attributionUri,
                new String[]{emptyString}, null, null, null);

        if (cursor == null) {
            return emptyString;
        }
        try {
            if (!cursor.moveToFirst()) {
                return emptyString;
            }
            return cursor.getString(cursor.getColumnIndex(emptyString));
        } finally {
            // Runs on every path, including the early empty-row return, so the cursor is always
            // released.
            cursor.close();
        }
    }

    /**
     * Maps the charging state to 1 or 0, and to -1 when either BatteryMonitor call throws, so
     * callers can tell "unknown" from "not charging".
     */
    public static int isCharging(Context context) {
        try {
            return BatteryMonitor.getInstance(context).isCharging() ? 1 : 0; // 1 充电中 0 未充电
        } catch (Throwable e) {
            return -1;
        }
    }

    public static String getLocale() {
        try {
            // Locale.toString joins language and country, e.g. "en_US"; the JVM default can differ
            // from the resource locale read by getLocaleFromContext.
            return Locale.getDefault().toString();
        } catch (Throwable e) {

        }
        return "";
    }

    public static String getLocaleFromContext(Context context) {
        try {
            // Uses the locale of this context's resource configuration, which follows the app's
            // configuration rather than the JVM default.
            Locale locale = context.getResources().getConfiguration().locale;
            return locale.toString();
        } catch (Throwable e) {

        }
        return "";
    }

    public static String getTimeZoneName() {
        try {
            TimeZone tz = TimeZone.getDefault();
            // Picks the daylight or standard short name by whether the current date falls in
            // daylight time, e.g. "PDT" in summer and "PST" in winter for the US Pacific zone.
            return tz.getDisplayName(tz.inDaylightTime(new Date()), TimeZone.SHORT);
        } catch (Throwable e) {

        }
        return "";
    }

    public static String getTimeZoneId() {
        try {
            return TimeZone.getDefault().getID();
        } catch (Throwable e) {

        }
        return "";
    }

    public static String getManufacturer() {
        String manu = emptyString;

        try {
            // Spaces become underscores, so a manufacturer "Some Maker" is reported as
            // "Some_Maker".
            manu = Build.MANUFACTURER.replace(" ", "_");
        } catch (Throwable e) {
            // nothing you can do
        }

        return manu;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getCarrierName(Context context) {
        String carrierName = emptyString;

        try {
            carrierName = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                    .getNetworkOperatorName();
        } catch (Throwable e) {
            // nothing you can do
        }

        // Covers a missing telephony service, a thrown error and an empty operator name (for
        // example, no network registration), all reported as "NoCarrier".
        if (TextUtils.isEmpty(carrierName)) {
            carrierName = "NoCarrier";
        }

        return carrierName;
    }

    public static double getScreenDensity(Context context) {
        double density;

        try {
            // getDisplayMetrics swallows its own errors and returns an unfilled object, so this
            // catch only sees failures in reading the field.
            DisplayMetrics dm = getDisplayMetrics(context);
            density = dm.density;
        } catch (Throwable e) {
            density = 0;
        }

        return density;
    }

    public static int getSdkVersion() {
        int sdkVersion = 0;

        try {
            sdkVersion = Build.VERSION.SDK_INT;
        } catch (Throwable e) {
            // nothing you can do
        }

        return sdkVersion;
    }

    public static String getOsVersion() {
        String osVersion = emptyString;

        try {
            osVersion = Build.VERSION.RELEASE;
        } catch (Throwable e) {
            // nothing you can do
        }

        return osVersion;
    }

    public static int getVersionCode(Context context) {
        int versionCode = 0;

        try {
            // Flag 0 is enough because versionCode is always part of the basic PackageInfo; 0 is
            // returned if the lookup fails.
            versionCode = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Throwable e) {
            // nothing you can do
        }

        return versionCode;
    }

    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA).versionName;
        } catch (Throwable e) {
            // nothing you can do
        }

        return versionName;
    }

    /**
     * Never returns null: if the window service or display lookup fails, the freshly created,
     * unfilled DisplayMetrics is returned.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();

        try {
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            manager.getDefaultDisplay().getMetrics(dm);
        } catch (Throwable e) {
            // nothing you can do
        }

        return dm;
    }

    public static String getBuildId() {
        // Prefixes the build ID, so an ID of "ABC123" becomes "Build/ABC123".
        return "Build/" + Build.ID;
    }

    public static int getCpuCount() {
        int cores = 0;

        try {
            // Clamped to at least 1, so 0 appears only when the call throws; getCpuCoreCount
            // further down returns the raw count without this clamp.
            cores = Math.max(Runtime.getRuntime().availableProcessors(), 1);
        } catch (Throwable e) {
            // nothing you can nothing
        }

        return cores;
    }

    /**
     * Free space on the primary external storage, rounded to whole gigabytes; 0 when the storage
     * is not mounted or StatFs fails.
     */
    public static long getAvailableStorage() {
        long bytes = 0;

        try {
            if (isExternalStorageMounted()) {
                File externalStorage = Environment
                        .getExternalStorageDirectory();
                StatFs stat = new StatFs(externalStorage.getPath());
                // Both factors are cast to long before multiplying because an int product of
                // blocks and block size would overflow past 2 GiB.
                bytes = (long) stat.getAvailableBlocks()
                        * (long) stat.getBlockSize();
            }

            // Runs for the unmounted case too, where 0 bytes simply stays 0.
            bytes = bytesToGigabytes(bytes);
        } catch (Throwable e) {

        }

        return bytes;
    }

    /**
     * Same path as getAvailableStorage, but uses the total block count, giving capacity instead of
     * free space.
     */
    public static long getTotalStorage() {
        long bytes = 0;

        try {
            if (isExternalStorageMounted()) {
                File externalStorage = Environment
                        .getExternalStorageDirectory();
                StatFs stat = new StatFs(externalStorage.getPath());
                bytes = (long) stat.getBlockCount()
                        * (long) stat.getBlockSize();
            }

            bytes = bytesToGigabytes(bytes);
        } catch (Throwable e) {

        }

        return bytes;
    }

    private static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();

        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * Rounds to the nearest gigabyte, not down: 1610612736 bytes is 1.5 GiB and becomes 2, while
     * 1.4 GiB becomes 1.
     */
    private static long bytesToGigabytes(double bytes) {
        // 1 GB = 1024 * 1024 * 1024
        return Math.round(bytes / 1073741824d);
    }

    public static int getBatteryLevel(Context context) {
        if (context == null) {
            return 0;
        }

        // From Lollipop on, the battery service reports the capacity directly as a percentage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        }

        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast only returns
        // its last intent and registers nothing.
        Intent batteryStatus = new ContextWrapper(context.getApplicationContext())
                .registerReceiver(null, ifilter);
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // Integer math scales level to a percentage, e.g. level 45 with scale 50 gives 45 * 100 /
        // 50 = 90.
        return level * 100 / scale;
    }

    /**
     * Builds a fresh map on each call. Values written through "" + become the text "null" when
     * their getter returns null, while values put directly keep a real null. Each getter is called
     * once per key, so the same getter used under two keys is queried twice.
     */
    public static Map<String, String> buildDeviceInfoMap(Context ctx) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(LazyStringCache.cachedString105, DeviceInfo.getDeviceId(ctx));
        map.put(LazyStringCache.cachedString106, DeviceInfo.getOpenId());
        map.put(LazyStringCache.cachedString107, DeviceInfo.getAppKey(ctx));
        map.put(LazyStringCache.cachedString147, getOsVersion());
        map.put(LazyStringCache.cachedString146, "" + DeviceInfo.getLibraryVersion());
        map.put(LazyStringCache.cachedString122, getManufacturer());
        map.put(LazyStringCache.cachedString148, "" + DeviceInfo.getNetworkType(ctx));
        map.put(LazyStringCache.cachedString123, DeviceInfo.getModel());
        // getVersionCode reports the host app's version, whereas the last entry uses this module's
        // own BuildConfig.VERSION_CODE.
        map.put(LazyStringCache.cachedString144, "" + getVersionCode(ctx));
        map.put(LazyStringCache.cachedString143, "" + getVersionName(ctx));
        map.put(LazyStringCache.cachedString124, "" + DeviceInfo.getScreenWidth(ctx));
        map.put(LazyStringCache.cachedString125, "" + DeviceInfo.getScreenHeight(ctx));
        map.put(LazyStringCache.cachedString145, "" + DeviceInfo.getConnectionType(ctx));
        map.put(LazyStringCache.cachedString142, getLocaleFromContext(ctx));
        map.put(LazyStringCache.cachedString141, "" + DeviceInfo.getConnectionType(ctx));
        map.put(LazyStringCache.cachedString140,"" + DeviceInfoUtils.queryAttributionId(ctx));
        map.put(LazyStringCache.cachedString139, "" + getLocale());
        map.put(LazyStringCache.cachedString138,"" + getTimeZoneName());
        map.put(LazyStringCache.cachedString137,"" + getTimeZoneId());
        map.put(LazyStringCache.cachedString136,"" + getCarrierName(ctx));
        map.put(LazyStringCache.cachedString135,"" + getScreenDensity(ctx));
        map.put(LazyStringCache.cachedString134,"" + getCpuCount());
        map.put(LazyStringCache.cachedString133,"" + getTotalStorage());
        map.put(LazyStringCache.cachedString132,"" + getAvailableStorage());
        map.put(LazyStringCache.cachedString131, "" + getBuildId());
        map.put(LazyStringCache.cachedString130, "");
        map.put(LazyStringCache.cachedString128, String.valueOf(BuildConfig.VERSION_CODE));

        return map;
    }

    /**
     * Shared cache for getUserAgent; empty means not yet fetched. It is written both by
     * getUserAgent and by the main-thread Runnable in fetchUserAgent.
     */
    private static String userAgent = "";

    /**
     * Fetches only while the cache is empty and a context is given, so an empty result is retried
     * on the next call, and a null context just returns the current cache.
     */
    public static String getUserAgent(final Context context){
        if (TextUtils.isEmpty(userAgent) && context != null){
            userAgent = fetchUserAgent(context);
        }
        return userAgent;
    }

    /**
     * Set while a Runnable is posted and not yet run, so background callers do not queue more than
     * one WebView creation.
     */
    private static boolean userAgentLoading = false;

    /**
     * From API 17 the default agent is read without creating a WebView. Below that, the code first
     * tries a settings class looked up by name through reflection, then falls back to a real
     * WebView. A WebView must be built on the main thread.
     */
    private static String fetchUserAgent(final Context context){
        // This local shadows the static cache, which is why the cache is written and read below as
        // DeviceInfoUtils.userAgent.
        String userAgent = emptyString;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {//For API 17 or > API17。
            try{
                userAgent = WebSettings.getDefaultUserAgent(context);
            }catch (Throwable t){
                // falls back to an empty user agent
            }
        }else{//For API 17 以下
            try {
                Class settingsClass = Class.forName(LazyStringCache.cachedString002);
                Constructor webViewConstructor = settingsClass.getDeclaredConstructor(Context.class, Class.forName(LazyStringCache.cachedString003));
                webViewConstructor.setAccessible(true);
                Method getUserAgent = settingsClass.getMethod(LazyStringCache.cachedString004);
                // The second constructor argument is passed as null; any failure here drops into
                // the WebView fallback in the catch block.
                Object webViewObj = webViewConstructor.newInstance(context,null);
                userAgent = (String) getUserAgent.invoke(webViewObj);
            }catch (Throwable e){
                try {
                    // On the main thread the WebView can be created directly, so the value is
                    // returned at once.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        userAgent = new WebView(context).getSettings().getUserAgentString();
                    } else {
                        if (!userAgentLoading) {
                            userAgentLoading = true;
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        DeviceInfoUtils.userAgent = new WebView(context).getSettings().getUserAgentString();
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                    }
                                    // Lets a later call post again if an empty value was kept.
                                    userAgentLoading = false;
                                }
                            });
                        }
                        // Returns whatever is cached now, often empty on the first background
                        // call; a later call sees the value once the posted Runnable has run.
                        userAgent = DeviceInfoUtils.userAgent;
                    }
                }catch (Throwable e1){
                }
            }
        }
        return userAgent;
    }

    public static String getCpuAbi() {
        // The first supported ABI is the device's preferred one; the empty-array case yields an
        // empty string.
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    public static int getCpuCoreCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * Each call takes a fresh snapshot, so getTotalMemory and getAvailableMemory query the
     * activity service separately; both values are in bytes.
     */
    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }

    public static long getTotalMemory(Context context) {
        return memoryInfo(context).totalMem;
    }

    public static long getAvailableMemory(Context context) {
        return memoryInfo(context).availMem;
    }

    /** The OpenGL ES version that the device supports. */
    public static String getGpuInfo(Context context) {
        return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getDeviceConfigurationInfo().getGlEsVersion();
    }

    public static String getKernelVersion() {
        // Reads the JVM property, which on Android holds the kernel release string; the default
        // covers a missing property.
        return System.getProperty("os.version", "");
    }

    public static String getBuildFingerprint() {
        return Build.FINGERPRINT;
    }

    /** Milliseconds since boot. */
    public static long getUptime() {
        // elapsedRealtime keeps counting during deep sleep, unlike uptimeMillis.
        return SystemClock.elapsedRealtime();
    }

    public static long getFirstInstallTime(Context context) {
        try {
            // Milliseconds since the epoch at first install; 0 when the app's own package cannot
            // be found.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
