package com.peldetro.base.analysis.request;

/**
 * How a RequestTask ends: the body with the HTTP code, or an error text with the code.
 */
public interface RequestCallback {
    /**
     * code is the HTTP status on both paths.
     */
    void onSuccess(String result, int code);

    void onFailure(String error, int code);
}
