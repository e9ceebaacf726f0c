package com.zaltavik.sdk;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.peldetro.base.analysis.request.RequestManager;
import com.zaltavik.analysis.basicdata.conversion.AFConversionDataResultListener;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import beldedor.fishing.free.buyu.AvidHolaAnalysis;
import beldedor.fishing.free.buyu.MainActivity;
import standin.FreshProcess;
import standin.PhoneApplication;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.FreshProcess.await;

@RunWith(FreshProcess.class)
@Config(application = PhoneApplication.class)
public class AnalyticsTest {

    /** Before the app starts: the first registration gets an empty reply, and an event is switched off online. */
    @BeforeClass
    public static void server() {
        AtomicInteger registrations = new AtomicInteger();
        StandInServer.Route register = StandInServer.routeFor("/userRegister");
        StandInServer.route("/userRegister", r -> registrations.incrementAndGet() == 1 ? "" : register.answer(r));
        StandInServer.eventConfig = "{\"version\":\"2\",\"events\":{\"evt_off\":{\"status\":\"0\"},\"evt_key\":\"{\\\"status\\\":\\\"1\\\"}\"}}";
    }

    private static void registered() throws InterruptedException {
        await("a user id", () -> ALYAnalysis.getUserId() != null && !ALYAnalysis.getUserId().isEmpty());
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

    @Test
    public void theDeviceRegistersAgainAfterAnEmptyReply() throws Exception {
        registered();
        assertEquals(2, StandInServer.requestsTo("/userRegister").size());
        String did = ALYAnalysis.getDid(RuntimeEnvironment.getApplication());
        assertEquals(StandInServer.userIds.get(did), ALYAnalysis.getUserId());
        List<String> heard = new CopyOnWriteArrayList<>();
        ALYAnalysis.registGetUserIdListener(heard::add);
        assertEquals(List.of(ALYAnalysis.getUserId()), heard);
    }

    @Test
    public void eventsUploadInBatchesForTheRegisteredUserUnlessSwitchedOff() throws Exception {
        registered();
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

    @Test
    public void avidHolaAnalysisEventsReachTheEngine() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        registered();
        AvidHolaAnalysis.Log("ha_val", "v1");
        AvidHolaAnalysis.Log("ha_cnt", "");
        AvidHolaAnalysis.LogJson("{\"ha_map\":[{\"a\":\"1\"},{\"b\":\"2\"}]}");
        AvidHolaAnalysis.LogJson("{\"ha_empty\":[{}]}");
        await("the events uploaded", () -> uploaded().containsAll(List.of("ha_val/4", "ha_cnt/6", "ha_map/5", "ha_empty/5")));
    }

    @Test
    public void aNewCustomerIdRegistersAgain() throws Exception {
        registered();
        int registrations = StandInServer.requestsTo("/userRegister").size();
        ALYAnalysis.setCustomerId("cust-1");
        await("a new registration", () -> StandInServer.requestsTo("/userRegister").size() > registrations);
    }

    @Test
    public void thePrivacySwitchLeavesOnlyTheTimeZoneInTheDevicePayload() throws Exception {
        registered();
        int registrations = StandInServer.requestsTo("/userRegister").size();
        ALYAnalysis.disableAccessPrivacyInformation();
        ALYAnalysis.setCustomerId("cust-2");
        await("a new registration", () -> StandInServer.requestsTo("/userRegister").size() > registrations);
        List<StandInServer.Request> sent = StandInServer.requestsTo("/userRegister");
        JSONObject before = new JSONObject(StandInServer.decode(StandInServer.param(sent.get(0).query, "payload")));
        JSONObject after = new JSONObject(StandInServer.decode(StandInServer.param(sent.get(sent.size() - 1).query, "payload")));
        assertTrue(before.has("model"));
        assertEquals(List.of("time_zone"), List.of(after.names().getString(0)));
        assertEquals(1, after.length());
    }

    @Test
    public void conversionDataComesBackAndEachCallPostsItsOwn() throws Exception {
        registered();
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
        await("conversion data", () -> results.size() == 1);
        ALYAnalysis.getConversionData("{\"af_status\":\"Non-organic\"}", listener);
        await("a second conversion", () -> results.size() == 2);
        assertEquals(List.of("ok {\"af_status\":\"Organic\"}", "ok {\"af_status\":\"Non-organic\"}"), results);

        StandInServer.route("/pub/fetchUbtFeatures", r -> "{\"code\":500}");
        ALYAnalysis.getConversionData("{\"af_status\":\"Organic\"}", listener);
        await("a failed conversion", () -> results.size() == 3);
        assertEquals("fail error code in json : 500", results.get(2));
    }

    @Test
    public void theInstallReportCarriesTheReferrerAndTheAdvertisingId() throws Exception {
        registered();
        await("the install report", () -> !StandInServer.requestsTo("/install").isEmpty());
        String install = StandInServer.requestsTo("/install").get(0).query;
        assertEquals("google-play", StandInServer.param(install, "par1"));
        assertEquals("organic", StandInServer.param(install, "utm_medium"));
        assertEquals("32400", StandInServer.param(install, "pdt_id"));
        assertEquals(ALYAnalysis.getUserId(), StandInServer.param(install, "use_id"));
        assertFalse(StandInServer.param(install, "advertising_id").isEmpty());
    }

    @Test
    public void theBaseAnalysisRequestsListenForTheNetworkOnce() throws Exception {
        registered();
        int[] heard = {0};
        RequestManager requests = new RequestManager() {
            @Override
            public void onStateChanged(boolean foreground, boolean inputMethodShown) {
                heard[0]++;
            }
        };
        requests.requestConfig();
        requests.requestUserId();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard[0]);
    }
}
