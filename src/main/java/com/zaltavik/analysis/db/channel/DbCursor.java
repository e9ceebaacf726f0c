/*
 * Null-tolerant wrapper around the Android Cursor handed to query callbacks. Getters return 0,
 * null or a given default when no cursor is set or a column is out of range. close releases the
 * cursor and drops the reference, so later calls see an empty result.
 */
package com.zaltavik.analysis.db.channel;

import android.database.Cursor;

public class DbCursor {
    private Cursor cursor;

    public void setCursor(Cursor c) {
        this.cursor = c;
    }

    public int getCount() {
        // A closed cursor counts as empty instead of throwing.
        return cursor != null ? (cursor.isClosed() ? 0 : cursor.getCount()) : 0;
    }

    public int getColumnCount() {
        return cursor != null ? cursor.getColumnCount() : 0;
    }

    /**
     * Returns true when no cursor is set or it is closed; otherwise it stays true until the
     * position passes the last row. Any error closes the cursor and is rethrown unchecked.
     */
    public boolean hasNext() {
        try {
            return cursor == null || cursor.isClosed() || !cursor.isAfterLast();
        } catch (Throwable e) {
            close();
            throw new RuntimeException(e);
        }
    }

    public void moveToFirst() {
        if (cursor != null) {
            cursor.moveToFirst();
        }
    }

    public void moveToNext() {
        if (cursor != null) {
            cursor.moveToNext();
        }
    }

    public String getString(int index) {
        // An out-of-range index gives null instead of throwing; for example, index 3 on a 3-column
        // cursor returns null.
        return cursor != null && index >= 0 && index < cursor.getColumnCount() ? cursor.getString(index) : null;
    }

    public String getStringByName(String name) {
        String result = null;
        if (cursor != null && name != null) {
            int index = cursor.getColumnIndex(name);
            if (index >= 0) {
                result = cursor.getString(index);
            }
        }
        return result;
    }

    public int getInt(int index) {
        // Uses -1 as the default, so a stored -1 looks the same as an out-of-range index.
        return getIntOrDefault(index, -1);
    }

    public int getIntOrDefault(int index, int defaultResult) {
        return cursor != null && index >= 0 && index < cursor.getColumnCount() ? cursor.getInt(index) : defaultResult;
    }

    public int getIntByName(String name) {
        return getIntByNameOrDefault(name, -1);
    }

    public int getIntByNameOrDefault(String name, int defaultResult) {
        int result = defaultResult;
        if (cursor != null && name != null) {
            // getColumnIndex returns -1 for an unknown name, which leaves the default in place.
            int index = cursor.getColumnIndex(name);
            if (index >= 0) {
                result = cursor.getInt(index);
            }
        }
        return result;
    }

    public long getLongByNameOrDefault(String name, long defaultResult) {
        long result = defaultResult;
        if (cursor != null && name != null) {
            int index = cursor.getColumnIndex(name);
            if (index >= 0) {
                result = cursor.getLong(index);
            }
        }
        return result;
    }

    public void close() {
        if (cursor != null) {
            try {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            } catch (Exception e) {
            } finally {
                // Cleared even if close throws, so every later getter returns its default.
                cursor = null;
            }
        }
    }
}
