/*
 * Wraps an open HttpURLConnection and turns its reply into a string, closing the connection once
 * it has been read.
 */
package com.peldetro.common.tool.http;

import com.peldetro.common.adsdk.strings.IdentityCache;
import com.peldetro.common.tool.SdkLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class HttpResponse {
    private HttpURLConnection connection;

    /**
     * A null connection is refused up front, so later calls never see one.
     */
    public HttpResponse(HttpURLConnection connection) throws Exception {
        if (connection == null) {
            throw new IOException("HttpURLConnection is null");
        }
        this.connection = connection;
    }

    public void disconnect() {
        try {
            connection.disconnect();
        } catch (Throwable e) {
        }
    }

    /**
     * Reads the whole input stream in 1 KB chunks and decodes it with IdentityCache.CHARSET_UTF8;
     * any failure, including the IOException HttpURLConnection raises on a 4xx or 5xx status, is
     * logged and yields an empty string.
     */
    public String readBody() throws Exception {
        String resp = "";
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        try {
            is = connection.getInputStream();
            baos = new ByteArrayOutputStream();
            byte buf[] = new byte[1024];
            int read = 0;
            while ((read = is.read(buf)) != -1) {
                baos.write(buf, 0, read);
            }
            resp = baos.toString(IdentityCache.CHARSET_UTF8);
        } catch (Throwable e) {
            SdkLog.logInfo("getBody Exception: " + e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (Exception e) {
                }
            }
            // Disconnecting here makes each response readable only once.
            disconnect();
        }
        return resp;
    }
}
