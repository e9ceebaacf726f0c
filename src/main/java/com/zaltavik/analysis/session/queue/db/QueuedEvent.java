/*
 * Marker whose creation time, taken from the wall clock in create, lets the queue skip bursts.
 */
package com.zaltavik.analysis.session.queue.db;

public class QueuedEvent {
    public long timestamp;

    public static QueuedEvent create() {
        QueuedEvent queuedEvent = new QueuedEvent();
        queuedEvent.timestamp = System.currentTimeMillis();
        return queuedEvent;
    }
}
