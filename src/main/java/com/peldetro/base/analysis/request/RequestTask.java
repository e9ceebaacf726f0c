/*
 * Base class for HTTP requests that run on a shared background thread pool and report through a
 * RequestCallback. A subclass supplies the URL, the parameters, an extra header and the retry
 * policy. start marks the task running and submits a RequestWorker. The worker builds a GET query
 * or a POST form body from the parameters, sends it and reads the body of a 200 response. It
 * reports success for a non-empty body, or for an empty one when acceptsEmptyBody allows it;
 * otherwise it starts itself again when shouldRetry says so, or else reports failure, clearing the
 * running flag as it reports so start can run the task again.
 */
package com.peldetro.base.analysis.request;

import android.text.TextUtils;

import com.peldetro.base.analysis.tracking.common.DebugFlags;
import com.peldetro.base.analysis.identifier.DebugLog;
import com.peldetro.base.analysis.strings.StringCache;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 与服务器数据交换的请求对象
 */

public abstract class RequestTask {

    /**
     * One cached pool serves every subclass; it is created lazily on the first start, and later
     * requests reuse its idle threads.
     */
    private static ExecutorService executor;

    /**
     * Only incremented here and never reset; subclasses can read it through getRetryCount inside
     * shouldRetry.
     */
    private int retryCount;
    private RequestCallback callback;
    /**
     * True from start until the worker reports an outcome; start ignores calls while it is set.
     */
    private boolean running;

    private void markIdle() {
        running = false;
    }

