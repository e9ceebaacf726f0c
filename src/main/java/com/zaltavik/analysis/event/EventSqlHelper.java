package com.zaltavik.analysis.event;

import android.text.TextUtils;

import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.db.order.DbOrder;
import com.zaltavik.analysis.db.order.DbOrderType;
import com.zaltavik.analysis.strings.LazyStringCache;
import com.zaltavik.analysis.utils.DeviceInfo;
import com.zaltavik.analysis.utils.crypto.SecureCodec;

import java.util.List;
import java.util.Map;

public class EventSqlHelper {
    public static String encodeBounded(String code) {
        if (code.length() > 32768){
            return null;
        }
        return SecureCodec.encodeDefault(code);
    }

    public static String serializeMap(Map<String, String> map) {
        if (map == null) {
            return null;
        }
        try {
            StringBuilder builder = new StringBuilder();
            builder.append('[');
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String name = entry.getKey();
                String value = escape(entry.getValue(), 2);
                builder.append(name).append(':').append(value).append('`');
            }
            if (!map.isEmpty()) {
                builder.deleteCharAt(builder.length() - 1);
            }
            builder.append(']');
            return encodeBounded(builder.toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String serializeList(List<Map<String, String>> list) {
        StringBuilder outerBuilder = new StringBuilder();
        outerBuilder.append('[');
        for (Map<String, String> map : list) {
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String name = entry.getKey();
                String value = escape(entry.getValue(), 2);
                builder.append(name).append(':').append(value).append('`');
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            String mapValue = builder.toString();
            outerBuilder.append(mapValue).append('^');
        }
        outerBuilder.append(']');
        return encodeBounded(outerBuilder.toString().trim());
    }

    private static String escape(String str, int i) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            if (i == 1 || i == 4) {
                return str.replace(' ', '_').replace(',', '_').replace('\'', '_').replace('"', '_');
            }
            return str.replace(' ', '_').replace('^', '_').replace('`', '_').replace('[', '_').replace(']', '_').replace(',', '_').replace(':', '_').replace(';', '_').replace('\'', '_').replace('"', '_');
        } catch (Throwable th) {
            return "";
        }
    }

    private static int toPriorityValue(EventLevel eventLevel) {
        if (eventLevel == EventLevel.ALYEventLevel_Low_Prority) {
            return 1;
        }
        return eventLevel == EventLevel.ALYEventLevel_Mid_Prority ? 2 : 3;
    }

    private static String buildEventValue(int netType, int eventCategory, long timestamp, String eventName, String argumentsMap, String resultMap, String sessionId) {
        StringBuilder builder = new StringBuilder();
        if (argumentsMap == null) {
            argumentsMap = "";
        }
        if (resultMap == null) {
            resultMap = "";
        }
        builder.append(String.valueOf(netType)).append('\u0001');
        builder.append(String.valueOf(eventCategory)).append('\u0001');
        builder.append(String.valueOf(timestamp)).append('\u0001');
        builder.append(eventName).append('\u0001');
        builder.append(argumentsMap).append('\u0001');
        builder.append(resultMap);
        if (sessionId != null) {
            builder.append('\u0001').append(sessionId);
        }
        builder.append(';');
        return builder.toString();
    }

    public static EventRecord createEventRecord(String eventName, int eventCategory, EventLevel priority, String extra) {
        int netType = DeviceInfo.getNetworkType(AnalysisController.getInstance().getContext());
        if (AnalysisController.getInstance().getState() != null) {
            serializeMap(AnalysisController.getInstance().getState().properties);
        }
        EventRecord eventDbObject = new EventRecord();
        eventDbObject.sessionId = DeviceInfo.getSessionId();
        eventDbObject.eventName = eventName;
        eventDbObject.value = buildEventValue(netType, eventCategory, System.currentTimeMillis(), eventName, extra == null ? "" : extra, "", eventDbObject.sessionId);
        eventDbObject.status = 1;
        eventDbObject.level = toPriorityValue(priority);
        eventDbObject.time = System.currentTimeMillis();
        return eventDbObject;
    }

    // 转义单引号，防止拼接的SQL被篡改
    private static String escapeSqlLiteral(String str) {
        return str == null ? null : str.replace("'", "''");
    }

    public static DbOrder toInsertRequest(EventRecord event) {
        DbOrder request = new DbOrder();
        request.type = DbOrderType.ALYDBOrderTypeInsertData;
        if (event.sessionId == null) {
            event.sessionId = "";
        }
        if (event.status != 1) {
            event.status = 1;
        }
        if (event.time == 0){
            event.time = System.currentTimeMillis();
        }
        request.sql = LazyStringCache.eventInsertPrefix + LazyStringCache.eventTableName + LazyStringCache.eventInsertColumns
                + escapeSqlLiteral(event.eventName) + "'," + event.status + ",'" + escapeSqlLiteral(event.value) + "','"
                + escapeSqlLiteral(event.sessionId) + "'," + event.level + ","+ event.time + ")";
        request.tableName = LazyStringCache.eventTableName;
        return request;
    }
}
