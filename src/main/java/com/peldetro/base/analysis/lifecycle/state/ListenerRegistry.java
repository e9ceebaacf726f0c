package com.peldetro.base.analysis.lifecycle.state;

import com.zaltavik.analysis.connectivity.NetworkChangeListener;
import com.zaltavik.analysis.connectivity.NetworkMonitor;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registers state listeners with the analytics engine's network monitor: a listener hears
 * foreground true when the network connects. Each listener is registered once.
 */
public class ListenerRegistry {
    private static final ListenerRegistry instance = new ListenerRegistry();

    public static ListenerRegistry getInstance() {
        return instance;
    }

    private final Set<ActivityStateListener> registered = Collections.newSetFromMap(new ConcurrentHashMap<ActivityStateListener, Boolean>());

    public void register(final ActivityStateListener listener) {
        // A listener already in the set returns here, so the monitor receives one wrapper per
        // listener. This class never removes any listener.
        if (!registered.add(listener)) {
            return;
        }
        NetworkMonitor.getInstance().addListener(new NetworkChangeListener() {
            @Override
            public void onNetworkChanged(boolean connected, boolean changed) {
                // Only connected is passed on, and the changed flag is dropped.
                listener.onStateChanged(connected, false);
            }
        });
    }
}
