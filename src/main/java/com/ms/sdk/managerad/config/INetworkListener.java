package com.ms.sdk.managerad.config;

/**
 * Hears the network come and go.
 */
public interface INetworkListener {
    /**
     * One call carries both the connection state and the Wi-Fi state.
     */
    void onNetworkChanged(boolean connected, boolean isWifi);
}
