/*
 * Answers whether the device is charging or full by reading the last battery broadcast, without
 * registering a receiver, through one shared instance.
 */
package com.zaltavik.analysis.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Reads the charging state from the sticky battery broadcast.
 */
public class BatteryMonitor {
    private static BatteryMonitor instance;
    private final Context context;

    private BatteryMonitor(Context context) {
        // Holding the application context keeps the shared instance from keeping an activity
        // alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; later calls return the same instance and ignore
     * theirs.
     */
    public static synchronized BatteryMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new BatteryMonitor(context);
        }
        return instance;
    }

    public boolean isCharging() {
        // With a null receiver, registerReceiver only returns the sticky intent, or null if none
        // has been sent.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int status = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery counts as charging; a missing intent gives -1, which counts as not
        // charging.
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }
}
