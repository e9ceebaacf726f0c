/*
 * A fluent, single-use HTTP client over HttpURLConnection: callers get an instance from create(),
 * set the URL, method, headers, user agent and body, then call execute(). execute() opens the
 * connection through connect(), which writes any body, triggers the request by reading the status
 * code and follows at most one redirect. It then hands the open connection to an HttpResponse,
 * which reads and closes it. The connection and the redirect flag are instance state, so one
 * instance serves one exchange.
 */
package com.peldetro.common.tool.http;

import android.text.TextUtils;

import com.peldetro.common.adsdk.strings.IdentityCache;
import com.peldetro.common.tool.SdkLog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HttpRequest {
    private HttpURLConnection connection;
    private URL url;
    /**
     * Timeouts in milliseconds: 10 s to connect, 15 s to read.
     */
    private int connectTimeout = 10000;
    private int readTimeout = 15000;
    private boolean useCaches = false;
    /**
     * Set on the first followed redirect, so a second 3xx response is returned as it is instead of
     * being followed again.
     */
    private boolean redirected = false;
    private String method = IdentityCache.METHOD_GET;
    private String body = null;
    private String userAgent = null;
    private String contentType = null;
    /**
     * ConcurrentHashMap rejects null values, which addHeader filters out; the map is written to
     * the connection after the user agent, so a header with the same name replaces it.
     */
    private Map<String, String> headers = new ConcurrentHashMap<>();
    private HttpRequest() {

    }

    public static HttpRequest create() {
        return new HttpRequest();
    }

    public HttpRequest addHeader(String key, String value) {
        // Empty keys and null values are dropped silently; a repeated key keeps the last value.
        if (!TextUtils.isEmpty(key) && value != null) {
            headers.put(key, value);
        }
        return this;
    }

    /**
     * On unparsable input this throws MalformedURLException before the assignment, so the previous
     * URL stays in place.
     */
    public HttpRequest setUrl(String url) throws MalformedURLException {
        this.url = new URL(url);
        return this;
    }

    public HttpRequest setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public HttpRequest setBody(String body) {
        this.body = body;
        return this;
    }

    /**
     * Opens the connection, sends headers and body, and reads the status code. On any Throwable
     * the connection is dropped and the cause is rethrown wrapped in a plain Exception, except an
     * unknown host, which is rethrown as it is so that HttpUtils can fall back to a looked-up IP.
     */
    private void connect() throws Exception {
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setUseCaches(useCaches);
            connection.setRequestMethod(method);
            connection.setInstanceFollowRedirects(true);
            if (userAgent != null) {
                connection.setRequestProperty(IdentityCache.HEADER_USER_AGENT, userAgent);
            }

            if (headers != null && !headers.isEmpty()) {
                for (String s : headers.keySet()) {
                    connection.setRequestProperty(s, headers.get(s));
                }
            }

            // Only GET, HEAD and POST set doOutput explicitly; any other method leaves the
            // connection's default.
            if (IdentityCache.METHOD_GET.equals(method) || IdentityCache.METHOD_HEAD.equals(method)) {
                connection.setDoOutput(false);
            } else if (IdentityCache.METHOD_POST.equals(method)) {
                connection.setDoOutput(true);
            }

            if (body != null) {
                // The content type is set after the custom headers, so it overrides a custom
                // header of the same name; without an explicit type
                // IdentityCache.CONTENT_TYPE_FORM is used.
                if (contentType != null) {
                    connection.setRequestProperty(IdentityCache.HEADER_CONTENT_TYPE, contentType);
                } else {
                    connection.setRequestProperty(IdentityCache.HEADER_CONTENT_TYPE, IdentityCache.CONTENT_TYPE_FORM);
                }
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes(IdentityCache.CHARSET_UTF8));
                out.close();
            }

            // Follow a single redirect by reconnecting to the new location
            if (connection.getResponseCode() >= 300 && connection.getResponseCode() < 400) {
                String location = connection.getHeaderField(IdentityCache.HEADER_LOCATION);
                if (TextUtils.isEmpty(location)) {
                    location = connection.getHeaderField(IdentityCache.HEADER_LOCATION_ALT);
                }
                // With no location value, or on a second redirect, the 3xx connection stays and
                // execute() returns it.
                if (redirected == false && !TextUtils.isEmpty(location)) {
                    redirected = true;
                    try {
                        // The old response stream is closed before disconnecting; errors here are
                        // ignored because this connection is discarded anyway.
                        connection.getInputStream().close();
                    } catch (Exception e) {
                    }
                    connection.disconnect();
                    setUrl(location);
                    // The recursive call replaces the connection field, so execute() wraps the
                    // redirected connection; an exception from it passes through the outer catch,
                    // where a cause other than UnknownHostException is wrapped once more.
                    connect();
                }
            }
        } catch (Throwable e) {
            SdkLog.logInfo("makeConnection Exception: " + e);
            try {
                connection.disconnect();
            } catch (Throwable e2) {
            }
            if (e instanceof java.net.UnknownHostException) {
                throw (java.net.UnknownHostException) e;
            }
            throw new Exception(e);
        }
    }

    public HttpRequest setMethod(String method) {
        this.method = method;
        return this;
    }

    public HttpRequest setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    /**
     * Throws IOException before any network access if setUrl never succeeded; the returned
     * HttpResponse owns the connection, and the caller must read it or disconnect it.
     */
    public HttpResponse execute() throws Exception {
        if (url == null) {
            throw new IOException("URL is empty");
        }
        connect();
        return new HttpResponse(connection);
    }
}
