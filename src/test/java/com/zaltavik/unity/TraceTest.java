package com.zaltavik.unity;

import android.os.Looper;
import android.os.SystemClock;

import com.unity3d.player.UnityPlayer;
import com.zaltavik.zflog.ZFLogReport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import beldedor.fishing.free.buyu.AvidHolaAnalysis;
import beldedor.fishing.free.buyu.MainActivity;
import standin.PhoneApplication;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class TraceTest {

    static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(what, done.getAsBoolean());
    }

    static String form(String path, int index, String name) {
        return StandInServer.param(StandInServer.requestsTo(path).get(index).body, name);
    }

    /** The SDK starts once per process, so the trace jobs run one after another in one test. */
    @Test
    public void tracesLoginsLogReportsAndDurationReachTheirServers() throws Exception {
        int port = StandInServer.start();
        Robolectric.buildActivity(MainActivity.class).setup();
        UPTraceProxy.initTrace("TraceObj", "OnTrace", "YOUR_PRODUCT_ID", "32400", 0);
        await("a user id", () -> UPTraceProxy.getUserId() != null && !UPTraceProxy.getUserId().isEmpty());

        UPTraceProxy.getConversionData("{\"af_status\":\"Organic\"}");
        await("the conversion callback", () -> !UnityPlayer.sentMessages.isEmpty());
        String[] message = UnityPlayer.sentMessages.get(0);
        assertEquals("TraceObj", message[0]);
        assertEquals("OnTrace", message[1]);
        assertEquals("AF_OnConversionDataSuccess", new JSONObject(message[2]).getString("event"));

        AtomicInteger calls = new AtomicInteger();
        StandInServer.route("/v1.0/account/trace", r -> calls.incrementAndGet() == 1 ? "error: busy" : "{\"code\":200,\"message\":\"success\"}");
        UPTraceProxy.guestLogin("player-1");
        await("a retried login", () -> StandInServer.requestsTo("/v1.0/account/trace").size() == 2);
        assertEquals("guest", form("/v1.0/account/trace", 1, "login_type"));
        assertEquals("player-1", form("/v1.0/account/trace", 1, "login_id"));
        AvidHolaAnalysis.Init(UnityPlayer.currentActivity);
        AvidHolaAnalysis.FBLogin("player-2", "fb-open", "fb-token");
        await("the facebook login", () -> StandInServer.requestsTo("/v1.0/account/trace").size() == 3);
        assertEquals("facebook", form("/v1.0/account/trace", 2, "login_type"));

        ZFLogReport.logReportWithServer("shop", "buy", "key-1", "ps-1");
        await("the log report", () -> StandInServer.requestsTo("/p/ggdirect").size() == 1);
        assertEquals("shop", form("/p/ggdirect", 0, "event"));
        assertEquals("buy", form("/p/ggdirect", 0, "content"));
        assertEquals(UPTraceProxy.getUserId(), form("/p/ggdirect", 0, "user_id"));
        AvidHolaAnalysis.LogPayment("device-1", "{\"orderId\":\"o1\"}", "sig");
        await("the payment report", () -> StandInServer.requestsTo("/p/ggdirect").size() == 2);
        assertEquals("{\"orderId\":\"o1\"}", form("/p/ggdirect", 1, "log_key"));

        UPTraceProxy.initReport("127.0.0.1:" + port, "game.example/duration", "7", "32400");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        UPTraceProxy.onAppPause();
        UPTraceProxy.onAppPause();
        UPTraceProxy.onAppResume();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        UPTraceProxy.onAppPause();
        await("two spans", () -> StandInServer.requestsTo("/duration").size() == 2);
        Thread.sleep(200);
        assertEquals(2, StandInServer.requestsTo("/duration").size());
        long first = Long.parseLong(form("/duration", 0, "duration"));
        long second = Long.parseLong(form("/duration", 1, "duration"));
        assertEquals(7000, first + second);
        assertEquals("7", form("/duration", 0, "game_id"));
        assertEquals("32400", form("/duration", 0, "channel_id"));
    }
}