    public void incrementRetry() {
        retryCount++;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public abstract String getUrl();

    public abstract Map getParams();

    public abstract String getExtraHeader();

    /**
     * Defaults to GET, which puts the parameters into the URL query.
     */
    public boolean isPost() {
        return false;
    }

    public abstract boolean shouldRetry();

    /**
     * When this is false, a null or throwing getParams ends the request with a -400 failure.
     */
    public abstract boolean allowsNullParams();

    public boolean acceptsEmptyBody() {
        return false;
    }

    public boolean isRunning() {
        return this.running;
    }

    public void start() {
        if (isRunning()) {
            return;
        }
        // Set before submitting, so a second start made before the worker runs is ignored.
        running = true;
        if (executor == null) {
            // The second null check under the class lock stops two first callers from each
            // building a pool.
            synchronized (RequestTask.class) {
                if (executor == null) {
                    executor = Executors.newCachedThreadPool();
                }
            }
        }
        executor.execute(new RequestWorker());
        if (DebugFlags.debugEnabled) {
            DebugLog.log("startRequest...");
        }
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    public void addParam(Map<String, String> params, String key, String value) {
        // Skips a null map, an empty or null key and a null value without error, so callers can
        // pass optional values without checking them.
        if (params == null || TextUtils.isEmpty(key) || value == null) return;
        params.put(key, value);
    }

    private class RequestWorker implements Runnable {
        RequestWorker() {
        }

        @Override
        public void run() {
            String urlStr = getUrl();

            // -400 is the code used for each failure found before any connection is made.
            if (TextUtils.isEmpty(urlStr)) {
                //url is NULL, callback and mark completed
                markIdle();
                if (callback != null) {
                    callback.onFailure("url is null", -400);
                }
                return;
            }

            Map param = null;
            try {
                // A throwing getParams is treated the same as a null map.
                param = getParams();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (param == null && !allowsNullParams()) {
                markIdle();
                if (DebugFlags.networkLogEnabled) {
                    DebugLog.log("GetterTask fail: map is null");
                }
                if (callback != null) {
                    callback.onFailure("map is null", -400);
                }
                return;
            }
            if (!isPost()) {
                // With a null map, appendQuery returns the URL unchanged.
                urlStr = appendQuery(param, urlStr);
            }
            if (DebugFlags.networkLogEnabled) {
                DebugLog.log("GetterTask urlStr: " + urlStr);
            }
            URL url = null;
            try {
                url = new URL(urlStr);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            if (url == null) {
                markIdle();
                if (DebugFlags.networkLogEnabled) {
                    DebugLog.log("GetterTask fail: url is null");
                }
                if (callback != null) {
                    callback.onFailure("url is null", -400);
                }
                return;
            }

            String content = "";
            HttpURLConnection connection = null;
            int code = 0;
            try {
                connection = (HttpURLConnection) url.openConnection();
                // Timeouts are in milliseconds: 25 seconds to connect and 15 seconds for each
                // read.
                connection.setConnectTimeout(25000);
                connection.setReadTimeout(15000);
                connection.setUseCaches(false);
                connection.setRequestMethod(isPost() ? "POST" : "GET");
                // Redirects are not followed, so a 3xx answer gives a non-200 code and an empty
                // body, which leads to a retry or a failure.
                connection.setInstanceFollowRedirects(false);
                if (isPost()) {
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    connection.setRequestProperty(StringCache.HEADER_CONTENT_TYPE, StringCache.POST_CONTENT_TYPE);
                } else {
                    connection.setDoOutput(false);
                    connection.setRequestProperty(StringCache.HEADER_CONTENT_TYPE, StringCache.GET_CONTENT_TYPE);
                }
                connection.setRequestProperty(StringCache.HEADER_ACCEPT, StringCache.ACCEPT_VALUE);
                connection.setRequestProperty(StringCache.HEADER_USER_AGENT, StringCache.USER_AGENT_VALUE);
                String extraHeader = getExtraHeader();
                if (DebugFlags.networkLogEnabled) {
                    DebugLog.log(StringCache.HEADER_EXTRA + ": " + extraHeader);
                }
                if (!TextUtils.isEmpty(extraHeader)) {
                    connection.setRequestProperty(StringCache.HEADER_EXTRA, extraHeader);
                }
                if (isPost()) {
                    OutputStream os = connection.getOutputStream();
                    // appendQuery with an empty URL returns only the encoded pairs, which become
                    // the form body; a null map sends an empty body.
                    os.write(appendQuery(param, "").getBytes("UTF-8"));
                    os.close();
                }
                code = connection.getResponseCode();
                if (DebugFlags.networkLogEnabled) {
                    DebugLog.log("GetterTask http code: " + code);
                }
                // Only the body of a 200 response is read; any other code leaves content empty.
                if (code == HttpURLConnection.HTTP_OK) {
                    InputStream is = connection.getInputStream();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = is.read(buffer)) != -1) {
                        bos.write(buffer, 0, n);
                    }
                    // Decoded with the platform default charset.
                    content = bos.toString();
                    is.close();
                    bos.close();
                }
            } catch (Exception e) {
                // Any I/O error leaves content empty, and code stays 0 if no response arrived, so
                // the outcome below is a retry or a failure.
                DebugLog.log("GetterTask exception: " + e);
                e.printStackTrace();
            } finally {
                try {
                    // connection is still null when openConnection threw, and this catch absorbs
                    // the resulting exception.
                    connection.disconnect();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            if (!TextUtils.isEmpty(content)) {
                if (callback != null) {
                    // The callback runs while running is still true, so a start called from inside
                    // it does nothing.
                    callback.onSuccess(content, code);
                }
                markIdle();
            } else {
                // An empty 200 body counts as success only when the subclass opts in.
                if (code == HttpURLConnection.HTTP_OK && acceptsEmptyBody()) {
                    if (callback != null) {
                        callback.onSuccess(content, code);
                    }
                    markIdle();
                } else if (shouldRetry()) {
                    incrementRetry();
                    // markIdle must come before start, or start would see the task as running and
                    // return; the retry is submitted at once, with no delay.
                    markIdle();
                    start();
                } else {
                    markIdle();
                    if (callback != null) {
                        // The failure code is the HTTP status, or 0 when no response was received.
                        callback.onFailure("", code);
                    }
                }
            }
        }
    }

    // 将map中的参数数据追加到POST参数或者GET url中
    private String appendQuery(Map params, String urlStr) {
        // Example: params {a=1, b=x y} with url "path" gives "path?a=1&b=x+y", and with url
        // "path?c=2" gives "path?c=2&a=1&b=x+y"; the pair order follows the map's key iteration.
        if (params == null) return urlStr;
        String paramStr = "";
        if (params != null) {
            StringBuilder buf = new StringBuilder();
            // 遍历参数哈希表
            for (Object key : params.keySet()) {
                Object value = params.get(key);
                if (buf.length() > 0) {
                    buf.append('&');
                }
                // 当参数值为null时，用""替换
                if (value == null) {
                    value = "";
                }
                try {
                    // Keys and values are cast to String, and URLEncoder turns each space into
                    // '+'.
                    buf.append(URLEncoder.encode((String) key, "UTF-8")).append('=').append(
                            URLEncoder.encode((String) value, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                }
            }
            paramStr = buf.toString();
            // POST的参数形式不是以url传递，不用往下执行了，返回参数数据
            if (urlStr.isEmpty()) return paramStr;
            // url中可能有"?"，需要加"&"，否则加"?"
            if (urlStr.contains("?")) {
                urlStr += "&" + paramStr;
            } else {
                urlStr += "?" + paramStr;
            }
        }
        return urlStr;
    }
}
