/*
 * Contract for a component that accepts event submissions, takes a session callback and can be
 * told to resume.
 */
package com.zaltavik.analysis.session;

public interface EventSink {
    void setCallback(SessionCallback callback);
    void submitEvent();
    void resumeIfPending();
}
