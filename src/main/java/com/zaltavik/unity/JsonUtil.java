/*
 * Converts between flat maps and JSON objects with string values: mapToJson writes each map value
 * as its string form, and jsonToStringMap reads each top-level key back through optString.
 */
package com.zaltavik.unity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONObject;

public class JsonUtil {
	/**
	 * Map转Json
	 */
	public static String mapToJson(Map<String, Object> map) {
		// The JSONObject exists before anything can throw, so a null map is caught and gives "{}";
		// a null value is written as the text "null" because of the + "" concatenation.
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();

			Set<Entry<String, Object>> entrySet = map.entrySet();
			Iterator<Entry<String, Object>> iterator = entrySet.iterator();
			while (iterator.hasNext()) {
				Entry<String, Object> next = iterator.next();
				String key = next.getKey();
				Object value = next.getValue();
				jsonObject.put(key, value + "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return jsonObject.toString();
	}

	public static Map<String, String> jsonToStringMap(JSONObject jsonObject) {
		Map<String, String> params = new HashMap<String, String>();
		Iterator<?> it = jsonObject.keys();
		while (it.hasNext()) {
			String key = String.valueOf(it.next());
			// optString turns numbers, booleans and nested objects or arrays into their text, so
			// every value comes back as a String.
			String value = jsonObject.optString(key);
			params.put(key, value);
		}
		return params;
	}
}
