/*
 * Holds a single flag whose check always returns false.
 */
package com.ms.sdk.log;

public class FeatureFlags {
    public static boolean isFeatureOn() {
        return false;
    }

}
