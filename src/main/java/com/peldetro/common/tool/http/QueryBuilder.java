/*
 * Builds a query string from URL-encoded name=value pairs joined by '&', read back with
 * toString().
 */
package com.peldetro.common.tool.http;

import android.text.TextUtils;

import com.peldetro.common.adsdk.strings.IdentityCache;

import java.net.URLEncoder;
import java.util.Map;

public class QueryBuilder {
    private StringBuffer buffer = new StringBuffer();

    public QueryBuilder() {

    }

    /**
     * Skips empty keys and null values; pairs follow the map's iteration order, so {a="x y",
     * b="1"} in that order gives "a=x+y&b=1".
     */
    public QueryBuilder putAll(Map<String, String> map) {
        if (map != null) {
            for (String key : map.keySet()) {
                if (!TextUtils.isEmpty(key) && map.get(key) != null) {
                    appendParam(key, map.get(key));
                }
            }
        }
        return this;
    }

    @Override
    public String toString() {
        return buffer.toString();
    }

    private QueryBuilder appendParam(String name, String value) {
        try {
            if (buffer.length() > 0) {
                buffer.append('&');
            }
            // A null or empty value is written as an empty one, producing "name=".
            if (TextUtils.isEmpty(value)) {
                value = "";
            }
            buffer.append(URLEncoder.encode(name, IdentityCache.CHARSET_UTF8)).append('=')
                    .append(URLEncoder.encode(value, IdentityCache.CHARSET_UTF8));
        } catch (Throwable e) {

        }
        return this;
    }
}
