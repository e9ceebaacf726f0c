/*
 * Holds SDK-wide initialization state. A lazily created shared instance keeps the initialized
 * flag, a retry counter and a table of retry delays. The initialization listener and the version
 * string are static. Callers reach per-instance state through getInstance and the listener through
 * the static accessors, so the listener is shared even by instances built with the public
 * constructor.
 */
package com.ms.sdk.init.state;

import com.ms.sdk.listener.MsSdkInitializationListener;

public class SdkState {
    private static SdkState instance;
    private boolean initialized;
    private int retryCount;
    /**
     * Starts as a table of 1000 entries, each 0, until setRetryDelays replaces it.
     */
    private long[] retryDelays = new long[1000];

    /**
     * Static, so one listener serves every instance and is set before or without getInstance.
     */
    private static MsSdkInitializationListener initListener;

    public SdkState() {
    }

    public static void setInitListener(MsSdkInitializationListener initListener) {
        SdkState.initListener = initListener;
    }

    public static SdkState getInstance() {
        // Double-checked lazy singleton. The field is not volatile, so this only guarantees
        // one instance under the class lock.
        if (instance == null) {
            synchronized (SdkState.class) {
                if (instance == null) {
                    instance = new SdkState();
                }
            }
        }
        return instance;
    }

    public static MsSdkInitializationListener getInitListener(){
        return initListener;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public void setRetryCount(int count) {
        this.retryCount = count;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * An index past the end is clamped to the last entry, so with a three-entry table index 7
     * reads entry 2. A negative index is not clamped and throws ArrayIndexOutOfBoundsException.
     * Only a null or empty table falls back to 300000 ms.
     */
    public long getRetryDelay(int index) {
        if (retryDelays != null && retryDelays.length > 0) {
            return retryDelays[Math.min(index, retryDelays.length - 1)];
        }
        return 5 * 60 * 1000; // 默认 5分钟
    }

    public void setRetryDelays(long[] retryDelays) {
        // The array is stored by reference as given; passing null makes getRetryDelay use the
        // five-minute default.
        this.retryDelays = retryDelays;
    }


    public void setChannel(String siteId) {

    }


    public void setTimeoutMillis(long timeoutMillis) {
    }

    public static String getVersion(){
       return "MsSDK_1.0.02.3";
    }
}
