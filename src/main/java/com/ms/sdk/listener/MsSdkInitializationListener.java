package com.ms.sdk.listener;

/**
 * Hears that the SDK has finished initialising.
 */
public interface MsSdkInitializationListener {
    /**
     * This passes no result, only that initialisation has ended.
     */
    void onInitializationFinished();
}
