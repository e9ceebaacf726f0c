package com.zaltavik.unity;

import android.util.Base64;

import com.unity3d.player.UnityPlayer;
import com.zaltavik.zflog.ZFLogReport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import beldedor.fishing.free.buyu.AvidHolaAnalysis;
import beldedor.fishing.free.buyu.MainActivity;
import standin.FreshProcess;
import standin.PhoneApplication;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static standin.FreshProcess.await;

@RunWith(FreshProcess.class)
@Config(application = PhoneApplication.class)
public class TraceTest {

    /** Starts the game and the trace SDK as the C# side does, and waits for the registered user. */
    private static void start() throws InterruptedException {
        // Skipping the build when an activity is already published lets a test set up its own
        // activity first, as conversionDataReachesUnityReadable does, without creating a second
        // one.
        if (UnityPlayer.currentActivity == null) {
            Robolectric.buildActivity(MainActivity.class).setup();
        }
        // The fourth argument, "32400", is the value later asserted as channel_id and searched for
        // in the proxy's log lines.
        UPTraceProxy.initTrace("TraceObj", "OnTrace", "YOUR_PRODUCT_ID", "32400", 0);
        await("a user id", () -> UPTraceProxy.getUserId() != null && !UPTraceProxy.getUserId().isEmpty());
    }

    /**
     * Reads one field from the form body of the index-th request to path, in arrival order; it
     * throws IndexOutOfBoundsException if fewer requests have arrived, so callers await the count
     * first.
     */
    static String form(String path, int index, String name) {
        return StandInServer.param(StandInServer.requestsTo(path).get(index).body, name);
    }

    /** The form of the login trace of one login type, once it has reached the server. */
    static String login(String type, String name) throws InterruptedException {
        // Logins are sent asynchronously and in no fixed order, so this waits until some trace
        // carries the given login_type and then reads the first matching body.
        await("a " + type + " login", () -> StandInServer.requestsTo("/v1.0/account/trace").stream()
                .anyMatch(r -> StandInServer.param(r.body, "login_type").equals(type)));
        return StandInServer.requestsTo("/v1.0/account/trace").stream().map(r -> r.body)
                .filter(b -> StandInServer.param(b, "login_type").equals(type)).map(b -> StandInServer.param(b, name)).findFirst().get();
    }

    @Test
    public void conversionDataReachesUnityReadable() throws Exception {
        // the game asks for its user before the player's activity is published: the proxy finds
        // the activity, but not yet Unity's message method, which initTrace must look up
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        UnityPlayer.currentActivity = null;
        // With currentActivity cleared for this call and restored right after, start() finds an
        // activity and builds no second one.
        UPTraceProxy.getOpenId();
        UnityPlayer.currentActivity = activity;
        start();
        // No log line under this tag may contain the value 32400.
        assertTrue(ShadowLog.getLogsForTag("UPProxy ===>").stream().noneMatch(l -> l.msg.contains("32400")));
        UPTraceProxy.getConversionData("{\"af_status\":\"Organic\"}");
        await("the conversion callback", () -> !UnityPlayer.sentMessages.isEmpty());
        // Each sent message is {object name, method name, payload}, and the payload is a JSON
        // string holding the event name and the data.
        String[] message = UnityPlayer.sentMessages.get(0);
        assertEquals("TraceObj", message[0]);
        assertEquals("OnTrace", message[1]);
        JSONObject answer = new JSONObject(message[2]);
        assertEquals("AF_OnConversionDataSuccess", answer.getString("event"));
        assertEquals("{\"af_status\":\"Organic\"}", answer.getString("data"));
    }

    @Test
    public void aGuestLoginIsTracedForTheUserAndRetriedAfterAnErrorReply() throws Exception {
        start();
        AtomicInteger calls = new AtomicInteger();
        // Only the first trace request gets a non-JSON reply; the await below expects exactly one
        // retry, so the fields checked come from the second request.
        StandInServer.route("/v1.0/account/trace", r -> calls.incrementAndGet() == 1 ? "error: busy" : "{\"code\":200,\"message\":\"success\"}");
        UPTraceProxy.guestLogin("player-1");
        await("a retried login", () -> StandInServer.requestsTo("/v1.0/account/trace").size() == 2);
        assertEquals("guest", form("/v1.0/account/trace", 1, "login_type"));
        assertEquals("player-1", form("/v1.0/account/trace", 1, "login_id"));
        assertEquals(UPTraceProxy.getUserId(), form("/v1.0/account/trace", 1, "user_id"));
    }

