/*
 * Contract for one placement adapter: platform and ad type, load with a callback, readiness check,
 * show and destroy.
 */
package com.ms.sdk.adapter;

import com.ms.sdk.adapter.common.MsAdType;
import com.ms.sdk.managerad.load.LoadCallback;

public interface MsAdAdapter {
    String getType();

    MsAdType getAdType();

    boolean isReady();

    void recycleForPreload();

    void restoreForPreload();

    void load(LoadCallback<String> loadCallback);

    void show();

    void destroy();
}
