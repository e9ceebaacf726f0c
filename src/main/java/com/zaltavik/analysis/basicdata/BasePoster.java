/*
 * Base for HTTP requests where a subclass supplies the URL, query parameters, body, user agent and
 * retry policy, and startRequest runs the exchange on a shared cached thread pool. The running
 * flag keeps at most one task per instance queued or in flight. The task builds the URL, sends the
 * request, reads the body only on HTTP 200, and then ends in onResponse, a retry by a new task, or
 * onError; a null parameter map that is not allowed ends it with no callback. RequestCallback
 * methods run on the pool thread, not the caller's.
 */
package com.zaltavik.analysis.basicdata;

import android.text.TextUtils;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.strings.LazyStringCache;
import com.zaltavik.analysis.utils.AlyLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 使用Java标准库实现HTTP请求
 */
public abstract class BasePoster {

    /**
     * Shared by every subclass and instance; created on the first startRequest and never shut down
     * by this class.
     */
    private static ExecutorService executor = null;
    /**
     * True from startRequest until the task settles; startRequest ignores calls while it is set.
     */
    private boolean running;
    private RequestCallback listener;
    /**
     * Only ever incremented, once per retry; shouldRetry implementations can read it through
     * getRetryCount.
     */
    private int retryCount;
    /**
     * Empty until a 200 answer's body is read; the outcome checks at the end of the task test this
     * field.
     */
    String response = "";

    private void stopRunning() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    public void setListener(RequestCallback listener) {
        this.listener = listener;
    }

