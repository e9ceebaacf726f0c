/*
 * Holds the state shared by full-screen ad adapters: the placement (AffInfo), a per-request id, a
 * showing flag, a priority and an event listener. Subclasses supply isReady, load and show.
 */
package com.ms.sdk.adapter;

import com.ms.sdk.adapter.common.AffInfo;
import com.peldetro.common.tool.device.FileUtil;

import java.util.UUID;

public abstract class BaseAdAdapter implements MsAdAdapter {
    protected AffInfo affInfo;
    private String requestId;
    protected boolean showing;
    protected int priority;
    protected MsBaseAdListener listener;

    public void setAffInfo(AffInfo affInfo) {
        this.affInfo = affInfo;
    }

    public String getRequestId() {
        return requestId;
    }

    public boolean isShowing() {
        return showing;
    }

    public int getPriority() {
        return priority;
    }

    public AffInfo getAffInfo() {
        return affInfo;
    }

    public void generateRequestId() {
        // Each call replaces the id with FileUtil.md5 of a fresh random UUID string.
        requestId = FileUtil.md5(UUID.randomUUID().toString());
    }

    public boolean isReadyToShow() {
        // The adapter counts as ready only when it is not already showing and the subclass reports
        // a loaded ad.
        return !showing && isReady();
    }

    protected void clearShowing() {
        showing = false;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setListener(MsBaseAdListener listener) {
        this.listener = listener;
    }

    protected void markShowing() {
        this.showing = true;
    }

    public void setTimeout(long timeout) {
    }
}
