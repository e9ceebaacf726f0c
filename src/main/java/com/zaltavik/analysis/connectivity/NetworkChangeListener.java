package com.zaltavik.analysis.connectivity;

/**
 * Receives connectivity broadcasts from NetworkMonitor; a callback that throws is caught and
 * logged without stopping other listeners.
 */
public interface NetworkChangeListener {
    /**
     * @param networkAvailable 是否有网络
     * @param wifiEnabled 是否使用wifi网络
     */
    void onNetworkChanged(boolean networkAvailable, boolean wifiEnabled);
}
