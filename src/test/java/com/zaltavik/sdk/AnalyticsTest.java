package com.zaltavik.sdk;

import android.os.Looper;

import com.calsario.config.ConfigLoader;
import com.zaltavik.analysis.basicdata.conversion.AFConversionDataResultListener;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import standin.PhoneApplication;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class AnalyticsTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
        // the first registration gets an empty reply, and is retried
        AtomicInteger registrations = new AtomicInteger();
        StandInServer.Route register = StandInServer.routeFor("/userRegister");
        StandInServer.route("/userRegister", r -> registrations.incrementAndGet() == 1 ? "" : register.answer(r));
        StandInServer.eventConfig = "{\"version\":\"2\",\"events\":{\"evt_off\":{\"status\":\"0\"},\"evt_key\":\"{\\\"status\\\":\\\"1\\\"}\"}}";
    }

    static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** The uploaded rows' event names with their kind (3 key, 4 value, 5 map, 6 count). */
    static List<String> uploaded() {
        List<String> names = new ArrayList<>();
        for (String row : StandInServer.eventRows) {
            String[] fields = row.split("\u0001");
            names.add(fields[3] + "/" + fields[1]);
        }
        return names;
    }

    /** The SDK starts once per process, so its jobs run one after another in one test. */
    @Test
    public void theSdkRegistersUploadsEventsAndReportsTheInstall() throws Exception {
        await("a user id", () -> ALYAnalysis.getUserId() != null && !ALYAnalysis.getUserId().isEmpty());
        eventsUploadInBatchesForTheRegisteredUser();
        identityConversionAndInstallReport();
    }

    private void eventsUploadInBatchesForTheRegisteredUser() throws Exception {
        assertEquals(2, StandInServer.requestsTo("/userRegister").size());
        String did = ALYAnalysis.getDid(RuntimeEnvironment.getApplication());
        assertEquals(StandInServer.userIds.get(did), ALYAnalysis.getUserId());
        List<String> heard = new CopyOnWriteArrayList<>();
        ALYAnalysis.registGetUserIdListener(heard::add);
        assertEquals(List.of(ALYAnalysis.getUserId()), heard);
        await("the event config", () -> !StandInServer.requestsTo("/tracking_sdk_conf.lua").isEmpty());
        Thread.sleep(300);

        ALYAnalysis.log("evt_key");
        ALYAnalysis.log("evt_val", "v1");
        Map<String, String> map = new HashMap<>();
        map.put("a", "1");
        ALYAnalysis.log("evt_map", map);
        ALYAnalysis.count("evt_cnt");
        ALYAnalysis.log("evt_off");
        ALYAnalysis.log("bad\u00e9key");
        ALYAnalysis.log("evt_last");
        await("the events uploaded", () -> uploaded().contains("evt_last/3"));

        List<String> rows = uploaded();
        assertTrue(rows.toString(), rows.containsAll(List.of("evt_key/3", "evt_val/4", "evt_map/5", "evt_cnt/6")));
        assertFalse(rows.toString(), rows.contains("evt_off/3") || rows.contains("bad\u00e9key/3"));
        StandInServer.Request upload = StandInServer.requestsTo("/log").get(0);
        assertEquals(ALYAnalysis.getUserId(), StandInServer.param(upload.query, "uid"));
    }

    private void identityConversionAndInstallReport() throws Exception {
        assertEquals("32400", ALYAnalysis.getProductId());
        assertEquals("32400", ConfigLoader.getChannel());
        assertFalse(ConfigLoader.isApkPromotion());
        String openId = ALYAnalysis.getOpenId();
        assertFalse(openId.isEmpty());
        assertEquals(openId, ALYAnalysis.getOpenId());

        int registrations = StandInServer.requestsTo("/userRegister").size();
        ALYAnalysis.setCustomerId("cust-1");
        assertEquals("cust-1", ALYAnalysis.getCustomerId());
        await("a new registration", () -> StandInServer.requestsTo("/userRegister").size() > registrations);

        Map<String, String> extra = new HashMap<>();
        extra.put("ref", "r1");
        ALYAnalysis.setExtra(extra);
        assertEquals("r1", ALYAnalysis.getExtraMap().get("ref"));
        ALYAnalysis.clearExtra();
        assertTrue(ALYAnalysis.getExtraMap().isEmpty());

        List<String> results = new CopyOnWriteArrayList<>();
        AFConversionDataResultListener listener = new AFConversionDataResultListener() {
            public void onSuccess(String data) {
                results.add("ok " + data);
            }

            public void onFail(String error) {
                results.add("fail " + error);
            }
        };
        ALYAnalysis.getConversionData("{\"af_status\":\"Organic\"}", listener);
        await("conversion data", () -> !results.isEmpty());
        StandInServer.Request sent = StandInServer.requestsTo("/pub/fetchUbtFeatures").get(0);
        assertEquals("ok " + sent.body, results.get(0));
        StandInServer.route("/pub/fetchUbtFeatures", r -> "{\"code\":500}");
        ALYAnalysis.getConversionData("{\"af_status\":\"Organic\"}", listener);
        await("a failed conversion", () -> results.size() > 1);
        assertEquals("fail error code in json : 500", results.get(1));

        await("the install report", () -> !StandInServer.requestsTo("/install").isEmpty());
        String install = StandInServer.requestsTo("/install").get(0).query;
        assertEquals("google-play", StandInServer.param(install, "par1"));
        assertEquals("32400", StandInServer.param(install, "pdt_id"));
        assertEquals(ALYAnalysis.getUserId(), StandInServer.param(install, "use_id"));
        assertEquals("organic", StandInServer.param(install, "utm_medium"));
    }
}
