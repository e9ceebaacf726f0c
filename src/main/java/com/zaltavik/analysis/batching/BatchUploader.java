/*
 * Queues batches of records and uploads them one chunk at a time from a delayed flush task,
 * retrying failed chunks and pausing while the listener disallows uploads. enqueue wraps a list in
 * a Batch and posts the flush unless one is already running or posted. The task then loops on the
 * queue head: it merges unstarted batches into it, builds or reuses a payload and sends it through
 * ReportSender. The queue, the locks, the handler and the flushing and scheduled flags come from
 * ThreadedQueue. A paused flush sets resumeWhenReady, and the next connected network change
 * schedules a new flush.
 */
package com.zaltavik.analysis.batching;

import com.zaltavik.analysis.connectivity.NetworkChangeListener;
import com.zaltavik.analysis.connectivity.NetworkMonitor;
import com.zaltavik.analysis.report.ReportSender;
import com.zaltavik.analysis.session.queue.ThreadedQueue;
import java.util.List;

public class BatchUploader extends ThreadedQueue<Batch> implements NetworkChangeListener {
    private UploadListener listener;
    private int sequence;
    private boolean resumeWhenReady;

    public BatchUploader() {
        // Registers for connectivity changes so onNetworkChanged can resume a paused flush.
        NetworkMonitor.getInstance().addListener(this);
    }

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    public boolean hasMultiplePending() {
        return getPendingCount() >= 2;
    }

    /**
     * Reads the queue size without taking the read lock, unlike getPendingCount.
     */
    public int getPendingSize() {
        return queue == null ? 0 : queue.size();
    }

    public int getPendingCount() {
        lockRead();
        int n = queue == null ? 0 : queue.size();
        unlockRead();
        return n;
    }

    public void enqueue(List items) {
        if (items != null && items.size() > 0) {
            enqueueBatch(new Batch(items));
        }
    }

    private void enqueueBatch(Batch batch) {
        lockWrite();
        queue.add(batch);
        // Sequence numbers are given out under the write lock in enqueue order, starting at 1.
        sequence++;
        batch.sequence = sequence;
        boolean isProcessing = flushing;
        boolean isScheduled = scheduled;
        unlockWrite();
        // The flags are read under the lock, but scheduled is set after release; batches enqueued
        // within the 50 ms delay can still be merged into the head.
        if (!isProcessing && !isScheduled) {
            scheduled = true;
            handler.postDelayed(flushTask, 50L);
        }
    }

    public void scheduleFlush(int delay) {
        lockRead();
        boolean isProcessing = flushing;
        boolean isScheduled = scheduled;
        unlockRead();
        if (!isProcessing && !isScheduled) {
            scheduled = true;
            handler.postDelayed(flushTask, delay);
        }
    }

    /**
     * A successful batch stays queued while rows remain, so the flush loop takes it again as head
     * and builds its next chunk; a failed batch is removed. The listener hears about each finished
     * chunk.
     */
    private void removeAndNotify(Batch batch, boolean success) {
        if (success) {
            batch.resetRetries();
        }
        if (!success || !batch.hasRemaining()) {
            lockWrite();
            queue.remove(batch);
            unlockWrite();
        }
        if (listener != null) {
            listener.onBatchFinished(batch, success);
        }
    }

    @Override
    public void onNetworkChanged(boolean connected, boolean wifi) {
        // Resumes only on a connected change, and only after a flush stopped because uploads were
        // not allowed.
        if (resumeWhenReady && connected) {
            resumeWhenReady = false;
            scheduleFlush(100);
        }
    }

    private Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            try {
                // Cleared first so batches enqueued while this runs can post a new flush once
                // flushing ends.
                scheduled = false;

                if (listener != null && !listener.isUploadAllowed()) {
                    resumeWhenReady = true;
                    return;
                }
                resumeWhenReady = false;
                boolean running = true;

                while (running) {
                    lockWrite();
                    flushing = true;
                    Batch batch = null;
                    int count = queue.size();
                    if (count > 0) {
                        batch = queue.get(0);
                        // Merge following batches that have not been started into the first one,
                        // until it holds 50 items.
                        if (batch.items != null && batch.getRowIndex() == 0 && batch.items.size() < 50) {
                            // After a merged batch is removed, i is stepped back so the batch that
                            // moved into its index is checked. The size test runs before each
                            // merge, so the head can pass 50: a head of 40 items plus a batch of
                            // 30 ends with 70.
                            for (int i = 1; i < count && batch.items.size() < 50; i++) {
                                Batch next = queue.get(i);
                                if (next.items != null && next.getRowIndex() == 0) {
                                    batch.items.addAll(next.items);
                                    queue.remove(next);
                                    count = queue.size();
                                    i--;
                                }
                            }
                        }
                    } else {
                        running = false;
                        // Cleared under the lock, so a batch enqueued from here on posts its own
                        // flush.
                        flushing = false;
                    }
                    unlockWrite();

                    // With an empty queue, running is already false, so continue ends the loop.
                    if (batch == null || batch.items == null) {
                        continue;
                    }

                    // A retry count above zero means the last built payload failed, so it is sent
                    // again instead of building the next chunk.
                    boolean retrying = batch.getRetries() > 0;
                    if (!retrying && !batch.hasRemaining()) {
                        lockWrite();
                        queue.remove(batch);
                        unlockWrite();
                        continue;
                    }

                    String payload;
                    if (retrying) {
                        payload = batch.getPayload();
                    } else {
                        payload = batch.nextPayload();
                    }
                    // Null comes from a batch whose records are exhausted or were cleared after
                    // memory exhaustion.
                    if (payload == null) {
                        lockWrite();
                        queue.remove(batch);
                        unlockWrite();
                        continue;
                    }

                    boolean success = false;
                    try {
                        success = ReportSender.send(payload);
                        // When send throws OutOfMemoryError, recordAttempt is skipped; success
                        // stays false and the chunk counts as failed.
                        batch.recordAttempt();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                    if (success) {
                        removeAndNotify(batch, true);
                        continue;
                    }
                    // With retries counting 0 to 3, one chunk is sent up to four times before the
                    // batch is dropped; isExhausted also drops it after more than 128 sends across
                    // all its chunks.
                    if (!batch.canRetry() || batch.isExhausted()) {
                        removeAndNotify(batch, false);
                        if (listener == null || listener.isUploadAllowed()) {
                            continue;
                        }
                        resumeWhenReady = true;
                        break;
                    }

                    if (listener == null || listener.isUploadAllowed()) {
                        batch.addRetry();
                        continue;
                    }
                    // Uploads not allowed now: resume on the next connectivity change.
                    if (batch.getRetries() == 0) {
                        batch.addRetry();
                    }
                    resumeWhenReady = true;
                    break;
                }

            } catch (Throwable th) {
                th.printStackTrace();
            } finally {
                // Also runs after the early return for disallowed uploads, so flushing is cleared
                // however the task ends.
                lockRead();
                flushing = false;
                unlockRead();
            }
        }
    };
}
