/*
 * Records the URL the app was launched with and passes later incoming URLs on to Unity.
 * HandleOnCreate stores the launch intent's data URI in a static field, and ApiGetLaunchOptionsUrl
 * returns that field. URLs from new intents and activity results are wrapped as JSON with url and
 * app fields. The JSON goes through UnitySendMessage to method OnAppMiscAwake on the game object
 * "ReceiveGameObj". HandleOnCreate has to run before ApiGetLaunchOptionsUrl, or that getter
 * returns null.
 */
package beldedor.fishing.free.buyu;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class AppMiscHelper
{
    private static String sLaunchUrl;
    private static String sGameObject = "ReceiveGameObj";

    public static void HandleOnCreate(Intent intent)
    {
        // A null intent leaves sLaunchUrl at whatever it held before.
        if (null != intent)
        {
            Uri u = intent.getData();
            // An intent without a data URI stores null, which ApiGetLaunchOptionsUrl then returns
            // unchanged.
            sLaunchUrl = u != null ? u.toString() : null;
            Log.d("AppMiscHelper", "HandleOnCreate: sLaunchUrl" + (sLaunchUrl == null ? "<null>" : sLaunchUrl) );
        }
    }

    public static void HandleOnActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A result without data (the user backed out) has no URL to forward.
        if (data != null)
        {
            // The URL is forwarded with a null app field.
            String url = data.getDataString();
            String app = null;
            SendMessageAwake(url, app);
        }
    }

    public static void OnNewIntent(Intent intent)
    {
        // The intent must be non-null; calling getData on null throws NullPointerException.
        Uri uri = intent.getData();

        if (null != uri) {
            String dataString = uri.toString();

            // Empty URLs are not forwarded. This path sends "" as app, while
            // HandleOnActivityResult passes null.
            if (!dataString.equals("")) {
                SendMessageAwake(dataString, "");
            }
        }

    }

    public static String ApiGetLaunchOptionsSourceApp()
    {
        // Always returns null, whatever intent started the app.
        return null;
    }

    public static String ApiGetLaunchOptionsUrl()
    {
        Log.d("AppMiscHelper", "ApiGetLaunchOptionsUrl: sLaunchUrl" + (sLaunchUrl == null ? "<null>" : sLaunchUrl) );
        return sLaunchUrl;
    }

    /**
     * If either put throws, the method returns before sending, so Unity receives nothing for that
     * URL.
     */
    private static void SendMessageAwake(String url, String app) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("url", url);
            // With org.json, putting a null value removes the key, so a null url or app is left
            // out of the JSON entirely.
            obj.put("app", app);
        } catch (JSONException ex) {
            ex.printStackTrace();
            return;
        }
        SendMessage("OnAppMiscAwake", obj.toString());
    }

    private static void SendMessage(String method, String parameter) {
        UnityPlayer.UnitySendMessage(sGameObject, method, parameter);
    }
}
