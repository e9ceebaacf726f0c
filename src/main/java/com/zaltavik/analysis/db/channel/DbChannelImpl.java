/*
 * Runs database orders one at a time on a dedicated HandlerThread. enqueue appends an order under
 * the write lock and, unless a drain is running or already posted, posts drainQueue after
 * POST_DELAY_MS. drainQueue opens the database lazily and then loops. Each pass either takes a run
 * of consecutive insert orders from the queue head and executes them in one transaction, notifying
 * each affected table's listener once, or takes a single other order and dispatches on its type.
 * The loop stops when the queue is empty. init must run before enqueue, since it creates the lock,
 * queue and handler that enqueue uses.
 */
package com.zaltavik.analysis.db.channel;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.zaltavik.analysis.db.DbConstants;
import com.zaltavik.analysis.db.helper.DbHelper;
import com.zaltavik.analysis.db.helper.TableListener;
import com.zaltavik.analysis.db.order.DbOrder;
import com.zaltavik.analysis.db.order.DbOrderType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class DbChannelImpl implements DbChannel {

    /**
     * Created in init; getWritableDatabase is only called from the first drain, not at init.
     */
    private DbHelper dbHelper;

    private ReadWriteLock rwLock;

    private Lock readLock;

    private Lock writeLock;

    /**
     * Bound to the channelSDK looper, so every drain runs on that one thread, one after another.
     */
    private Handler handler;

    /**
     * True while drainQueue is looping; enqueue does not post while it is set, leaving the running
     * loop to pick up the new order.
     */
    private boolean processing;

    /**
     * Set when a drain is posted and cleared when it starts, so enqueue calls in between do not
     * post again.
     */
    private boolean postScheduled;

    /**
     * Stays false until getWritableDatabase returns an open database; until then each drain tries
     * the open again.
     */
    private boolean databaseOpened;

    /**
     * FIFO of pending orders: enqueue appends, and drainQueue removes from index 0.
     */
    private List<DbOrder> orderQueue;

    private SQLiteDatabase database;

    /**
     * Null until the first addTableListener call; keyed by table name with one listener per table,
     * and a later registration replaces the earlier one.
     */
    private Map<String, TableListener> tableListeners;

    private Runnable drainQueue = new Runnable() {
        @Override
        public void run() {
            // Cleared first so that the next enqueue, once processing is false, posts a fresh
            // drain.
            postScheduled = false;
            if (!databaseOpened) {
                try {
                    database = dbHelper.getWritableDatabase();
                    databaseOpened = database!=null && database.isOpen();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // If the open failed, the orders stay queued and this run ends; the next enqueue that
            // posts a drain tries the open again.
            if (!databaseOpened) {
                return;
            }
            ArrayList<DbOrder> insertOrders = new ArrayList<>();
            // Set before the loop so enqueue calls made during draining only add to the queue.
            processing = true;
            boolean hasCommand = true;
            while (hasCommand) {
                DbOrder query = null;
                insertOrders.clear();
                // Enqueue holds the write side, so holding the read side keeps enqueue out while
                // orders are taken off the queue.
                readLock.lock();
                if (orderQueue.size() > 0) {
                    query = orderQueue.get(0);
                    // Collects consecutive insert orders from the head; for example, a queue
                    // [insert A, insert B, query Q] yields insertOrders [A, B] and leaves Q at the
                    // head for the next pass.
                    while (query.type == DbOrderType.ALYDBOrderTypeInsertData) {
                        insertOrders.add(query);
                        orderQueue.remove(query);
                        if (orderQueue.size() > 0) {
                            query = orderQueue.get(0);
                        } else {
                            query = null;
                            break;
                        }
                    }
                    // 队列头不是InsertData时，将其取出单独处理
                    if (insertOrders.size() == 0) {
                        orderQueue.remove(query);
                    }
                } else {
                    hasCommand = false;
                    // Cleared while enqueue is locked out, so an order added from here on posts
                    // its own drain.
                    processing = false;
                }
                // Released before any SQL runs, so enqueue is not blocked by database work.
                readLock.unlock();
                if (hasCommand) {
                    try {
                        if (insertOrders.size() > 0) {
                            // The table list is built only when some listener is registered, and
                            // it holds each table name once.
                            ArrayList<String> listenTable = tableListeners==null?null:new ArrayList<String>();
                            boolean transactionClosed = false;
                            // The batch commits as a whole: if any statement throws,
                            // endTransaction runs without setTransactionSuccessful and the whole
                            // batch rolls back.
                            database.beginTransaction();
                            try {
                                for (DbOrder order : insertOrders) {
                                    // An order with empty sql is skipped, but its table still
                                    // counts toward notification.
                                    if (!TextUtils.isEmpty(order.sql)) {
                                        database.execSQL(order.sql);
                                    }
                                    if (tableListeners!=null) {
                                        if (!TextUtils.isEmpty(order.tableName) && listenTable!=null && !listenTable.contains(order.tableName)) {
                                            listenTable.add(order.tableName);
                                        }
                                    }
                                }
                                database.setTransactionSuccessful();
                                database.endTransaction();
                                // Marks the transaction as ended so the catch below does not end
                                // it a second time when a listener throws.
                                transactionClosed = true;
                                // Listeners run only after the commit, once per distinct table;
                                // for example, inserts into t1, t2, t1 call the listeners of t1
                                // and t2 once each.
                                if (listenTable!=null && listenTable.size()>0) {
                                    for (String tableName : listenTable) {
                                        TableListener listener = tableListeners.get(tableName);
                                        if (listener != null) {
                                            listener.onChanged(tableName);
                                        }
                                    }
                                }
                            } catch (Throwable e) {
                                if (!transactionClosed) {
                                    try {
                                        database.endTransaction();
                                    } catch (Throwable e1) {
                                    }
                                }
                                // The failed batch is not requeued; the finally block discards it.
                                e.printStackTrace();
                            } finally {
                                insertOrders.clear();
                            }
                        } else if (query != null) {
                            // A query needs non-empty sql; with empty sql it matches none of the
                            // branches below and is dropped.
                            if (!TextUtils.isEmpty(query.sql) && query.type == DbOrderType.ALYDBOrderTypeQueryData) {
                                Cursor cursor = null;
                                try {
                                    cursor = database.rawQuery(query.sql, null);
                                    // The callback receives the cursor and closes it through
                                    // DbCursor.close; with no callback the cursor is closed here.
                                    DbCursor dCursor = new DbCursor();
                                    dCursor.setCursor(cursor);
                                    if (query.callback != null) {
                                        query.callback.onQueryResult(query, dCursor);
                                    } else if (cursor != null) {
                                        cursor.close();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                }
                            } else if (query.type == DbOrderType.ALYDBOrderTypeExeVoidCall) {
                                if (query.callback != null) {
                                    query.callback.onExecute(query, database);
                                }
                            } else if (!TextUtils.isEmpty(query.sql) && (query.type == DbOrderType.ALYDBOrderTypeExeSql || query.type == DbOrderType.ALYDBOrderTypeResetSendState || query.type == DbOrderType.ALYDBOrderTypeDeleteData)) {
                               boolean success = false;
                                try {
                                    database.execSQL(query.sql);
                                    success = true;
                                } catch (Exception e) {
                                }
                                if (query.callback != null) {
                                    query.callback.onSqlResult(query, success);
                                }
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
            processing = false;
        }
    };

    @Override
    public void init(Context ctx, String dbName, int dbVersion) {
        dbHelper = new DbHelper(ctx, dbName, null, dbVersion);
        // Passing true makes the lock fair, so waiting threads acquire it roughly in arrival
        // order.
        rwLock = new ReentrantReadWriteLock(true);
        readLock = rwLock.readLock();
        writeLock = rwLock.writeLock();
        orderQueue = new ArrayList<DbOrder>();
        HandlerThread t = new HandlerThread("channelSDK");
        t.start();
        handler = new Handler(t.getLooper());
    }

    @Override
    public void enqueue(DbOrder command) {
        writeLock.lock();
        // DbOrder does not override equals, so only the same instance already in the queue is
        // skipped.
        if (!orderQueue.contains(command)) {
            orderQueue.add(command);
        }
        // The flags are read under the lock so the decision matches the queue state just updated.
        boolean busy = processing;
        boolean scheduled = postScheduled;
        writeLock.unlock();
        // Posts only when no drain is running or pending; otherwise the running loop or the
        // pending drain picks up the order.
        if (!busy && !scheduled) {
            postScheduled = true;
            handler.postDelayed(drainQueue, DbConstants.POST_DELAY_MS);
        }
    }

    @Override
    public void addTableListener(String tableName, TableListener listener) {
        // A null name or listener is ignored.
        if (tableName == null || listener == null) {
            return;
        }
        // Created on first use; a ConcurrentHashMap lets the channel thread read it while callers
        // register listeners.
        if (tableListeners == null) {
            tableListeners = new ConcurrentHashMap<>();
        }
        tableListeners.put(tableName, listener);
    }
}
