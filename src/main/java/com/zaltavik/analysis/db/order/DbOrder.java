/*
 * Mutable order record; its type decides which fields the channel reads.
 */
package com.zaltavik.analysis.db.order;

public class DbOrder {
    public String sql;
    public String tableName;
    public DbOrderType type;
    public Object obj;
    public DbOrderCallback callback;
}
