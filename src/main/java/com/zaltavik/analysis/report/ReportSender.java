/*
 * Uploads one report payload to the log server and tells whether the server accepted it. send
 * first requires a non-empty user id. buildParams then gathers identity, device, channel, platform
 * and version values from AnalysisController state, DeviceInfo and PrefsStore into a map. send
 * URL-encodes that map into the query string of the log URL chosen by ServerUrls. The payload is
 * posted with gzip, and success means HTTP 200 with a JSON body whose content field equals ok.
 * Failures inside the request are caught and return false rather than throwing.
 */
package com.zaltavik.analysis.report;

import android.content.Context;
import android.text.TextUtils;

import com.zaltavik.analysis.analysiscore.BuildConfig;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.strings.LazyStringCache;
import com.zaltavik.analysis.utils.DeviceInfo;
import com.zaltavik.analysis.utils.DeviceInfoUtils;
import com.zaltavik.analysis.utils.prefs.PrefsStore;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

public class ReportSender {
	
	private static List<String> reportKeys;
	
	private static List<String> backupKeys;
	
    public static List< String> getReportKeys() {
        return reportKeys;
    }
    
    public static List<String> getBackupKeys() {
        return backupKeys;
    }
	
    /**
     * Keys come from LazyStringCache and each value is added only when non-null, so a missing
     * device id or account id just leaves its key out; numbers such as platform and build code are
     * stored as decimal strings.
     */
    private static Map buildParams() {
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<String, String>();
        putIfNotEmpty(params, LazyStringCache.cachedString104, AnalysisController.getInstance().getState().userId);

        String channel = AnalysisController.getInstance().getState().channel;
        int platform = AnalysisController.getInstance().getState().platform;
        String version = AnalysisController.getInstance().getState().version;
        Context context = AnalysisController.getInstance().getContext();
        putIfNotEmpty(params, LazyStringCache.cachedString105, DeviceInfo.getDeviceId(context));
        putIfNotEmpty(params, LazyStringCache.cachedString106,DeviceInfo.getOpenId());
        // The account id is read from preferences under one key and sent under a different one.
        String haloAccountId = PrefsStore.getString(LazyStringCache.cachedString053);
        putIfNotEmpty(params, LazyStringCache.cachedString107, haloAccountId);
        
        putIfNotEmpty(params, LazyStringCache.cachedString108, channel);
        putIfNotEmpty(params, LazyStringCache.cachedString109, String.valueOf(platform));
        putIfNotEmpty(params, LazyStringCache.cachedString110, version);
        putIfNotEmpty(params, LazyStringCache.cachedString111, String.valueOf(BuildConfig.VERSION_CODE));
        putIfNotEmpty(params, LazyStringCache.cachedString112, String.valueOf(DeviceInfo.getNetworkType(AnalysisController.getInstance().getContext())));
        // This entry is a constant, always sent as the string 1.
        putIfNotEmpty(params, LazyStringCache.cachedString113, String.valueOf(1));
        
        return params;
    }
    
    /**
     * Skips a null map, a null or empty key and a null value, which also matters because
     * ConcurrentHashMap rejects null values; an empty-string value is still stored.
     */
    private static void putIfNotEmpty(Map<String, String> params, String key, String value) {
        if (params != null && !TextUtils.isEmpty(key) && value != null) {
            params.put(key, value);
        }
    }
    
    /**
     * 发送上报请求，返回true是上传成功，false上传失败。
     */
    public static boolean send(String payload) {
        boolean ret = false;
        // Without a user id nothing is sent and the call returns false at once.
        if (TextUtils.isEmpty(AnalysisController.getInstance().getState().userId)) {
            return ret;
        }
        String logUrl = ServerUrls.getLogUrl();
        Map params = buildParams();
        if (params != null) {
            StringBuilder qs = new StringBuilder();
            Set<String> keys = params.keySet();
            // Pairs are joined with & in the map's iteration order, which ConcurrentHashMap leaves
            // unspecified, so parameter order in the URL can vary; for example keys a and b with
            // values "x y" and "1" give a=x+y&b=1.
            for (Iterator<String> i = keys.iterator(); i.hasNext();) {
                // 获取key
                String key = i.next();
                // 获取value
                String value = (String)params.get(key);
                if (qs.length() > 0) {
                    qs.append('&');
                }
                if (value == null) {
                    value = "";
                }
                try {
                    qs.append(URLEncoder.encode(key, "UTF-8"));
                    qs.append('=');
                    qs.append(URLEncoder.encode(value, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    // With DEBUG false this error is dropped silently; UTF-8 is a charset every
                    // Java platform must support.
                    if (DEBUG) {
                        e.printStackTrace();
                    }
                }
            }
            // If the base URL already has a query string the parameters follow an &, otherwise a ?
            // starts one.
            if (logUrl.contains("?")) {
                logUrl = logUrl + "&" + qs.toString();
            } else {
                logUrl = logUrl + "?" + qs.toString();
            }

        }

        URL url = null;
        try {
            url = new URL(logUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // A malformed URL ends the call with false before any connection is opened.
        if (url == null)
            return ret;

        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection)url.openConnection();
            // Allows 25 seconds to connect and 12 to read; redirects are not followed, so a 3xx
            // reply is not 200 and counts as failure.
            connection.setConnectTimeout(25000);
            connection.setReadTimeout(12000);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setInstanceFollowRedirects(false);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-type", "text/plain;application/json;charset=UTF-8");
            connection.setRequestProperty("Accept", "*/*");
            connection.setRequestProperty("Content-Encoding", "gzip");
            Context context = AnalysisController.getInstance().getContext();
            if (context != null) {
                connection.setRequestProperty("User-Agent", DeviceInfoUtils.getUserAgent(context));
            }

            // 发送协议请求
            OutputStream os = new GZIPOutputStream(connection.getOutputStream());
            // The argument is sent as the UTF-8 body itself, gzip-compressed as the header says,
            // not read as a file; a null argument throws and gives false.
            os.write(payload.getBytes("UTF-8"));
            os.close();
            int code = connection.getResponseCode();
            // Any status other than 200 leaves ret false without reading the body.
            if (code == HttpURLConnection.HTTP_OK) {
                InputStream is = null;
                ByteArrayOutputStream baos = null;
                String content = null;
                try {
                    is = connection.getInputStream();
                    baos = new ByteArrayOutputStream();
                    byte buf[] = new byte[1024];
                    int read = -1;
                    while ((read = is.read(buf)) != -1) {
                        baos.write(buf, 0, read);
                    }
                    // The body bytes are decoded with the platform default charset.
                    content = baos.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (is != null)
                        is.close();
                    if (baos != null)
                        baos.close();
                }
                // An empty body gives false; a body that is not JSON or lacks a content field
                // throws and is caught below, also giving false.
                if (!TextUtils.isEmpty(content)) {
                    JSONObject json = new JSONObject(content);
                    String res = json.getString("content");
                    if ("ok".equals(res)) {
                        ret = true;
                    } else {
                        ret = false;
                    }
                } else {
                    ret = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ret = false;
        } finally {
            // The connection is released on every path, and a failure while disconnecting does not
            // change the result.
            if (connection != null)
                try {
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
        return ret;

    }
	
	private final static boolean DEBUG = false;
}
