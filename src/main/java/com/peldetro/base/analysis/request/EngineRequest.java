package com.peldetro.base.analysis.request;

import com.zaltavik.analysis.basicdata.BaseRequest;

import java.util.Map;

/**
 * A base analysis request that sends what an analytics engine request builds (its URL and params),
 * with at most the given number of retries.
 */
public abstract class EngineRequest extends RequestTask {
    private final BaseRequest engine;
    private final int retries;

    protected EngineRequest(BaseRequest engine, int retries) {
        this.engine = engine;
        this.retries = retries;
    }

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
        // No extra header is sent with these requests.
        return "";
    }

    @Override
    public boolean shouldRetry() {
        // For example, with retries 3 this holds while the count is 0, 1 or 2, so there are at
        // most three retries.
        return getRetryCount() < retries;
    }

    @Override
    public boolean allowsNullParams() {
        // Null params are refused for engine requests.
        return false;
    }
}
