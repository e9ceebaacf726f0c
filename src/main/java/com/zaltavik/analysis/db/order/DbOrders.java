/*
 * Factories for channel orders; each returns a new DbOrder with only the fields its type uses set.
 */
package com.zaltavik.analysis.db.order;

public class DbOrders {
    public static DbOrder query(String sql, String tableName, DbOrderCallback callback) {
        DbOrder o = new DbOrder();
        o.tableName = tableName;
        o.sql = sql;
        o.type = DbOrderType.ALYDBOrderTypeQueryData;
        o.callback = callback;
        return o;
    }

    /**
     * The payload goes into obj, and the channel passes the whole order to onExecute.
     */
    public static DbOrder callVoid(DbOrderCallback callback, Object payload) {
        DbOrder o = new DbOrder();
        o.type = DbOrderType.ALYDBOrderTypeExeVoidCall;
        o.callback = callback;
        o.obj = payload;
        return o;
    }

    /**
     * An InsertData order joins a batched transaction, while ExeSql, DeleteData or ResetSendState
     * runs alone; no callback is set, so no result is reported.
     */
    public static DbOrder exec(String sql, DbOrderType type) {
        DbOrder o = new DbOrder();
        o.sql = sql;
        o.type = type;
        return o;
    }
}
