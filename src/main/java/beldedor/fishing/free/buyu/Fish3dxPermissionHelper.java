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

    public static void RequestPermissions(String strs, String idx) {
        Fish3dxApp.DebugLogAutoTag("-----end-----Fish3dxPermissionHelper.RequestPermissions()-----enter-----");
        // Runtime permission requests exist only from API 23; below that this returns without
        // calling back.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        // Permission names are separated by ";". idx is passed through unchanged.
        String[] tf = strs.split(";");
        // Throws if called before Init or after Destroy.
        sMainActivity.RequestPermissions(tf, idx);
        Fish3dxApp.DebugLogAutoTag("-----end-----Fish3dxPermissionHelper.RequestPermissions()-----leave-----");
    }
}
