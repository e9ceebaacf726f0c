package com.zaltavik.analysis.sdk.api;

/**
 * Hears the user id once registration has given one, or at once when it is already known.
 */
public interface GetUerIdListener {
    /**
     * A single method, so a lambda can implement this listener.
     */
    void onSuccess(String userId);
}
