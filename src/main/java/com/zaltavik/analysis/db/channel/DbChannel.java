/*
 * Database channel contract: init sets up the database, enqueue submits orders, and listeners hear
 * of table changes.
 */
package com.zaltavik.analysis.db.channel;

import android.content.Context;

import com.zaltavik.analysis.db.helper.TableListener;
import com.zaltavik.analysis.db.order.DbOrder;

public interface DbChannel {

    public void init(Context ctx, String dbName, int dbVersion);


    public void enqueue(DbOrder order);


    public void addTableListener(String tableName, TableListener listener);
}