    public void incrementRetryCount() {
        retryCount++;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public abstract String getUrl();

    public abstract Map getParams();

    public abstract boolean shouldRetry();

    public abstract String getUserAgent();

    public abstract String getBody();

    /**
     * When false, a null map from getParams stops the task without any callback.
     */
    public abstract boolean allowNullParams();

    /**
     * Override to treat a 200 with an empty body as success instead of a retry or error.
     */
    public boolean acceptEmptyResponse() {
        return false;
    }

    /**
     * Chooses the method and whether getBody is written; parameters go into the query string for
     * both methods.
     */
    public boolean isPost() {
        return true;
    }

    /**
     * 使用Java标准库方式发起网络请求
     */
    public void startRequest() {

        if (isRunning()) {
            return;
        }

        // Set before the task is queued so a second call made before the task starts is rejected
        // by the check above.
        running = true;

        // Double-checked creation under the class lock, so concurrent first calls from different
        // subclasses build one pool.
        if (executor == null) {
            synchronized (BasePoster.class) {
                if (executor == null) {
                    executor = Executors.newCachedThreadPool();
                }
            }
        }
        executor.execute(new PosterTask());
        if (ALYSDKConstant.sDebugLog) {
            AlyLog.info("startRequest...");
        }
    }

    private class PosterTask
            implements Runnable {
        URL url = null;
        Map params = null;

        @Override
        public void run() {

            // An empty URL is the one early failure reported to the listener, with code -400.
            String urlStr = getUrl();
            if (TextUtils.isEmpty(urlStr)) {
                stopRunning();
                if (listener != null) {
                    listener.onError("url is null", -400);
                }
                return;
            }
            try {
                params = getParams();
                if (params == null && !allowNullParams()) {
                    stopRunning();
                    if (ALYSDKConstant.debugLog) {
                        AlyLog.info("PosterTask fail: map is null");
                    }
                    return;
                }
                urlStr = buildUrl(params, urlStr);
                if (ALYSDKConstant.debugLog) {
                    AlyLog.info("PosterTask urlStr: " + urlStr);
                }
                // Any exception while building the URL, including a non-String value in the
                // parameter map, leaves url null for the check below.
                url = new URL(urlStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (url == null) {
                stopRunning();
                if (ALYSDKConstant.debugLog) {
                    AlyLog.info("PosterTask fail: url is null");
                }
                return;
            }

            HttpURLConnection urlConnection = null;
            int httpCode = 0;

            try {
                urlConnection = (HttpURLConnection) url.openConnection();

                // 设置连接超时和读取超时
                urlConnection.setConnectTimeout(25 * 1000);
                // Connect timeout is 25 seconds and read timeout 15 seconds; running past either
                // throws into the catch below, leaving httpCode 0 if no status was read.
                urlConnection.setReadTimeout(15 * 1000);
                urlConnection.setUseCaches(false);

                // 设置请求方法
                urlConnection.setRequestMethod(isPost() ? "POST" : "GET");

                // Redirects are not followed, so a 3xx answer counts as a non-200 code and its
                // body is not read.
                urlConnection.setInstanceFollowRedirects(false);
                if (isPost()) {
                    urlConnection.setDoInput(true);
                    urlConnection.setDoOutput(true);
                    urlConnection.setRequestProperty(LazyStringCache.cachedString005, LazyStringCache.cachedString006);
                } else {
                    urlConnection.setDoOutput(false);
                    urlConnection.setRequestProperty(LazyStringCache.cachedString005, LazyStringCache.cachedString006);
                }

                // 设置请求头
                urlConnection.setRequestProperty(LazyStringCache.cachedString008, LazyStringCache.cachedString009);
                urlConnection.setRequestProperty(LazyStringCache.cachedString010, LazyStringCache.cachedString011);
                // 设置User-Agent
                String userAgent = getUserAgent();
                if(ALYSDKConstant.debugLog) {
                    AlyLog.info(LazyStringCache.cachedString012 + ": " + userAgent);
                }
                if(!TextUtils.isEmpty(userAgent)) {
                    urlConnection.setRequestProperty(LazyStringCache.cachedString012, userAgent);
                }

                // 写入请求体
                if (isPost()) {
                    OutputStream writer = urlConnection.getOutputStream();
                    writer.write(getBody().getBytes("UTF-8"));
                    writer.close();
                }

                // 获取响应码
                httpCode = urlConnection.getResponseCode();
                if (ALYSDKConstant.debugLog) {
                    AlyLog.info("PosterTask http url: " + url);
                    AlyLog.info("PosterTask http method: " + (isPost() ? "POST" : "GET"));
                    // An empty base makes buildUrl return only the encoded query string, for
                    // logging.
                    AlyLog.info("PosterTask http param: " + buildUrl(params, ""));
                }
                if (ALYSDKConstant.debugLog) {
                    AlyLog.info("PosterTask http code: " + httpCode);
                }

                // 读取响应内容
                if (httpCode == 200) {
                    InputStream inputStream = urlConnection.getInputStream();
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    
                    byte[] buffer = new byte[1024];
                    int len;
                    // Copies the body in 1 KB chunks; toString then decodes it with the platform
                    // default charset.
                    while ((len = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                    }
                    
                    response = outputStream.toString();
                    
                    inputStream.close();
                    outputStream.close();
                }
                
            } catch (Exception ex) {
                if (ALYSDKConstant.debugLog) {
                    AlyLog.info("PosterTask exception: " + ex);
                }
                ex.printStackTrace();
            } finally {
                // 关闭连接
                try {
                    // Any failure here, including a null connection when openConnection threw, is
                    // only printed.
                    urlConnection.disconnect();
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }

            // 处理响应结果
            if (!TextUtils.isEmpty(response)) {
                if (listener != null) {
                    listener.onResponse(response, httpCode);
                }
                stopRunning();
            } else if (httpCode == 200 && acceptEmptyResponse()) {
                if (listener != null) {
                    listener.onResponse(response, httpCode);
                }
                stopRunning();
            } else if (shouldRetry()) {
                // stopRunning must come first because startRequest returns at once while running
                // is true; the retry then runs as a new task on the pool.
                incrementRetryCount();
                stopRunning();
                startRequest();
            } else {
                stopRunning();
                if (listener != null) {
                    // Reached when no body was read and no retry is wanted.
                    listener.onError("", httpCode);
                }
            }
        }
    }

    /**
     * 构建带参数的URL
     */
    private String buildUrl(Map map, String urlStr) {
        // A null map returns the base unchanged. Otherwise each key and value is URL-encoded as
        // UTF-8, a null value becomes empty, pairs are joined with & in the map's iteration order,
        // and the query follows ? or, when the base already has one, &. Example: base "p" with {a:
        // "x y", b: null}, a first, gives "p?a=x+y&b=".
        if (map == null) {
            return urlStr;
        }
        if (map != null) {
            StringBuilder paramStr = new StringBuilder();
            Iterator<String> iterator = map.keySet().iterator();

            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = (String) map.get(key);
                if (paramStr.length() > 0) {
                    paramStr.append('&');
                }
                if (value == null) {
                    value = "";
                }
                try {
                    paramStr.append(URLEncoder.encode(key, "UTF-8"));
                    paramStr.append('=');
                    paramStr.append(URLEncoder.encode(value, "UTF-8"));
                } catch (UnsupportedEncodingException ignored) {
                }
            }

            if (urlStr.isEmpty()) {
                return paramStr.toString();
            } else {
                if (urlStr.contains("?")) {
                    return urlStr + "&" + paramStr.toString();
                } else {
                    return urlStr + "?" + paramStr.toString();
                }
            }
        }
        return urlStr;
    }

    public void putIfNotEmpty(Map<String, String> map, String key, String value) {
        // A null value or an empty key is skipped, but an empty string value is still stored.
        if (map != null && !TextUtils.isEmpty(key) && value != null) {
            map.put(key, value);
        }
    }
}
