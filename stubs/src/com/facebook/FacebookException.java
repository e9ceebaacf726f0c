/*
 * Stand-in for the Facebook Android SDK (its share service is not reached here): a failed dialog.
 */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
