/*
 * Stores the activity and the Unity object name, and passes permission requests on to
 * MainActivity.RequestPermissions together with the callback name. Below API 23 (Android M), where
 * runtime permissions do not exist, the request returns at once. Init must run before any request.
 */
package beldedor.fishing.free.buyu;

import android.os.Build;

public class Fish3dxPermissionHelper {
    public static MainActivity sMainActivity;
    public static String sGameObject = "";

    public static void Init(MainActivity main, String name) {
        Fish3dxApp.DebugLogAutoTag("-----beg-----Fish3dxPermissionHelper.Init()-----enter-----");
        sMainActivity = main;
        sGameObject = name;
        Fish3dxApp.DebugLogAutoTag("-----end-----Fish3dxPermissionHelper.Init()-----leave-----");
    }

    public static void Destroy() {
        Fish3dxApp.DebugLogAutoTag("-----beg-----Fish3dxPermissionHelper.Destroy()-----enter-----");
        sMainActivity = null;
        sGameObject = null;
        Fish3dxApp.DebugLogAutoTag("-----end-----Fish3dxPermissionHelper.Destroy()-----leave-----");
    }

    public static void RequestPermissions(String permissions, String callbackName) {
        Fish3dxApp.DebugLogAutoTag("-----end-----Fish3dxPermissionHelper.RequestPermissions()-----enter-----");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // Permission names are separated by ";". callbackName is passed through unchanged.
        String[] permissionNames = permissions.split(";");
        sMainActivity.RequestPermissions(permissionNames, callbackName);
        Fish3dxApp.DebugLogAutoTag("-----end-----Fish3dxPermissionHelper.RequestPermissions()-----leave-----");
    }
}
