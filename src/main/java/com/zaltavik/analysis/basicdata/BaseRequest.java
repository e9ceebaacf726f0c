/*
 * Runs one HTTP GET or POST on a shared thread pool and reports the reply body or an error to a
 * RequestCallback. Subclasses supply the URL, parameters, user agent and retry policy.
 * startRequest submits a RequestTask, which encodes the parameters with buildUrl, sends the
 * request and reads the body only on status 200. A volatile running flag lets only one task per
 * instance run at a time. An empty reply is then accepted, retried through another startRequest,
 * or passed to onError.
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
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseRequest {

	/**
	 * Counts retries for this instance and only ever grows, since nothing here resets it, so
	 * subclasses compare it against a limit in shouldRetry.
	 */
	private int retryCount;

	/**
	 * Set by startRequest and cleared on the worker thread, so volatile makes the cleared value
	 * visible to the next startRequest caller.
	 */
	private volatile boolean running;

	public void setListener(RequestCallback listener) {
		this.listener = listener;
	}

	private RequestCallback listener;

	public void incrementRetryCount() {
		retryCount++;
	}

	public int getRetryCount() {
		return retryCount;
	}

	private void stopRunning() {

		running = false;
	}

	public boolean isRunning() {
		return running;
	}

	/**
	 * A call made while a task is still running is ignored rather than queued; the pool is created
	 * on first use and shared by every request instance.
	 */
	public synchronized void startRequest() {
		if (isRunning()) {
			return;
		}
		running = true;
		if (executor == null) {
			synchronized (BaseRequest.class) {
				if (executor == null) {
					executor = Executors.newCachedThreadPool();
				}
			}
		}
		executor.execute(new RequestTask());
		if (ALYSDKConstant.sDebugLog) {
			AlyLog.info("startRequest...");
		}
	}

	public boolean isPost() {
		return false;
	}

	public abstract String getUrl() ;

	public abstract Map getParams() ;

	public abstract boolean allowNullParams();

	public abstract boolean shouldRetry();

	public abstract String getUserAgent();

	/**
	 * Consulted only for a 200 reply with an empty body; when this returns false, such a reply is
	 * handled like a failure and may be retried.
	 */
	public boolean acceptEmptyResponse() {
		return false;
	}

	private class RequestTask implements Runnable {
		@Override
		public void run() {
			String urlStr = getUrl();
			if (TextUtils.isEmpty(urlStr)) {
				stopRunning();
				if (listener != null) {
					listener.onError("url is null", -400);
				}
				return;
			}
			Map map = null;
			try {
				// A throwing getParams is treated like a null map, so it fails the check below
				// unless allowNullParams is true.
				map = getParams();
			} catch (Throwable e) {
				e.printStackTrace();
			}
			// Unlike the empty-URL case, this path and the malformed-URL path end without calling
			// the listener.
			if (map == null && !allowNullParams()) {
				stopRunning();
				if (ALYSDKConstant.debugLog) {
					AlyLog.info("GetterTask fail: map is null");
				}
				return;
			}
			// GET requests carry the params in the query string, POST requests in the body
			if (!isPost()) {
				urlStr = buildUrl(map, urlStr);
			}
			if (ALYSDKConstant.debugLog) {
				AlyLog.info("GetterTask urlStr: " + urlStr);
			}
			URL url = null;
			try {
				url = new URL(urlStr);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			if (url == null) {
				stopRunning();
				if (ALYSDKConstant.debugLog) {
					AlyLog.info("GetterTask fail: url is null");
				}
				return;
			}
			int resp_code = 0;
			String resp_value = "";
			HttpURLConnection httpURLConnection = null;
			try {
				httpURLConnection = (HttpURLConnection) url.openConnection();
				// The request allows 25 s to connect and 15 s to read; a timeout throws, is caught
				// below and leaves the body empty.
				httpURLConnection.setConnectTimeout(1000 * 25);
				httpURLConnection.setReadTimeout(1000 * 15);
				httpURLConnection.setUseCaches(false);
				httpURLConnection.setRequestMethod(isPost() ? "POST" : "GET");
				// Redirects are not followed, so a 3xx reply arrives as a non-200 status with an
				// empty body.
				httpURLConnection.setInstanceFollowRedirects(false);
				if (isPost()) {
					httpURLConnection.setDoInput(true);
					httpURLConnection.setDoOutput(true);
					httpURLConnection.setRequestProperty(
							LazyStringCache.cachedString005,
							LazyStringCache.cachedString007);

				} else {
					httpURLConnection.setDoOutput(false);
					httpURLConnection.setRequestProperty(
							LazyStringCache.cachedString005,
							LazyStringCache.cachedString006);

				}
				httpURLConnection.setRequestProperty(
						LazyStringCache.cachedString008,
						LazyStringCache.cachedString009);
				httpURLConnection.setRequestProperty(
						LazyStringCache.cachedString010,
						LazyStringCache.cachedString011);
				String useragent = getUserAgent();
				if (ALYSDKConstant.debugLog) {
					AlyLog.info(LazyStringCache.cachedString012 + ": "
							+ useragent);
				}
				if (!TextUtils.isEmpty(useragent)) {
					httpURLConnection.setRequestProperty(
							LazyStringCache.cachedString012, useragent);
				}
				if (isPost()) {
					OutputStream out = null;
					out = httpURLConnection.getOutputStream();
					// Passing an empty URL makes buildUrl return only the encoded pairs, which
					// become the form body.
					out.write(buildUrl(map, "").getBytes("UTF-8"));
					out.close();
				}

				resp_code = httpURLConnection.getResponseCode();
				if (ALYSDKConstant.debugLog) {
					AlyLog.info("GetterTask http code: " + resp_code);
				}
				if (resp_code == HttpURLConnection.HTTP_OK) {
					InputStream in = httpURLConnection.getInputStream();
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					byte[] buffer = new byte[4096];
					int count = 0;
					while ((count = in.read(buffer)) != -1) {
						baos.write(buffer, 0, count);
					}
					// Bytes are decoded with the platform default charset.
					resp_value = baos.toString();
					in.close();
					baos.close();
				}
			} catch (Exception e) {
				AlyLog.info("GetterTask exception: " + e);
				e.printStackTrace();
			} finally {
				try {
					if (httpURLConnection != null) {
						httpURLConnection.disconnect();
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
			// The body is empty after a non-200 status, after an exception, or after a 200 reply
			// with no body.
			if (TextUtils.isEmpty(resp_value)) {
				if (resp_code == 200 && acceptEmptyResponse()) {
					// Stopped first, so a listener may start this request again from its callback.
					stopRunning();
					if (listener != null) {
						listener.onResponse(resp_value, resp_code);
					}
				} else if (shouldRetry()) {
					// The retry is submitted at once as a new pool task with no delay; running
					// must be cleared first, or startRequest would return without doing anything.
					incrementRetryCount();
					stopRunning();
					startRequest();
				} else {
					stopRunning();
					if (listener != null) {
						// The status is 0 when the exception came before a status was read.
						listener.onError("", resp_code);
					}
				}

			} else {
				// Stopped first, so a listener may start this request again from its callback.
				stopRunning();
				if (listener != null) {
					listener.onResponse(resp_value, resp_code);
				}
			}
		}
	}

	private static ExecutorService executor = null;

	/**
	 * The value only has to be non-null, so an empty string is still stored; a null map, empty key
	 * or null value is skipped without notice.
	 */
	public void putIfNotEmpty(Map<String, String> map, String key, String value) {
		if (map != null && !TextUtils.isEmpty(key) && value != null) {
			map.put(key, value);
		}
	}

	private String buildUrl(Map map, String urlStr) {
		if (map == null) {
			return urlStr;
		}
		if (map != null) {
			StringBuilder sb = new StringBuilder();
			Set<String> set = map.keySet();
			for (String key : set) {
				String value = (String) map.get(key);
				if (sb.length() > 0) {
					sb.append('&');
				}
				if (value == null) {
					value = "";
				}
				try {
					sb.append(URLEncoder.encode(key, "UTF-8"));
					sb.append('=');
					sb.append(URLEncoder.encode(value, "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					continue;
				}
			}
			if (urlStr.isEmpty()) {
				return sb.toString();
			} else {
				if (urlStr.contains("?")) {
					return urlStr + "&" + sb.toString();
				} else {
					return urlStr + "?" + sb.toString();
				}
			}
		}
		return urlStr;
	}
}
