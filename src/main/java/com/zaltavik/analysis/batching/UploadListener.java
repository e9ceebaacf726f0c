/*
 * Callbacks the uploader uses to gate uploads and report each batch's outcome.
 */
package com.zaltavik.analysis.batching;

public interface UploadListener {
    boolean isUploadAllowed();

    void onBatchFinished(Batch batch, boolean success);
}
