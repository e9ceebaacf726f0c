/*
 * Base for banner adapters: each platform supplies the view, load and destroy. This class keeps
 * the placement, the load time and a readiness flag that lapses after a minute.
 */
package com.ms.sdk.adapter.banner.mopub;

import android.view.View;

import com.ms.sdk.adapter.banner.MsBannerListener;
import com.ms.sdk.adapter.banner.MsBannerLoadCallback;
import com.ms.sdk.adapter.common.AffInfo;
import com.ms.sdk.adapter.common.MsAdType;

/**
 * 以各平台实现banner的view和load方法；
 */
public abstract class BannerAdapter {
    protected AffInfo affInfo;
    protected long loadedAt;
    protected boolean ready;
    protected long readyAt;
    protected MsBannerListener listener;

    public BannerAdapter() {
    }

    public void setAffInfo(AffInfo affInfo) {
        this.affInfo = affInfo;
    }

    public AffInfo getAffInfo() {
        return affInfo;
    }

    public void setAdType(MsAdType adType) {
    }

    public boolean hasLoaded() {
        // Becomes true once a subclass records a load time; until then loadedAt stays 0.
        return loadedAt != 0;
    }

    public boolean isReady() {
        // Readiness lapses 60000 ms after markReady: marked at t, a check at t+60001 clears the
        // flag. It stays false until markReady runs again.
        if (System.currentTimeMillis() - readyAt > 60 * 1000) {
            ready = false;
        }

        return ready;
    }

    public void markNotReady() {
        ready = false;
    }

    public void markReady() {
        readyAt = System.currentTimeMillis();
        ready = true;
    }

    public void reset() {
    }

    public abstract View getView();

    public abstract void load(MsBannerLoadCallback callback);

    public void setListener(MsBannerListener listener) {
        this.listener = listener;
    }

    public abstract void destroy();
}
