package com.ms.sdk.request.callback;

/**
 * How a request ends: its result, or the failure (which may be null).
 */
public interface Callback<T> {
    void onSuccess(T result);

    /**
     * e may be null, so check it before reading its message.
     */
    void onFailed(Exception e);
}
