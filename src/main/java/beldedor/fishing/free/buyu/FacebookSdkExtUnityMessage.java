/*
 * Collects key-value pairs and sends them, serialized by UnityParams, to one method of a Unity
 * GameObject through UnityReflection. The put methods return the same object so that calls can be
 * chained, and send or sendError ends the chain; sendError adds the error text before sending.
 */
package beldedor.fishing.free.buyu;

import android.util.Log;

import com.facebook.unity.UnityParams;
import com.facebook.unity.UnityReflection;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

// Builds a message that is sent to a Unity GameObject
public class FacebookSdkExtUnityMessage {

    /**
     * A later put with the same key replaces the earlier value, so only the last value is sent.
     */
    private Map<String, Serializable> params = new HashMap<String, Serializable>();
    private String gameObjectName;
    private String methodName;
    
    public FacebookSdkExtUnityMessage(String gameObjectName, String methodName) {
        this.gameObjectName = gameObjectName;
        this.methodName = methodName;
    }

    public FacebookSdkExtUnityMessage put(String key, Serializable value) {
        params.put(key, value);
        return this;
    }

    public FacebookSdkExtUnityMessage putCallbackId(int callbackId) {
        put("callbackId", callbackId);
        return this;
    }

    public FacebookSdkExtUnityMessage putCancelled() {
        put("cancelled", true);
        return this;
    }    

    public FacebookSdkExtUnityMessage putID(String id) {
        put("id", id);
        return this;
    }

    public void sendError(String error) {
        put("error", error);
        send(); 
    }

    public void send() {
        UnityParams up = new UnityParams(params);
        String data = up.toString();

        Log.v("FacebookSdkExt", "sending to Unity " + methodName + "(" + data + ")");
        // If the native Unity side is not loaded, the call throws UnsatisfiedLinkError and the
        // message is only logged and dropped.
        try {
            UnityReflection.SendMessage(gameObjectName, methodName, data);
        } catch (UnsatisfiedLinkError e) {
            Log.v("FacebookSdkExt", "message not send, Unity not initialized");
        }
    }

    /**
     * Stores the id under "callback_id", while putCallbackId uses "callbackId", so calling both
     * puts two separate entries in the message.
     */
    public static FacebookSdkExtUnityMessage create(String sObjectName, String sMethodName, int callbackId) {
        FacebookSdkExtUnityMessage msg = new FacebookSdkExtUnityMessage(sObjectName, sMethodName);
        msg.put("callback_id", callbackId);
        return msg;
    }
}
