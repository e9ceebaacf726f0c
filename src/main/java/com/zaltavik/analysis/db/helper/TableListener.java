/*
 * Notified with the table name after a committed insert batch touches that table.
 */
package com.zaltavik.analysis.db.helper;

public interface TableListener {
    public void onChanged(String tableName);
}
