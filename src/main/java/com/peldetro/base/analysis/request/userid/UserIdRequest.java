package com.peldetro.base.analysis.request.userid;

import com.peldetro.base.analysis.request.EngineRequest;
import com.zaltavik.analysis.basicdata.register.RegisterRequest;

/**
 * The base analysis copy's user id request: the analytics engine's registration with its device
 * params, at most six retries.
 */
public class UserIdRequest extends EngineRequest {
    public UserIdRequest() {
        // shouldRetry holds while the retry count is below 6.
        super(new RegisterRequest(), 6);
    }
}
