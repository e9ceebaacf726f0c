/*
 * Splits a list of record maps into string payloads for upload, one chunk per nextPayload call,
 * and tracks which records have been consumed. Each chunk joins the string data of consecutive
 * records from rowIndex onward until a byte limit is reached. It also collects their ids into a
 * comma-separated list. rowIndex then advances past every record examined. Retry and attempt
 * counters are kept here but are raised and checked by the caller, which calls getPayload to
 * resend the last chunk.
 */
package com.zaltavik.analysis.batching;

import com.zaltavik.analysis.constants.RecordKeys;
import com.zaltavik.analysis.db.DbConstants;
import java.util.List;
import java.util.Map;

public class Batch {
    public List items;
    public int sequence;
    private boolean full;
    // Payload size limits; halved after an OutOfMemoryError while appending.
    private int maxBytes = DbConstants.CHUNK_SIZE;
    /**
     * Limit for the records counted after the first 100 in one chunk; unlike maxBytes it is
     * checked without the two-item minimum.
     */
    private int maxBytesAfterFirst = DbConstants.PAGE_SIZE;
    private int dataSize;
    private int itemCount;
    private int buildCount;
    private int lastCount;
    private int retries;
    private int attempts;
    private int rowIndex;
    private String pendingPayload;
    private String pendingIds;

    public Batch(List items) {
        this.items = items;
    }

    public boolean isFull() {
        return full;
    }

    public int getRetries() {
        return retries;
    }

    public void resetRetries() {
        retries = 0;
    }

    public boolean canRetry() {
        // True only for retry counts 0, 1 and 2.
        return retries < 3;
    }

    public void addRetry() {
        retries++;
    }

    public void recordAttempt() {
        attempts++;
    }

    public boolean isExhausted() {
        // attempts is never reset, so this caps sends across all chunks of the batch; it turns
        // true on the 129th recorded attempt.
        int maxAttempts = 128;
        return attempts > maxAttempts;
    }

    public String getPayload() {
        return pendingPayload;
    }

    public String getPendingIds() {
        return pendingIds;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public int getDataSize() {
        return dataSize;
    }

    /**
     * Yields -1 for a null record, a missing id, or an id that is neither Integer nor Long; a Long
     * is narrowed with intValue, so values outside int range wrap.
     */
    private int readId(Map<String, Object> record) {
        if (record == null || !record.containsKey(RecordKeys.KEY_ID)) {
            return -1;
        }
        Object id = record.get(RecordKeys.KEY_ID);
        if (id instanceof Integer) {
            return (Integer) id;
        }
        if (id instanceof Long) {
            return ((Long) id).intValue();
        }
        return -1;
    }

    /**
     * Records without a String under KEY_DATA yield null and are skipped by buildChunk.
     */
    private String readPayload(Map<String, Object> record) {
        if (record == null || !record.containsKey(RecordKeys.KEY_DATA)) {
            return null;
        }
        Object data = record.get(RecordKeys.KEY_DATA);
        if (data instanceof String) {
            return (String) data;
        }
        return null;
    }

    public boolean hasRemaining() {
        if (items == null) {
            return false;
        }
        return rowIndex < items.size();
    }

    public int getBuildCount() {
        return buildCount;
    }

    public int getLastCount() {
        return lastCount;
    }

    private void reset() {
        itemCount = 0;
        dataSize = 0;
        lastCount = 0;
        pendingIds = null;
        pendingPayload = null;
    }

    public String nextPayload() {
        // Clears the size counters and pending fields, so each chunk starts counting from zero
        // bytes.
        reset();
        try {
            return buildChunk();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            reset();
            items.clear();
            System.gc();
            return null;
        }
    }

    private String buildChunk() {
        // With nothing left, the current pendingPayload is returned, which is null after reset.
        if (hasRemaining()) {
            int start = rowIndex;
            int byteCount = dataSize;
            full = false;
            StringBuilder sb = new StringBuilder();
            StringBuilder idList = new StringBuilder();

            if (pendingIds != null) {
                idList.append(pendingIds);
                pendingIds = null;
            }
            if (pendingPayload != null) {
                sb.append(pendingPayload);
                pendingPayload = null;
            }

            int i;
            for (i = start; i < items.size(); i++) {
                Object next = items.get(i);
                if (!(next instanceof Map)) {
                    continue;
                }
                Map record = (Map) next;
                String data = readPayload(record);
                if (data == null) {
                    continue;
                }
                // itemCount is raised for every record with data, including one that then ends the
                // chunk, so the first 100 such records use maxBytes and later ones use
                // maxBytesAfterFirst.
                if (itemCount++ < 100) {
                    // The itemCount >= 2 test lets the first record in even when it alone exceeds
                    // maxBytes. Example: with maxBytes 1000 and 900 bytes gathered, a 150-byte
                    // record gives 1050 >= 1000 and ends the chunk without being taken.
                    if (data.length() + byteCount >= maxBytes && itemCount >= 2) {
                        full = true;
                        break;
                    }
                    boolean appended = true;
                    try {
                        sb.append(data);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        System.gc();
                        // The halved limit stays on this Batch for all later chunks, and the
                        // record that failed is left unconsumed, so it starts the next chunk.
                        maxBytes = maxBytes / 2;
                        appended = false;
                    }
                    if (!appended) {
                        itemCount--;
                        full = true;
                        break;
                    }
                    byteCount += data.length();
                    idList.append(readId(record));
                    idList.append(",");
                } else {
                    if (data.length() + byteCount >= maxBytesAfterFirst) {
                        full = true;
                        break;
                    }
                    boolean appended = true;
                    try {
                        sb.append(data);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        System.gc();
                        maxBytesAfterFirst = maxBytesAfterFirst / 2;
                        appended = false;
                    }
                    if (!appended) {
                        itemCount--;
                        full = true;
                        break;
                    }
                    byteCount += data.length();
                    idList.append(readId(record));
                    idList.append(",");
                }
            }

            buildCount++;
            // i stops at the record that broke the loop, so that record is not counted, while
            // skipped non-map or data-less records are counted and never revisited. Example: start
            // 10 and a break at 14 give used 4 and rowIndex 14.
            int used = i - start;
            rowIndex = rowIndex + used;
            dataSize = byteCount;
            lastCount = used;
            // Each id is followed by a comma, so a non-empty id list ends with one.
            pendingIds = idList.toString();
            pendingPayload = sb.toString();
        }
        return pendingPayload;
    }

    /**
     * Returns the pending ids plus the ids of all unconsumed records as comma-separated text and
     * clears pendingIds. Unlike buildChunk, it includes records without data and writes -1 for
     * unreadable ids.
     */
    public String getRemainingText() {
        StringBuilder sb = new StringBuilder();
        if (pendingIds != null) {
            sb.append(pendingIds);
            if (!pendingIds.endsWith(",")) {
                sb.append(",");
            }
            pendingIds = null;
        }
        for (int i = rowIndex; i < items.size(); i++) {
            Object next = items.get(i);
            if (next instanceof Map) {
                Map record = (Map) next;
                sb.append(readId(record));
                // The comma is left out only after the list's last index.
                if (i < items.size() - 1) {
                    sb.append(",");
                }
            }
        }
        return sb.toString();
    }
}
