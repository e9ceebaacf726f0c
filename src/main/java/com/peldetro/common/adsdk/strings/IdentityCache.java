/*
 * Holds the shared helpers' fixed strings as public static fields that callers read by name: HTTP
 * method and header names, fallback host names, tracking param keys, log prefixes and preference
 * keys. The fields are not final, so any of them can be reassigned at run time; ensureLoaded
 * checks, by reflection, that none has been left null or empty.
 */
package com.peldetro.common.adsdk.strings;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The shared SDK helpers' own strings: HTTP names, fallback hosts, tracking and preference keys.
 * The consent status has one key, which the ad SDK writes and the privacy checks read.
 */
public class IdentityCache {
    /**
     * METHOD_POST and TYPE_POST hold the same text, as do the three UTF-8 fields below, so each
     * caller sees the same value whichever field it reads.
     */
    public static String METHOD_GET = "GET";
    public static String METHOD_POST = "POST";
    public static String METHOD_HEAD = "HEAD";
    public static String TYPE_POST = "POST";
    public static String HEADER_USER_AGENT = "User-Agent";
    public static String HEADER_CONTENT_TYPE = "Content-Type";
    public static String HEADER_LOCATION = "Location";
    public static String HEADER_LOCATION_ALT = "location";
    public static String HEADER_HOST = "Host";
    public static String CONTENT_TYPE_FORM = "application/x-www-form-urlencoded";
    public static String CHARSET_UTF8 = "UTF-8";
    public static String ENCODING = "UTF-8";
    public static String charsetName = "UTF-8";
    /**
     * The six PRELOAD_KEY values are host names only, with no scheme or path.
     */
    public static String PRELOAD_KEY_1 = "service.vendor.example";
    public static String PRELOAD_KEY_2 = "report.vendor.example";
    public static String PRELOAD_KEY_3 = "cdn.vendor.example";
    public static String PRELOAD_KEY_4 = "c-sta.tracker.example";
    public static String PRELOAD_KEY_5 = "a-sta.tracker.example";
    public static String PRELOAD_KEY_6 = "i.tracker.example";
    public static String RESOLVE_PREFIX = "https://dns.adsvc.example/resolve/";
    public static String HOST_FROM = "http://";
    public static String HOST_TO = "https://";
    public static String URL_MARK_SCHEME = "mple";
    public static String URL_MARK_PATH = ".cn";
    public static String separator = "&channel=";
    public static String KEY_LIST = "list";
    public static String KEY_TYPE = "type";
    public static String KEY_VALUE = "value";
    public static String TYPE_IP = "ip";
    public static String PAGE_UNKNOWN_HOST = "unknown_host";
    public static String PAGE_IP_FOUND = "ip_found";
    public static String PAGE_IP_MISS = "ip_miss";
    public static String KEY_HOST = "host";
    public static String KEY_NAME = "name";
    public static String KEY_IP = "ip";
    public static String KEY_EXCEPTION = "exception";
    public static String extraKey = "exception";
    /**
     * TrackingParams stores the advertising id under this key and removes the same key from an
     * event when the consent check fails, so the two uses stay matched only while both go through
     * this field.
     */
    public static String PARAM_ADVERTISING_ID = "gaid";
    public static String coreVerKey = "__core_ver";
    /**
     * TrackingParams writes a fresh UUID under this key in initParams, and writes the package name
     * and channel under part18 and channelKey.
     */
    public static String sessionKey = "__session";
    public static String channelKey = "__channel";
    public static String part18 = "__pkg";
    public static String LOG_EXTRACT_HOST_ERROR = "extract host error: ";
    public static String LOG_UNKNOWN_HOST = "unknown host: ";
    public static String LOG_RETRY_ERROR = "retry error: ";
    public static String LOG_SEND_ERROR = "send error: ";
    public static String LOG_RESOLVE_ERROR = "resolve error: ";
    public static String outerInitedTag = "outer analysis inited: ";
    public static String innerInitedTag = "inner analysis inited: ";
    public static String PREF_EXTRACT_HOST_ERROR = "pref_extract_host_error";
    public static String PREF_UNKNOWN_HOST_PREFIX = "pref_unknown_host_";
    public static String PREF_RETRY_ERROR = "pref_retry_error";
    public static String PREF_SEND_ERROR = "pref_send_error";
    public static String PREF_RESOLVE_PREFIX = "pref_resolve_";
    public static String PREF_RESOLVE_ERROR = "pref_resolve_error";
    public static String PREF_REPORT_PREFIX = "pref_report_";
    public static String KEY_ADVERTISING_ID = "advertising_id";
    public static String privacyEnabledKey = "privacy_enabled";
    /**
     * definedStatusKey, part03 and part05 hold the same text, so they all name one preference;
     * changing one of them alone would make its readers and writers use different keys.
     */
    public static String definedStatusKey = "privacy_status";
    public static String part03 = "privacy_status";
    public static String part05 = "privacy_status";
    public static String AD_PACKAGE_NAME = "com.google.android.gms";

    /** True when every string is set. */
    public static boolean ensureLoaded() {
        try {
            // getFields returns only public fields, which here is every field, so each one is
            // checked.
            for (Field field : IdentityCache.class.getFields()) {
                // A field fails when it is static, typed String, and holds null or ""; the first
                // such field ends the loop with false.
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class
                        && (field.get(null) == null || ((String) field.get(null)).isEmpty())) {
                    return false;
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            // Reading a public static field should not be refused, but if it is, the strings count
            // as not loaded.
            return false;
        }
    }
}
