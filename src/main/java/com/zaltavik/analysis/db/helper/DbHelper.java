/*
 * SQLiteOpenHelper that runs the two statements held in LazyStringCache when the database is first
 * created, and runs them again on an upgrade from any version below DB_VERSION.
 */
package com.zaltavik.analysis.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaltavik.analysis.db.DbConstants;
import com.zaltavik.analysis.strings.LazyStringCache;

public class DbHelper extends SQLiteOpenHelper {

    public DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // For example, an upgrade from version 3 to 4 reruns both statements; newVersion itself is
        // not consulted.
        if (oldVersion < DbConstants.DB_VERSION) {
            createTables(db);
        }
    }

    private void createTables(SQLiteDatabase db) {
        db.execSQL(LazyStringCache.cachedString087);
        db.execSQL(LazyStringCache.cachedString088);
    }

    @Override
    public void close() {
        super.close();
    }

    private void noop() {
    }
}
