/*
 * Plain data holder for one stored event, which EventSqlHelper fills and turns into an SQL insert.
 */
package com.zaltavik.analysis.event;

/**
 * 事件记录模型
 */
public class EventRecord {
    /**
     * 事件名
     */
    public String eventName;
    /**
     * 状态，入库时为1
     */
    public int status;
    /**
     * 序列化后的事件数据
     */
    public String value;
    /**
     * EventLevel 优先级
     */
    public int level;
    /**
     * 事件产生的时间（毫秒）
     */
    public long time;
    public String sessionId;
    public int extraType;
}
