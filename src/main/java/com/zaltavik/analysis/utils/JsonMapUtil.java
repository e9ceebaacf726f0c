/*
 * Converts between a Map and an org.json JSONObject, storing and reading every value as a string,
 * so the map that comes back holds only strings.
 */
package com.zaltavik.analysis.utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * map数据转换json字符串
 */

public class JsonMapUtil {

    /***
     * map转换json
     */
    public static String toJsonString(Map<String, Object> map) {
        JSONObject json = null;
        try {
            json = new JSONObject();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // The string concatenation turns a null value into the text "null" rather than
                // leaving the key out.
                json.put(entry.getKey(), entry.getValue() + "");
            }
        } catch (Exception e) {
            AlyLog.error("map cant convert to json, error :" + e.getMessage());
        }
        // json is assigned before the loop, so an empty string comes back only if the constructor
        // throws; a failure during the loop still returns the entries put so far.
        return json == null ? "" : json.toString();
    }

    /**
     * Json转map
     */
    public static Map<String, String> toMap(JSONObject json) {
        Map<String, String> map = new HashMap();
        Iterator keysItr = json.keys();
        while (keysItr.hasNext()) {
            //保存元素到map
            String key = String.valueOf(keysItr.next());
            map.put(key, json.optString(key));
        }
        return map;
    }
}
