/*
 * Reads the battery charge as a fraction from 0 to 1, using the sticky ACTION_BATTERY_CHANGED
 * intent. Init stores the activity and GetPowerPercent uses it. If Init has not run, or if Destroy
 * has cleared the activity, or the read fails, the result is 0.
 */
package beldedor.fishing.free.buyu;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.Log;

public class Fish3dxBatteryHelper {
    public static MainActivity sCurrentActivity;
    public static String sGameObject = "";

    public static void Init(MainActivity main, String name) {
        Fish3dxApp.DebugLogAutoTag("-----beg-----Fish3dxBatteryHelper.Init()-----enter-----");
        sCurrentActivity = main;
        sGameObject = name;
        Fish3dxApp.DebugLogAutoTag("-----end-----Fish3dxBatteryHelper.Init()-----leave-----");
    }

    public static void Destroy() {
        Fish3dxApp.DebugLogAutoTag("-----beg-----Fish3dxBatteryHelper.Destroy()-----enter-----");
        sCurrentActivity = null;
        sGameObject = null;
        Fish3dxApp.DebugLogAutoTag("-----end-----Fish3dxBatteryHelper.Destroy()-----leave-----");
    }

    /**
     * Passing a null receiver to registerReceiver registers nothing and returns the current sticky
     * battery intent. For example, level 45 and scale 100 give 0.45, a fraction rather than a
     * percent.
     */
    public static float GetPowerPercent() {
        Fish3dxApp.DebugLogAutoTag("-----beg-----Fish3dxBatteryHelper.GetPowerPercent()-----enter-----");
        	float ret = 0f;
        	if (sCurrentActivity == null) {
        		Fish3dxApp.DebugLogAutoTag("@Fish3dxBatteryHelper.GetPowerPercent() : sCurrentActivity == null");
        		final String strLogTag = "fish3dx";
        		Log.e(strLogTag, "Failed @Fish3dxBatteryHelper.GetPowerPercent(): sCurrentActivity == null");
        		ret = 0f;
        	}
        	else {
        	try {
                IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                Intent batteryStatus = sCurrentActivity.getApplicationContext().registerReceiver(null, ifilter);
                s_batteryLevel = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                s_batteryScale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                // A scale of 0 gives 0 and avoids dividing by zero. If both extras are missing,
                // each is -1 and the result is 1.0.
                if (s_batteryScale != 0) {
                	ret = (float)s_batteryLevel / s_batteryScale;
                }
                else {
                	ret = 0f;
                }
                Fish3dxApp.DebugLogAutoTag("@Fish3dxBatteryHelper.GetPowerPercent() : " + "s_batteryLevel=" + s_batteryLevel + ", s_batteryScale=" + s_batteryScale + ", percent=" + ret);
        	} catch (Exception e) {
        		final String strLogTag = "fish3dx";
        		Log.e(strLogTag, "Failed @Fish3dxBatteryHelper.GetPowerPercent(): exception caught, ex.toString()=" + e.toString() + "\nstackTrace=" + Fish3dxApp.GetStackTraceString(e));
        		ret = 0f;
        	}
        	}
        Fish3dxApp.DebugLogAutoTag("-----end-----Fish3dxBatteryHelper.GetPowerPercent()-----before return-----");
        return ret;
    }

    /**
     * These hold the values from the latest read and stay -1 until a read succeeds.
     */
    static private int s_batteryLevel = -1;
    static private int s_batteryScale = -1;
    static private int s_batteryStatus = -1;
}
