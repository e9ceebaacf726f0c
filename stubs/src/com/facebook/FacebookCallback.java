/*
 * Stand-in for the Facebook Android SDK (its share service is not reached here): how a dialog
 * ends.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
