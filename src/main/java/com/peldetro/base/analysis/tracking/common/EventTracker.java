package com.peldetro.base.analysis.tracking.common;

import com.zaltavik.analysis.sdk.api.AnalysisApi;

/**
 * Reports an event with a value through the analytics engine.
 */
public class EventTracker {
    public static void report(String category, String message) {
        // The category becomes the event name and the message its value, both unchanged.
        AnalysisApi.logEventValue(category, message);
    }
}
