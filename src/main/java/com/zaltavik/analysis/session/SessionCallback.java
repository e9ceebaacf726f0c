package com.zaltavik.analysis.session;

import com.zaltavik.analysis.db.CursorHelper;

/**
 * Hooks the queue uses to run work against the database and to check user-id and network state.
 */
public interface SessionCallback {
    void execute(CursorHelper.DbOrderCallback callback, Object obj);
    boolean isUserIdReady();
    boolean isNetworkConnected();
}
