/*
 * Keeps one process-wide monitor that listens for connectivity broadcasts once it is registered
 * with a Context, and passes each one on to a list of NetworkChangeListener objects. On every
 * broadcast the receiver reads connection state and type from DeviceInfo, copies the listener list
 * under its lock, and calls each listener outside that lock. Listeners may be added before or
 * after register. Callbacks only arrive between a successful register and unregister.
 */
package com.zaltavik.analysis.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.zaltavik.analysis.utils.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class NetworkMonitor {

    private static NetworkMonitor instance;

    /**
     * Double-checked lazy creation: after the first call the outer test skips locking, and the
     * inner test stops two threads that both saw null from each building a monitor.
     */
    public static NetworkMonitor getInstance() {
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    instance = new NetworkMonitor();
                }
            }
        }
        return instance;
    }

    private BroadcastReceiver receiver;

    /**
     * Set only after registerReceiver succeeds and cleared only after unregisterReceiver succeeds,
     * so a call that throws leaves it unchanged.
     */
    private boolean registered;

    private List<NetworkChangeListener> listeners;

    public boolean isRegistered() {
        return registered;
    }

    public void register(final Context context) {
        // A second register call is ignored, so the receiver is installed at most once until
        // unregister clears the flag.
        if (registered) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    // Uses the Context handed to the broadcast, which shadows the one passed to
                    // register.
                    boolean available = DeviceInfo.isNetworkConnected(context);
                    int type = DeviceInfo.getNetworkType(context);
                    // Any type other than the Wi-Fi constant, mobile data included, reports false
                    // here.
                    boolean isWifi = type == ConnectivityManager.TYPE_WIFI;
                    if (listeners != null) {
                        // Listeners are called on a snapshot, so one that adds or removes
                        // listeners inside its callback cannot break the loop, and the list lock
                        // is not held while listener code runs.
                        ArrayList<NetworkChangeListener> localListeners = new ArrayList<NetworkChangeListener>();
                        synchronized (listeners) {
                            localListeners.addAll(listeners);
                        }
                        for (NetworkChangeListener listener : localListeners) {
                            try {
                                // Each listener is guarded on its own, so one that throws does not
                                // stop later ones from being told.
                                listener.onNetworkChanged(available, isWifi);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        try {
            context.registerReceiver(receiver, intentFilter);
            registered = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unregister(Context context) {
        try {
            context.unregisterReceiver(receiver);
            registered = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addListener(NetworkChangeListener listener) {
        // The list is created lazily under the monitor's lock, so two first calls share one list.
        synchronized (this) {
            if (listeners == null) {
                listeners = new ArrayList<NetworkChangeListener>();
            }
        }
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeListener(NetworkChangeListener listener) {
        if (listeners == null) {
            return;
        }
        synchronized (listeners) {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
    }

}
