/*
 * Sends HTTP requests for the SDK and returns the response body as a string, never throwing. When
 * a request fails with an unknown host, send() looks for a known host name inside the URL. It
 * swaps that name for an IP address taken from an in-memory cache or fetched from a lookup
 * service, then retries once with the original host in a header. Failures go to SdkLog and, at
 * most once per 24 hours per SharedPrefs key, to TrackingParams reports. The static resolvedHosts
 * map is shared: its keys decide which hosts can be retried by address, and its values keep
 * resolved IPs for the life of the process.
 */
package com.peldetro.common.tool.http;

import android.text.TextUtils;

import com.peldetro.common.BaseSdk;
import com.peldetro.common.adsdk.identity.SharedPrefs;
import com.peldetro.common.adsdk.identity.TrackingParams;
import com.peldetro.common.adsdk.strings.IdentityCache;
import com.peldetro.common.tool.SdkLog;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpUtils {
    /**
     * Maps each eligible host to its resolved IP, where an empty string means not yet resolved;
     * only hosts put here by the static block can be substituted.
     */
    private static final Map<String, String> resolvedHosts = new ConcurrentHashMap<>();

    private static final Pattern ipPattern = Pattern.compile("(\\d*)\\.(\\d*)\\.(\\d*)\\.(\\d*)");

    static {
        // Seeds the eligible hosts with empty values; ConcurrentHashMap iterates in hash order,
        // not in this insertion order.
        resolvedHosts.put(IdentityCache.PRELOAD_KEY_1, "");
        resolvedHosts.put(IdentityCache.PRELOAD_KEY_2, "");
        resolvedHosts.put(IdentityCache.PRELOAD_KEY_3, "");
        resolvedHosts.put(Hosts.cStaCnHost, "");
        resolvedHosts.put(IdentityCache.PRELOAD_KEY_4, "");
        resolvedHosts.put(IdentityCache.PRELOAD_KEY_5, "");
        resolvedHosts.put(IdentityCache.PRELOAD_KEY_6, "");
        resolvedHosts.put(Hosts.reportAdsdkHost, "");

        resolvedHosts.put(Hosts.reportAdsSdkHost, "");

        resolvedHosts.put(Hosts.iaaConfCnHost, "");
        resolvedHosts.put(Hosts.iaaConfHost, "");
    }

    /**
     * Posts the body with the given user agent and the form content type that HttpRequest falls
     * back to; returns an empty string when anything fails.
     */
    public static String post(String url, String body, String ua) {
        return send(IdentityCache.TYPE_POST, url, body, ua, null);
    }

    /**
     * Returns the text from just after the first "//" up to a marker plus a fixed length (4 for
     * URL_MARK_SCHEME, 3 for URL_MARK_PATH). It returns an empty string when neither marker
     * appears after index 0 or when the end would not pass the start. The path marker is checked
     * second, so it wins when both occur.
     */
    private static String extractHost(String url) {
        try {
            int start = url.indexOf("//") + 2;
            int end = 0;
            if (url.indexOf(IdentityCache.URL_MARK_SCHEME) > 0) {
                end = url.indexOf(IdentityCache.URL_MARK_SCHEME) + 4;
            }
            if (url.indexOf(IdentityCache.URL_MARK_PATH) > 0) {
                end = url.indexOf(IdentityCache.URL_MARK_PATH) + 3;
            }
            if (end > start) {
                return url.substring(start, end);
            }
        } catch (Throwable e) {
            // Report at most once a day
            if (System.currentTimeMillis() - SharedPrefs.getLongOrDefault(BaseSdk.getAppContext(), IdentityCache.PREF_EXTRACT_HOST_ERROR) > 24 * 3600 * 1000) {
                SharedPrefs.putLong(BaseSdk.getAppContext(), IdentityCache.PREF_EXTRACT_HOST_ERROR, System.currentTimeMillis());
                TrackingParams.newInstance().trackPage(IdentityCache.LOG_EXTRACT_HOST_ERROR + e.getMessage());
            }
        }
        return "";
    }

    private static String buildLookupUrl(String host) {
        return IdentityCache.RESOLVE_PREFIX + host + "/a";
    }

    /**
     * Runs one request and returns its body, or an empty string. An UnknownHostException, which
     * HttpRequest passes through unwrapped, takes the fallback branch; every other failure, such
     * as a malformed url, lands in the last catch, where it is only logged and reported.
     */
    private static String send(String type, String url, String body, String ua, String contentType) {
        String resp = "";
        try {
            HttpRequest httpRequest = HttpRequest.create().setUrl(url);
            if (type.equals(IdentityCache.TYPE_POST)) {
                httpRequest.setMethod(IdentityCache.METHOD_POST);
            }
            if (!TextUtils.isEmpty(body)) {
                httpRequest.setBody(body);
            }
            if (!TextUtils.isEmpty(ua)) {
                httpRequest.setUserAgent(ua);
            }
            if (!TextUtils.isEmpty(contentType)) {
                httpRequest.setContentType(contentType);
            }
            // readBody swallows read errors, so an error status yields an empty string here rather
            // than an exception.
            resp = httpRequest.execute().readBody();
        } catch (java.net.UnknownHostException uhe) {
            SdkLog.logInfo("httpSend url: " + url);
            SdkLog.logInfo("httpSend Exception: " + uhe);
            // An unparsable url gives an empty host, so all such urls share one throttle key, the
            // bare PREF_UNKNOWN_HOST_PREFIX.
            String host = extractHost(url);
            // Reports the unknown host at most once per 86,400,000 ms (24 h) per host, keyed by a
            // timestamp in SharedPrefs; the retry below runs whatever this throttle decides.
            if (System.currentTimeMillis() - SharedPrefs.getLongOrDefault(BaseSdk.getAppContext(), IdentityCache.PREF_UNKNOWN_HOST_PREFIX + host) > 24 * 3600 * 1000) {
                SharedPrefs.putLong(BaseSdk.getAppContext(), IdentityCache.PREF_UNKNOWN_HOST_PREFIX + host, System.currentTimeMillis());
                TrackingParams.newInstance().trackPage(IdentityCache.LOG_UNKNOWN_HOST + url + " " + uhe.getMessage());
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put(IdentityCache.KEY_HOST, host);
                TrackingParams.newInstance().setPage(IdentityCache.PAGE_UNKNOWN_HOST).addHashParams(paramsMap).saveWithDefault();
            }
            // Retry against a resolved address, passing the original host as a header
            String replacedUrl = resolveUrl(url);
            // An empty result means no eligible host was in the url or no IP could be found, and
            // resp stays empty.
            if (!TextUtils.isEmpty(replacedUrl)) {
                try {
                    // Every occurrence of IdentityCache.HOST_FROM is replaced, because
                    // String.replace substitutes all matches.
                    replacedUrl = replacedUrl.replace(IdentityCache.HOST_FROM, IdentityCache.HOST_TO);
                    HttpRequest httpRequest = HttpRequest.create().setUrl(replacedUrl);
                    if (type.equals(IdentityCache.TYPE_POST)) {
                        httpRequest.setMethod(IdentityCache.METHOD_POST);
                    }
                    if (!TextUtils.isEmpty(body)) {
                        httpRequest.setBody(body);
                    }
                    if (!TextUtils.isEmpty(ua)) {
                        httpRequest.setUserAgent(ua);
                    }
                    httpRequest.addHeader(IdentityCache.HEADER_HOST, host);
                    // Only this one retry is made; if it fails, the failure is reported at most
                    // once a day and resp stays empty.
                    resp = httpRequest.execute().readBody();
                } catch (Throwable e) {
                    if (System.currentTimeMillis() - SharedPrefs.getLongOrDefault(BaseSdk.getAppContext(), IdentityCache.PREF_RETRY_ERROR) > 24 * 3600 * 1000) {
                        SharedPrefs.putLong(BaseSdk.getAppContext(), IdentityCache.PREF_RETRY_ERROR, System.currentTimeMillis());
                        TrackingParams.newInstance().trackPage(IdentityCache.LOG_RETRY_ERROR + replacedUrl + " " + e.getMessage());
                    }
                }
            }
        } catch (Throwable e) {
            SdkLog.logInfo("httpSend Exception: " + e);
            if (System.currentTimeMillis() - SharedPrefs.getLongOrDefault(BaseSdk.getAppContext(), IdentityCache.PREF_SEND_ERROR) > 24 * 3600 * 1000) {
                SharedPrefs.putLong(BaseSdk.getAppContext(), IdentityCache.PREF_SEND_ERROR, System.currentTimeMillis());
                TrackingParams.newInstance().trackPage(IdentityCache.LOG_SEND_ERROR + url + " " + e.getMessage());
            }
        }
        return resp;
    }

    // Replaces a known host in the url with its cached IP, or looks the IP up and caches it
    private static String resolveUrl(String url) {
        String replacedUrl = "";
        Set<String> hosts = resolvedHosts.keySet();
        // Only the first host found in the url is handled, because the loop breaks after the first
        // match whether or not it resolves; iteration order decides which host that is when
        // several occur.
        for (String host : hosts) {
            if (url.contains(host)) {
                String ip = "";
                if (!TextUtils.isEmpty(resolvedHosts.get(host))) {
                    // A cached IP is reused without any network call, and String.replace swaps
                    // every occurrence of the host.
                    replacedUrl = url.replace(host, resolvedHosts.get(host));
                } else {
                    String resolveUrl = buildLookupUrl(host);
                    try {
                        // The lookup goes through HttpRequest directly rather than send(), so a
                        // failing lookup cannot start another fallback; any exception lands in the
                        // catch below.
                        String resp = HttpRequest.create().setUrl(resolveUrl).execute().readBody();
                        if (!TextUtils.isEmpty(resp)) {
                            JSONObject jsonObject = new JSONObject(resp);
                            if (jsonObject.has(IdentityCache.KEY_LIST)) {
                                JSONArray jsonArray = jsonObject.getJSONArray(IdentityCache.KEY_LIST);
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    // Expects a reply whose KEY_LIST array holds objects with
                                    // KEY_TYPE and KEY_VALUE; the first entry of type TYPE_IP
                                    // whose value passes ipPattern is used and cached, and later
                                    // entries are ignored.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject item = jsonArray.optJSONObject(i);
                                        boolean isIp = IdentityCache.TYPE_IP.equals(item.optString(IdentityCache.KEY_TYPE));
                                        if (isIp) {
                                            ip = item.optString(IdentityCache.KEY_VALUE);
                                            boolean ok = ipPattern.matcher(ip).matches();
                                            if (ok) {
                                                // A per-host report of the found IP, sent at most
                                                // once a day; the IP is cached whatever the throttle
                                                // decides.
                                                if (System.currentTimeMillis() - SharedPrefs.getLongOrDefault(BaseSdk.getAppContext(), IdentityCache.PREF_RESOLVE_PREFIX + host) > 24 * 3600 * 1000) {
                                                    SharedPrefs.putLong(BaseSdk.getAppContext(), IdentityCache.PREF_RESOLVE_PREFIX + host, System.currentTimeMillis());
                                                    HashMap<String, String> paramsMap = new HashMap<>();
                                                    paramsMap.put(IdentityCache.KEY_NAME, host);
                                                    paramsMap.put(IdentityCache.KEY_IP, ip);
                                                    TrackingParams.newInstance().setPage(IdentityCache.PAGE_IP_FOUND).addHashParams(paramsMap).saveWithDefault();
                                                }
                                                // The cache entry lives until the process ends, so
                                                // later failures for this host skip the lookup.
                                                resolvedHosts.put(host, ip);
                                                replacedUrl = url.replace(host, ip);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Throwable e) {
                        if (System.currentTimeMillis() - SharedPrefs.getLongOrDefault(BaseSdk.getAppContext(), IdentityCache.PREF_RESOLVE_ERROR) > 24 * 3600 * 1000) {
                            SharedPrefs.putLong(BaseSdk.getAppContext(), IdentityCache.PREF_RESOLVE_ERROR, System.currentTimeMillis());
                            TrackingParams.newInstance().trackPage(IdentityCache.LOG_RESOLVE_ERROR + e.getMessage());
                        }
                    }
                    // After the lookup, a host still without an IP is reported as missed at most
                    // once a day per host; the timestamp is stored only when that report is made.
                    if (System.currentTimeMillis() - SharedPrefs.getLongOrDefault(BaseSdk.getAppContext(), IdentityCache.PREF_REPORT_PREFIX + host) > 24 * 3600 * 1000) {
                        if (TextUtils.isEmpty(resolvedHosts.get(host))) {
                            SharedPrefs.putLong(BaseSdk.getAppContext(), IdentityCache.PREF_REPORT_PREFIX + host, System.currentTimeMillis());
                            HashMap<String, String> paramsMap = new HashMap<>();
                            paramsMap.put(IdentityCache.KEY_NAME, host);
                            TrackingParams.newInstance().setPage(IdentityCache.PAGE_IP_MISS).addHashParams(paramsMap).saveWithDefault();
                        }
                    }
                }
                break;
            }
        }
        return replacedUrl;
    }
}
