/*
 * Detects whether the screen has a cutout and records a height for it in shared static state.
 * hasNotch is the entry point. On API 28 and above it reads the display cutout from the decor
 * view's root window insets. Below that it lowercases Build.MANUFACTURER and runs one of four
 * vendor checks, which query the platform through reflection or a system feature. Each check that
 * finds a cutout writes notchHeight as a side effect, so getNotchHeight has meaning only after
 * hasNotch has run, which isNotchChecked reports. hasNotch never resets notchHeight, so a false
 * result leaves any earlier value in place.
 */
package com.ms.sdk.unity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.DisplayCutout;

import com.peldetro.common.tool.SdkLog;

import java.lang.reflect.Method;

public class NotchHelper {
    /**
     * Cutout height in pixels. It stays 0 until a detection path writes it.
     */
    private static int notchHeight;
    /**
     * Set before any detection runs, so it is true even when hasNotch returns false.
     */
    private static boolean notchChecked;

    public static int getNotchHeight() {
        return notchHeight;
    }

    private static boolean hasOppoNotch(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        // This path reads no size from the platform, so a fixed 80 is recorded.
        boolean ret = pm.hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        if (ret) {
            notchHeight = 80;
        }
        return ret;
    }

    private static boolean hasMiuiNotch(Activity activity) {
        int ret = 0;
        try {
            ClassLoader cl = activity.getClassLoader();
            // android.os.SystemProperties is a hidden platform class, so it is reached by
            // reflection. Any failure leaves ret at 0 and the method returns false.
            Class systemPropertiesClass = cl.loadClass("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("getInt", String.class, int.class);
            ret = (Integer) m.invoke(systemPropertiesClass, "ro.miui.notch", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ret == 1) {
            notchHeight = getStatusBarHeight(activity);
            // Heights below 89 are raised. Adding 5 and then taking the max with 89 gives 89 for
            // any input under 84 (60 → 65 → 89), and input + 5 for 84 to 88 (86 → 91).
            if (notchHeight < 89) {
                notchHeight = notchHeight + 5;
                notchHeight = Math.max(notchHeight, 89);
            }
        }
        return ret == 1;
    }

    private static boolean hasVivoNotch(Activity activity) {
        boolean hasNotch = false;
        try {
            ClassLoader cl = activity.getClassLoader();
            Class ftFeatureClass = cl.loadClass("android.util.FtFeature");
            Method isFeatureSupportMethod = ftFeatureClass.getMethod("isFeatureSupport", int.class);
            hasNotch = (Boolean) isFeatureSupportMethod.invoke(ftFeatureClass, 0x00000020);
            if(hasNotch){
                // The decor view reports 0 height until it has been laid out, so the difference
                // below only means something after layout.
                int screenHeight = activity.getWindow().getDecorView().getHeight();
                Display display = activity.getWindowManager().getDefaultDisplay();
                int realHeight;
                // getRealSize includes system decorations and exists from API 17. Older devices
                // use getSize.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Point point = new Point();
                    display.getRealSize(point);
                    realHeight = point.y;
                } else {
                    Point point = new Point();
                    display.getSize(point);
                    realHeight = point.y;
                }
                int statusBarHeight = getStatusBarHeight(activity);
                // The gap between the physical height and the decor view height is the space the
                // window does not cover. When the gap equals the status bar exactly, it counts as
                // no cutout (0). Otherwise the smaller value is kept: real 2340, decor 2260 and
                // status bar 60 give min(60, 80) = 60.
                if (realHeight - screenHeight == statusBarHeight) {
                    notchHeight = 0;
                } else {
                    notchHeight = Math.min(statusBarHeight, realHeight - screenHeight);
                }
            }
        } catch (Exception e) {
        }
        return hasNotch;
    }

	@SuppressWarnings("deprecation")
    public static boolean hasNotch(Activity activity) {
        notchChecked = true;
        String manufacturer = null;
        // From API 28 the platform cutout API replaces the vendor checks. A null cutout falls
        // through to false without trying them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            // getRootWindowInsets returns null while the decor view is not attached, so this call
            // needs an attached window.
            DisplayCutout cutout = activity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
            if(cutout != null){
                // The cutout's bounds are not read. The status bar height is recorded as the
                // cutout height.
                notchHeight = getStatusBarHeight(activity);
                return true;
            }
        }
		else{
            manufacturer = Build.MANUFACTURER;
            if (TextUtils.isEmpty(manufacturer)) {
                return false;
            }
            SdkLog.debug("MANUFACTURER :" + manufacturer);
            // Lowercased so the comparisons below ignore capitalisation. Any unlisted manufacturer
            // reaches the final false.
            manufacturer = manufacturer.toLowerCase();

            if ("huawei".equals(manufacturer)) {

                return hasHuaweiNotch(activity);

            } else if ("vivo".equals(manufacturer)) {

                return hasVivoNotch(activity);

            } else if ("oppo".equals(manufacturer)) {

                return hasOppoNotch(activity);

            } else if ("xiaomi".equals(manufacturer)) {

                return hasMiuiNotch(activity);
            }
		}
        return false;
    }

    public static boolean isNotchChecked() {
        return notchChecked;
    }

    private static int getStatusBarHeight(Activity activity) {
        Resources res = activity.getResources();
        // Looks up the platform's status_bar_height dimension. If the identifier is not found (0),
        // the method returns 0 instead of throwing.
        int resId = res.getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? res.getDimensionPixelSize(resId) : 0;
    }

    private static boolean hasHuaweiNotch(Activity activity) {
        boolean hasNotch = false;
        try {
            ClassLoader cl = activity.getClassLoader();
            // This utility class exists only on that vendor's builds. Elsewhere loadClass throws,
            // the catch swallows it, and the method returns false.
            Class hwNotchSizeUtilClass = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = hwNotchSizeUtilClass.getMethod("hasNotchInScreen");
            hasNotch = (boolean) get.invoke(hwNotchSizeUtilClass);
            if (hasNotch) {
                Method getNotchSize = hwNotchSizeUtilClass.getMethod("getNotchSize");
                int[] size = (int[]) getNotchSize.invoke(hwNotchSizeUtilClass);
                // The second element is taken as the height. A null array, or one of any other
                // length, records a fixed 80.
                if (size != null && size.length == 2) {
                    notchHeight = size[1];
                } else {
                    notchHeight = 80;
                }
            }
        } catch (Exception e) {
        }
        return hasNotch;
    }
}