    @Test
    public void eachLoginKindIsTracedWithItsOwnFields() throws Exception {
        start();
        // Five login kinds go out back to back; login() matches each by login_type, so their
        // arrival order does not matter, and the Twitter login is traced with login_type
        // alternate.
        UPTraceProxy.commonLogin("fb-acct-9", "player-9", "google");
        UPTraceProxy.huaWeiLoginNonAuth("app-1", "cp-1", "server-1", "open-1");
        UPTraceProxy.twitterLogin("player-7", "77", "tw-user", "tw-secret");
        UPTraceProxy.portalLogin("player-5", "portal-5");
        UPTraceProxy.facebookLogin("player-2", "fb-open", "fb-token");

        assertEquals("player-9", login("google", "login_id"));
        assertEquals("fb-acct-9", login("google", "account"));
        assertEquals("server-1", login("huawei", "login_id"));
        // The Huawei account field is Base64 of a JSON object whose auth flag is 0 for this
        // non-auth login.
        JSONObject huawei = new JSONObject(new String(Base64.decode(login("huawei", "account"), Base64.DEFAULT)));
        assertEquals(0, huawei.getInt(com.zaltavik.analysis.strings.LazyStringCache.huaweiAuthFlagKey));
        assertEquals("player-7", login("alternate", "login_id"));
        assertEquals(77, new JSONObject(login("alternate", "account")).getLong("id"));
        assertEquals("player-5", login("portal", "login_id"));
        assertEquals("portal-5", login("portal", "account"));
        assertEquals("player-2", login("facebook", "login_id"));
        assertEquals(UPTraceProxy.getUserId(), login("portal", "user_id"));
    }

    @Test
    public void backToBackLoginAndPaymentKeepTheirOwnArguments() throws Exception {
        start();
        // The login and the payment are fired with no wait between them, and each report must
        // still carry its own arguments.
        AvidHolaAnalysis.FBLogin("player-78", "fb-open", "fb-token");
        AvidHolaAnalysis.LogPayment("dev-1", "{\"orderId\":\"o1\"}", "sig");
        assertEquals("player-78", login("facebook", "login_id"));
        await("the payment report", () -> StandInServer.requestsTo("/p/ggdirect").size() == 1);
        assertEquals("{\"orderId\":\"o1\"}", form("/p/ggdirect", 0, "log_key"));
    }

    @Test
    public void aLogReportReachesTheLogServerForTheUser() throws Exception {
        start();
        ZFLogReport.logReportWithServer("shop", "buy", "key-1", "ps-1");
        await("the log report", () -> StandInServer.requestsTo("/p/ggdirect").size() == 1);
        assertEquals("shop", form("/p/ggdirect", 0, "event"));
        assertEquals("buy", form("/p/ggdirect", 0, "content"));
        assertFalse(new JSONObject(form("/p/ggdirect", 0, "device_info")).getString("resolution").isEmpty());
        assertEquals(UPTraceProxy.getUserId(), form("/p/ggdirect", 0, "user_id"));
    }

    @Test
    public void theSessionDurationIsReportedOncePerSpan() throws Exception {
        start();
        UPTraceProxy.initReport("127.0.0.1:" + StandInServer.port(), "game.example/duration", "7", "32400");
        // Worked numbers: 5 s pass before the first pause and 2 s between the resume and the next
        // pause, so the two spans add up to 7000 ms; the second pause in a row must add no report.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        UPTraceProxy.onAppPause();
        UPTraceProxy.onAppPause();
        UPTraceProxy.onAppResume();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        UPTraceProxy.onAppPause();
        await("two spans", () -> StandInServer.requestsTo("/duration").size() == 2);
        // The short sleep gives a stray third report time to arrive before the count is checked
        // again.
        Thread.sleep(200);
        assertEquals(2, StandInServer.requestsTo("/duration").size());
        long first = Long.parseLong(form("/duration", 0, "duration"));
        long second = Long.parseLong(form("/duration", 1, "duration"));
        assertEquals(7000, first + second);
        assertEquals("7", form("/duration", 0, "game_id"));
        assertEquals("32400", form("/duration", 0, "channel_id"));
    }
}
