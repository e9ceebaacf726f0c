/*
 * Lets a queue run database work through a callback and ask whether a user id is ready and whether
 * the network is connected.
 */
package com.zaltavik.analysis.session;

import com.zaltavik.analysis.db.order.DbOrder;
import com.zaltavik.analysis.db.order.DbOrderCallback;

public interface SessionCallback {
    void execute(DbOrderCallback callback, Object obj);
    boolean isUserIdReady();
    boolean isNetworkConnected();
}
