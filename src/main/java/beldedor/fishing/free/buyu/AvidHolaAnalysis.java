/*
 * Forwards game analytics events, login calls and purchase reports to the ALYAnalysis, ALYLogin
 * and ZFLogReport SDKs, and writes each call to logcat under the tag "qmby". Init must supply a
 * Context first; until then every method logs its line and then returns without reaching any SDK.
 * Log sends plain events, and LogJson flattens a JSON description into one event with a string
 * map. GuestLogin, FBLogin and LogPayment each start a new thread per call, so their SDK calls do
 * not run on the caller's thread.
 */
package beldedor.fishing.free.buyu;

import android.content.Context;

import com.zaltavik.account.ALYLogin;
import com.zaltavik.sdk.ALYAnalysis;
import com.zaltavik.zflog.ZFLogReport;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AvidHolaAnalysis {
    private static Context sMainContext = null;

    private static String sPlayerId = null;
    private static String sOpenId = null;
    private static String sOpenToken = null;

    private static String sIabPurchaseOriginalJson = null;
    private static String sIabPurchaseSignature = null;

    public static void Init(Context context) {
        sMainContext = context;
    }

    public static void Log(String event, String info) {
        android.util.Log.e("qmby", "Log " + event + info);
        
        // Without a Context from Init, the event is dropped after the logcat line.
        if (sMainContext == null) return;

        // A null or empty info string makes this a counted event with no payload. Any other string
        // is logged as that event's info.
        if (info == null || info.isEmpty())
            ALYAnalysis.count(sMainContext, event);
        else
            ALYAnalysis.log(event, info);
    }


    public static void LogJson( String json_string )
    {
        android.util.Log.e("qmby", "LogJson " + json_string);
        if (sMainContext == null) return;

        try {
            // Expected shape: an object whose first key is the event name, mapping to an array of
            // objects, e.g. {"buy":[{"item":"gun"},{"cost":5,"item":"net"}]}.
            JSONObject json = new JSONObject(json_string);

            String eventName = "";
            JSONArray jarray = null;
            Iterator keys = json.keys();
            if (keys.hasNext())
            {
                // Only the first key the iterator yields is used; any further keys in the object
                // are ignored.
                eventName = keys.next().toString();
                // If the value is not an array, getJSONArray throws JSONException, which the catch
                // below logs. No event is sent in that case.
                jarray = json.getJSONArray(eventName);
            }
            // An empty object or an empty array logs an error and sends nothing.
            if (jarray == null || jarray.length() == 0)
            {
                android.util.Log.e("qmby", "get json array error, " + json_string);
                return;
            }

            Map<String, String> map = new HashMap<String, String>();
            for (int i = 0; i < jarray.length(); i++) {

                // If an element is not an object, getJSONObject throws, which aborts the whole
                // event through the catch rather than skipping that element.
                JSONObject j = jarray.getJSONObject(i);
                if (j == null) continue;

                Iterator iterator = j.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next().toString();
                    // getString turns non-string values into strings, so 5 becomes "5". Keys from
                    // later elements overwrite earlier ones; the example gives event "buy" with
                    // {item=net, cost=5}.
                    String val = j.getString(key);
                    map.put(key, val);
                }
            }

           android.util.Log.e("qmby", "map " + map.toString());
           ALYAnalysis.log(eventName, map);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void Count( String event )
    {
        android.util.Log.e("qmby", "Count " + event);

        if (sMainContext == null) return;

        // Every call is counted under the single name "ha_log_count"; the event argument appears
        // only in the logcat line above.
        ALYAnalysis.count(sMainContext, "ha_log_count");
    }

    public static void GuestLogin(String PlayerId) {
        android.util.Log.e("qmby", "GuestLogin " + PlayerId);
        // The statics keep the last call's values; each background thread sends its own call's.
        sPlayerId = PlayerId;
        // The Context check runs on the new thread, so a call made before Init still starts a
        // thread, which then exits at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (sMainContext == null) return;

                ALYLogin.guestLogin(PlayerId);
            }
        }).start();
    }

    public static void FBLogin(String PlayerId, String OpenId, String OpenToken) {
        android.util.Log.e("qmby", "FBLogin " + PlayerId + ", " + OpenId);
        sPlayerId = PlayerId;
        sOpenId = OpenId;
        sOpenToken = OpenToken;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (sMainContext == null) return;

                ALYLogin.facebookLogin(PlayerId, OpenId, OpenToken);
            }
        }).start();
    }


    public static void LogPayment(String android_device_id, String iabPurchaseOriginalJson, String iabPurchaseSignature) {
        android.util.Log.e("qmby", "LogPayment " + android_device_id  + ", " + iabPurchaseOriginalJson + ", " + iabPurchaseSignature);
        // The device id is stored in sPlayerId, overwriting any player id saved by an earlier
        // login call.
        sPlayerId = android_device_id;
        sIabPurchaseOriginalJson = iabPurchaseOriginalJson;
        sIabPurchaseSignature = iabPurchaseSignature;

        new Thread(new Runnable() {
            @Override
            public void run() {
                if (sMainContext == null) return;

                ZFLogReport.logReport(android_device_id, iabPurchaseOriginalJson, iabPurchaseSignature);
            }
        }).start();

    }

}
