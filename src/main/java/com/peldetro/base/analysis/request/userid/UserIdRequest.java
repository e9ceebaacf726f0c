package com.peldetro.base.analysis.request.userid;

import com.peldetro.base.analysis.request.RequestTask;
import com.zaltavik.analysis.basicdata.register.DeviceInfoProvider;

import java.util.Map;

/**
 * The base analysis copy's user id request: the analytics engine's registration (its URL and
 * device params), sent by RequestTask, at most six retries.
 */
public class UserIdRequest extends RequestTask {
    private final DeviceInfoProvider engine = new DeviceInfoProvider();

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
        return getRetryCount() < 6;
    }

    @Override
    public boolean allowsNullParams() {
        return false;
    }
}
