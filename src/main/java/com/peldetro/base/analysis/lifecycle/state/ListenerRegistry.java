package com.peldetro.base.analysis.lifecycle.state;

import com.zaltavik.analysis.connectivity.NetworkChangeListener;
import com.zaltavik.analysis.connectivity.NetworkMonitor;

/**
 * Registers state listeners with the analytics engine's network monitor: a listener hears
 * foreground true when the network connects.
 */
public class ListenerRegistry {
    private static final ListenerRegistry instance = new ListenerRegistry();

    public static ListenerRegistry getInstance() {
        return instance;
    }

    public void register(final ActivityStateListener listener) {
        NetworkMonitor.getInstance().addListener(new NetworkChangeListener() {
            @Override
            public void onNetworkChanged(boolean connected, boolean changed) {
                listener.onStateChanged(connected, false);
            }
        });
    }
}
