/*
 * Turns submitted events into database flushes on a background handler thread and feeds the rows
 * it reads to a batch uploader. submitEvent queues a timestamped marker and posts queryRunnable,
 * which drains the markers and, once a user id is ready, asks the session callback to run
 * flushEvents against the database. flushEvents counts eligible rows, trims the table now and
 * then, reads up to 200 rows, marks them with sendState 2 and enqueues them for upload. When a
 * batch finishes, onBatchFinished updates or removes its rows through deleteRows and may submit
 * again, so the cycle continues while rows remain.
 */
package com.zaltavik.analysis.session.queue.db;

import android.database.sqlite.SQLiteDatabase;

import com.zaltavik.analysis.db.order.DbOrder;
import com.zaltavik.analysis.db.order.DbOrderCallback;
import com.zaltavik.analysis.db.channel.DbCursor;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.session.EventSink;
import com.zaltavik.analysis.session.SessionCallback;
import com.zaltavik.analysis.session.queue.ThreadedQueue;
import com.zaltavik.analysis.batching.Batch;
import com.zaltavik.analysis.batching.BatchUploader;
import com.zaltavik.analysis.batching.UploadListener;
import com.zaltavik.analysis.strings.LazyStringCache;
import com.zaltavik.analysis.utils.AlyLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbEventQueue extends ThreadedQueue<QueuedEvent> implements UploadListener, EventSink {

    /**
     * Set by flushEvents when rows remain after a read; onBatchFinished uses it to decide whether
     * to submit again.
     */
    private boolean hasPendingRows;
    private BatchUploader batchUploader;
    /**
     * Counts flushEvents passes that got a database; its remainders decide which passes run the
     * extra_int statement (every fifth) and may trim (every tenth).
     */
    private int writeCount;
    /**
     * Set when the user id was not ready; while it is true queryRunnable stops asking the
     * callback, so only resumeIfPending lets queries run again.
     */
    private boolean waitingForUser;
    /**
     * Becomes true once the callback reports a user id and is never asked again after that.
     */
    private boolean userIdReady;
    private SessionCallback sessionCallback;
    /**
     * Wall-clock time of the last execute call, compared against marker timestamps to drop bursts.
     */
    private long fetchTime;

    private Runnable queryRunnable = new Runnable() {
        @Override
        public void run() {

            lockRead();

            scheduled = false;
            flushing = true;

            unlockRead();

            boolean canQuery = true;

            // Example: the first run asks isUserIdReady; if it is false, waitingForUser becomes
            // true and the queue is left undrained, and later runs skip the question entirely
            // until resumeIfPending clears the flag.
            if (sessionCallback != null && !userIdReady) {
                if (!waitingForUser) {
                    userIdReady = sessionCallback.isUserIdReady();
                }

                if (!userIdReady) {
                    waitingForUser = true;
                    canQuery = false;
                    if(ALYSDKConstant.debugLog){
                        AlyLog.info("tryExeQueryRequest, userid，未获取");
                    }
                }
            }

            // Drains markers one at a time; markers added by submitEvent during this loop are
            // taken here, because flushing stops submitEvent from posting a second run.
            while (canQuery) {
                lockRead();

                QueuedEvent queryInfo = null;

                if (queue.size() > 0) {
                    queryInfo = queue.remove(0);
                }else {
                    canQuery = false;
                    // Cleared while submitEvent is locked out, so an event added from here on
                    // posts its own run.
                    flushing = false;
                }

                unlockRead();

                // Requests created within 20 ms of the last fetch are skipped
                if (queryInfo != null && (fetchTime <= 0 || queryInfo.timestamp <= 0 || Math.abs(queryInfo.timestamp - fetchTime) >= 20)) {
                    // Example: fetchTime 1000 and a marker stamped 1015 give a gap of 15, so the
                    // marker is removed with no query; one stamped 1025 passes. A zero fetchTime
                    // or timestamp always passes.
                    if(sessionCallback != null){
                        // Stamped before execute so the following markers are measured against
                        // this fetch.
                        fetchTime = System.currentTimeMillis();
                        sessionCallback.execute(new DbOrderCallback() {
                            @Override
                            public void onQueryResult(DbOrder order, DbCursor cursor) {
                            }

                            @Override
                            public void onExecute(DbOrder order, SQLiteDatabase db) {
                                try {
                                    // Errors from the flush are printed and kept from propagating
                                    // out of the callback.
                                    flushEvents(db);
                                }catch (Throwable throwable){
                                    throwable.printStackTrace();
                                }
                            }

                            @Override
                            public void onSqlResult(DbOrder order, boolean result) {
                            }
                        }, null);
                    }else {
                        if(ALYSDKConstant.debugLog){
                            AlyLog.info("tryExeQueryRequest, 未设置_dbSessionCallback，无法查询发送数据");
                        }
                    }
                }
            }


            lockRead();

            // Also reset here for runs that ended early because the user id was not ready.
            flushing = false;

            unlockRead();
        }
    };

    public DbEventQueue() {
        super();
        batchUploader = new BatchUploader();
        batchUploader.setListener(this);
    }

    @Override
    public void submitEvent() {
        // When the uploader's pending size is over 16, the event is dropped instead of queued.
        if (batchUploader != null && batchUploader.getPendingSize() > 16) {
            return;
        }

        lockWrite();

        queue.add(QueuedEvent.create());

        // A run is posted only if none is scheduled or draining; otherwise the existing run
        // consumes this marker.
        boolean runNow = !flushing && !scheduled;

        unlockWrite();

        if (runNow) {
            scheduled = true;
            // With scheduled set, further submits during the 10 ms delay just add markers, so they
            // share this one run.
            handler.postDelayed(queryRunnable, 10);
        }
    }

    /**
     * Runs inside the callback's database execution; a null db returns at once and does not
     * advance writeCount.
     */
    void flushEvents(SQLiteDatabase db) {
        if(db == null){
            return;
        }

        // Remainders are taken before writeCount is incremented, so the first pass (count 0) runs
        // the extra_int statement and may trim; later trims can happen only on passes 10, 20 and
        // so on.
        boolean updateCount = (writeCount % 10) == 0;

        if (writeCount % 5 == 0){
            db.execSQL(LazyStringCache.cachedString089 + LazyStringCache.cachedString085 + " WHERE extra_int > 16");
        }

        long nowTime = System.currentTimeMillis();

        // Limits rows to those whose failtime is more than 20 000 ms before now; nowTime is read
        // once, so the count, the trim and the read share one cutoff.
        String whereStr = LazyStringCache.cachedString096 + nowTime + "-failtime>20*1000)";

        String countSqlStr = LazyStringCache.cachedString091 + LazyStringCache.cachedString085 + whereStr;

        int tableCount = 0;
        DbCursor countCursor = new DbCursor();
        countCursor.setCursor(db.rawQuery(countSqlStr, null));

        if (countCursor.hasNext()) {
            countCursor.moveToFirst();
            tableCount = countCursor.getIntOrDefault(0, 0);
        }

        countCursor.close();

        writeCount++;

        // Every tenth pass, trim the table down to 6000 matching rows
        if (updateCount && tableCount > 6000) {
            // Example: 6500 eligible rows give LIMIT 500, selecting the 500 ids with the lowest
            // level and then the oldest date.
            String deleteSqlStr = "SELECT id FROM " + LazyStringCache.cachedString085 + whereStr + " ORDER  BY level ASC, date ASC LIMIT " + (tableCount - 6000) + " OFFSET 0 ";
            db.execSQL(LazyStringCache.cachedString089 + LazyStringCache.cachedString085 + " WHERE ID in ("+deleteSqlStr+")");

            // The recount has no whereStr, so from here tableCount covers every row, not only
            // eligible ones.
            countSqlStr = LazyStringCache.cachedString091 + LazyStringCache.cachedString085;
            countCursor = new DbCursor();
            countCursor.setCursor(db.rawQuery(countSqlStr, null));

            if(countCursor.hasNext()){
                countCursor.moveToFirst();
                tableCount = countCursor.getIntOrDefault(0, 0);
                countCursor.close();
            }
        }


        if(tableCount > 0){
            // Reads at most 200 eligible rows per pass.
            String sqlStr = "SELECT ID,key,value FROM " + LazyStringCache.cachedString085 + whereStr + LazyStringCache.cachedString092 + "200  OFFSET 0 ";


            DbCursor databaseCursor = new DbCursor();
            databaseCursor.setCursor(db.rawQuery(sqlStr, null));

            if (databaseCursor.hasNext()) {
                databaseCursor.moveToFirst();
                List<Map<String, Object>> list = new ArrayList<>();

                databaseCursor.moveToFirst();
                StringBuilder str = new StringBuilder();
                str.append(" ( ");
                // Each row becomes a map keyed by the cached column names, and its id is appended
                // to the list, e.g. " ( 4,7,9," before the last comma is dropped.
                while (databaseCursor.hasNext()) {
                    Map<String, Object> map = new HashMap<>();
                    map.put(LazyStringCache.cachedString149, databaseCursor.getIntByName(LazyStringCache.cachedString149));
                    map.put(LazyStringCache.cachedString150, databaseCursor.getStringByName(LazyStringCache.cachedString150));
                    map.put(LazyStringCache.cachedString151, databaseCursor.getStringByName(LazyStringCache.cachedString151));
                    list.add(map);
                    str.append(databaseCursor.getIntByName(LazyStringCache.cachedString149)).append(",");
                    databaseCursor.moveToNext();
                }

                databaseCursor.close();

                if(list.size() > 0){
                    str.deleteCharAt(str.length() - 1);
                    str.append(" ) ");
                    // sendState 2 marks the rows handed to the uploader in this pass.
                    String update = "UPDATE " + LazyStringCache.cachedString085 + " set sendState='2' WHERE ID IN " + str.toString();
                    db.execSQL(update);

                    // Example: 350 rows counted and 200 read leave 150, so another pass is
                    // requested below.
                    tableCount = tableCount - list.size();

                    batchUploader.enqueue(list);
                }else {
                    if(ALYSDKConstant.sDebugLog){
                        AlyLog.info("doQueryEventInDBGcd, 当前表中没有符合条件的数据: ");
                    }
                }

                if(tableCount > 0){
                    hasPendingRows = true;

                    // While rows remain and the uploader lacks multiple pending batches, another
                    // submitEvent is posted after 10 ms, but only with a network connection;
                    // sessionCallback is set here because this code runs inside its execute.
                    if(!batchUploader.hasMultiplePending()){
                        if(sessionCallback.isNetworkConnected()){
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    submitEvent();
                                }
                            }, 10);
                        }else {
                            if(ALYSDKConstant.debugLog){
                                AlyLog.info("网络未连接，放弃本次数据库轮循");
                            }
                        }
                    }
                }else {
                    hasPendingRows = false;
                }
            }
        }
    }

    @Override
    public void resumeIfPending() {
        // Restarts queries that queryRunnable paused for a missing user id; does nothing
        // otherwise.
        if (waitingForUser) {
            waitingForUser = false;
            submitEvent();
        }
    }

    @Override
    public void setCallback(SessionCallback callback) {
        sessionCallback = callback;
    }

    @Override
    public void onBatchFinished(final Batch batch, final boolean success) {
        if(sessionCallback != null){
            sessionCallback.execute(new DbOrderCallback() {
                @Override
                public void onQueryResult(DbOrder order, DbCursor cursor) {
                }

                @Override
                public void onExecute(DbOrder order, SQLiteDatabase db) {
                    if (batch != null) {
                        String idStr = (String) order.obj;
                        if(idStr != null){
                            // On failure the batch's remaining text replaces the id list, so only
                            // those rows get a new send time; on success the full pending id list
                            // goes to deleteRows.
                            if (success == false) {
                                idStr = batch.getRemainingText();
                            }

                            // A trailing comma would break the IN list, e.g. "4,7," becomes "4,7".
                            if (idStr.endsWith(",")) {
                                idStr = idStr.substring(0, idStr.length() - 1);
                            }

                            String whereStr = " WHERE ID IN (" + idStr + ")";
                            if (!success) {
                                updateSendTime(db, whereStr);
                            } else {
                                deleteRows(db, whereStr);
                            }
                        }
                    }

                    // Submits again when rows were left over and the uploader has no multiple
                    // pending batches, or when nothing is pending at all, keeping the
                    // read-and-upload cycle going.
                    if ((hasPendingRows && !batchUploader.hasMultiplePending()) || batchUploader.getPendingCount() == 0) {
                        submitEvent();
                    }
                }

                @Override
                public void onSqlResult(DbOrder order, boolean result) {
                }
            }, batch.getPendingIds());
        }
    }

    private void updateSendTime(final SQLiteDatabase db, String where) {
        // Ignores an empty or very short clause; the clause built in onBatchFinished is always
        // longer.
        if(where == null || where.length() < 3){
            return;
        }

        long nowTime = System.currentTimeMillis();
        // The current time is appended right after the cached fragment, followed by the id clause.
        String sqlStr = "UPDATE  " + LazyStringCache.cachedString085 + LazyStringCache.cachedString095 + nowTime + where;
        db.execSQL(sqlStr);
    }

    private void deleteRows(SQLiteDatabase db, String where) {
        String sqlStr = LazyStringCache.cachedString089 + LazyStringCache.cachedString085 + where;
        db.execSQL(sqlStr);
    }

    @Override
    public boolean isUploadAllowed() {
        // Asked by the uploader before sending; setCallback must have run first.
        return sessionCallback.isNetworkConnected();
    }
}
