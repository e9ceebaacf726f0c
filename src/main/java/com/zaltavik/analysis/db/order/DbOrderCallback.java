/*
 * Called on the channel thread with query cursors, success flags for SQL orders, or the database
 * for void calls.
 */
package com.zaltavik.analysis.db.order;

import android.database.sqlite.SQLiteDatabase;

import com.zaltavik.analysis.db.channel.DbCursor;

public interface DbOrderCallback {

    public void onQueryResult(DbOrder command, DbCursor cursor);

    public void onSqlResult(DbOrder command, boolean result);

    public void onExecute(DbOrder command, SQLiteDatabase db);
}
