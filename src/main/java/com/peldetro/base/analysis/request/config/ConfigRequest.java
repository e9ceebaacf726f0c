package com.peldetro.base.analysis.request.config;

import com.peldetro.base.analysis.request.EngineRequest;
import com.zaltavik.analysis.basicdata.config.EventConfigRequest;

/**
 * The base analysis copy's event config request: the analytics engine's config request, at most
 * three retries.
 */
public class ConfigRequest extends EngineRequest {
    public ConfigRequest() {
        // shouldRetry holds while the retry count is below 3.
        super(new EventConfigRequest(), 3);
    }
}
