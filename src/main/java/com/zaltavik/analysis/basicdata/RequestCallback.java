/*
 * Receives a request's outcome: either a response body or an error.
 */
package com.zaltavik.analysis.basicdata;

/**
 * 请求回调接口
 */
public interface RequestCallback {

    void onResponse(String response, int httpCode);

    void onError(String errMsg, int httpCode);
}
