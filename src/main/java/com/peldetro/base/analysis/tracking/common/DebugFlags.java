package com.peldetro.base.analysis.tracking.common;

/**
 * Debug switches of the base analysis copy's requests.
 */
public class DebugFlags {
    /**
     * Both flags start false and are non-final, so any code may switch them on.
     */
    public static boolean debugEnabled;
    public static boolean networkLogEnabled;
}
