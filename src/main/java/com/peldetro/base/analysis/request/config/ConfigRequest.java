package com.peldetro.base.analysis.request.config;

import com.peldetro.base.analysis.request.RequestTask;
import com.zaltavik.analysis.basicdata.__.DeviceInfoRequest;

import java.util.Map;

/**
 * The base analysis copy's event config request: the analytics engine's config request (its URL
 * and params), sent by RequestTask, at most three retries.
 */
public class ConfigRequest extends RequestTask {
    private final DeviceInfoRequest engine = new DeviceInfoRequest();

    @Override
    public String getUrl() {
        return engine.getUrl();
    }

    @Override
    public Map getParams() {
        return engine.getParams();
    }

    @Override
    public String getExtraHeader() {
        return "";
    }

    @Override
    public boolean shouldRetry() {
        return getRetryCount() < 3;
    }

    @Override
    public boolean allowsNullParams() {
        return false;
    }
}
