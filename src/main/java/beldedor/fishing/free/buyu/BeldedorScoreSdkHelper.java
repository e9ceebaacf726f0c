/*
 * Connects Unity to the RateSDK rating dialog and mail sender. Init stores the activity and
 * initialises the SDK, and ApiInit names the Unity game object that receives callbacks. Both must
 * run before ApiShowScore, which shows the dialog with a ShowScoreCallback. The callback turns the
 * outcome into JSON with errId, isCancelled and callbackId. It sends that JSON to
 * OnBeldedorScoreShowScoreCallback, so the Unity side can match each result to its request by
 * callbackId.
 */
package beldedor.fishing.free.buyu;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import ly.avid.rate.RateSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class BeldedorScoreSdkHelper {
    /**
     * Stays null until ApiInit runs; a message sent before that goes to a null object name.
     */
    private static String sGameObject = null;

    private static Activity sMainActivity = null;

    static void SendMessage(String method, String arg) {
        UnityPlayer.UnitySendMessage(sGameObject, method, arg);
    }

    public static void Init( Activity unity_main_activity ) {
        sMainActivity = unity_main_activity;

        RateSDK.get_instance().init(sMainActivity);
    }
    public static void ApiInit(String gameObject) {
        sGameObject = gameObject;
    }

    /**
     * The email address is set on the shared SDK instance before the dialog opens. It stays set
     * for later calls until another address replaces it.
     */
    public static void ApiShowScore(String ad_mail_to, String title, int callbackId) {
        RateSDK rate = RateSDK.get_instance();
        ShowScoreCallback callback = new ShowScoreCallback(callbackId);
        rate.set_email_message(ad_mail_to);
        rate.show(sMainActivity, title, callback);
    }

    public static void ApiSendEmail(String receiver, String subject, String content, String quoted_str, int callbackId) {
        Log.d("BeldedorScoreSdk", "ApiSendEmail");
        RateSDK rate = RateSDK.get_instance();
        // The receiver overwrites the email address set by any earlier ApiShowScore call on the
        // same SDK instance.
        rate.set_email_message(receiver);
        rate.send_mail(sMainActivity, subject, content, quoted_str);
    }

    public static void Destory() {
    }

    /**
     * Holds the id Unity passed to ApiShowScore, so the result can be echoed back with that id.
     */
    static class ShowScoreCallback implements RateSDK.Show_callback {
        int callbackId;

        public ShowScoreCallback(int _callbackId) {
            callbackId = _callbackId;
        }

        @Override
        public void show_callback(RateSDK.Rate_error error, RateSDK.Rate_result result) {
            JSONObject json = new JSONObject();
            // A null error becomes errId 0, otherwise the SDK's code is used. For example, no
            // error and 0 stars gives errId 0 with isCancelled true, and no error with 4 stars
            // gives isCancelled false.
            int err = error == null ? 0 : error.get_code();
            try {
                json.put("errId", err);
                // A dialog closed with no rating and no error was cancelled.
                json.put("isCancelled", error == null && result != null && result.get_star_num() == 0);
                json.put("callbackId", callbackId);


            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Sent even when a put failed; the message then carries only the fields written before
            // the exception.
            SendMessage("OnBeldedorScoreShowScoreCallback", json.toString());
        }
    }
}
