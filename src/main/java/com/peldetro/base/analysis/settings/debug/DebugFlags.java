package com.peldetro.base.analysis.settings.debug;

/**
 * Debug switch of the base analysis copy's identifiers.
 */
public class DebugFlags {
    /**
     * The flag is non-final and starts false, so debugging stays off until it is set.
     */
    public static boolean enabled;
}
