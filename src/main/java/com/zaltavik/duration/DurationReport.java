/*
 * Measures how long the game stays in the foreground and posts each span as a form to the server
 * given at init. initReport opens the first span, onAppPause closes the running span and sends it
 * on a new thread, and onAppResume opens the next. sResumedAt, which is 0 while no span is
 * running, is the state that every entry point shares. All three are synchronized on the class.
 */
package com.zaltavik.duration;

import android.os.SystemClock;

import com.zaltavik.analysis.utils.AlyLog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Times each span that the game spends in the foreground, from init or resume to pause, and posts
 * it with the game and channel ids to the duration server that the game named at init
 * (http://serverIp/serverDir).
 */
public class DurationReport {
    private static String sUrl;
    private static String sGameId;
    private static String sChannelId;
    /** When the running span began (elapsed ms), or 0 while the game is in the background. */
    private static long sResumedAt;

    /**
     * Calling init again resets the start to now, so any time in a span that was already running
     * is never reported.
     */
    public static synchronized void initReport(String serverIp, String serverDir, String gameId, String channelId) {
        sUrl = "http://" + serverIp + "/" + (serverDir == null ? "" : serverDir.replaceFirst("^/+", ""));
        sGameId = gameId;
        sChannelId = channelId;
        sResumedAt = SystemClock.elapsedRealtime();
    }

    public static synchronized void onAppResume() {
        // A resume before init, or a second resume without a pause, does nothing, so the running
        // span keeps its start.
        if (sUrl != null && sResumedAt == 0) {
            sResumedAt = SystemClock.elapsedRealtime();
        }
    }

    public static synchronized void onAppPause() {
        // A pause before init, or a second pause in a row, posts nothing.
        if (sUrl == null || sResumedAt == 0) {
            return;
        }
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes; a span from
        // 5000 to 65000 ms reports duration=60000.
        final long duration = SystemClock.elapsedRealtime() - sResumedAt;
        // Cleared before posting, so the next resume starts a fresh span whether or not the post
        // succeeds.
        sResumedAt = 0;
        // The URL and body are taken now, under the lock, so a later init cannot change what this
        // thread sends.
        final String url = sUrl;
        // Game id "g 1" and channel "c&d" give "game_id=g+1&channel_id=c%26d&duration=…".
        final String body = "game_id=" + encode(sGameId) + "&channel_id=" + encode(sChannelId) + "&duration=" + duration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                post(url, body);
            }
        }, "duration_report").start();
    }

    private static String encode(String value) {
        try {
            // A null value is sent as an empty field.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    private static void post(String url, String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            // Connecting and reading can each wait up to 10 seconds.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Reading the response code makes the request complete; any status is only logged, and
            // a failed post is logged and dropped without a retry.
            AlyLog.info("duration report " + connection.getResponseCode());
        } catch (Exception e) {
            AlyLog.error("duration report failed: " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
