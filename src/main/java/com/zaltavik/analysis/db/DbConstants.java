/*
 * Shared tuning constants for the database layer: the channel waits POST_DELAY_MS before each
 * queue drain, and the helper compares DB_VERSION with the stored schema version.
 */
package com.zaltavik.analysis.db;

public class DbConstants {
    public static final int SEGMENT_COUNT = 16;

    /**
     * Evaluates to 49152.
     */
    public static final int CHUNK_SIZE = 3 * 16 * 1024;

    public static final int PAGE_SIZE = 1 * 16 * 1024;

    /**
     * 通道每次睡眠间隔
     */
    public static final int POST_DELAY_MS = 50;

    public static final int MAX_QUEUE_LENGTH = 100;

    /**
     * Twice MAX_QUEUE_LENGTH, so 200.
     */
    public static final int BATCH_LIMIT = MAX_QUEUE_LENGTH * 2;

    public static final int FLUSH_INTERVAL_MS = 6 * 1000;

    public static final int MAX_TABLE_NAME_LENGTH = 16;

    public static final int RETRY_COUNT = 3;

    public static final int MAX_RETRY_DELAY = 10;

    public static final int DB_VERSION = 4;

    public static final boolean DEBUG_ENABLED = false;
}
