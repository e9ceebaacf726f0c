package com.zaltavik.analysis.db.order;

/**
 * Only InsertData orders are batched into a shared transaction; every other type runs alone.
 */
public enum DbOrderType {
    ALYDBOrderTypeInsertData,//插入一条数据
    ALYDBOrderTypeQueryData,//查询数据
    ALYDBOrderTypeExeSql,//执行sql
    ALYDBOrderTypeDeleteData,//删除表数据
    ALYDBOrderTypeExeVoidCall,//执行回调
    ALYDBOrderTypeResetSendState;//重置发送状态
}
