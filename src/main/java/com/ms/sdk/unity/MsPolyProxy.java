/*
 * Unity-specific proxy. It finds the running activity and the engine's player object by
 * reflection, caches the player's send-message method, and uses it in unityCallback to deliver SDK
 * events as JSON to a named game object and function. initSDK records those target names, resolves
 * the activity and binds through the base class. The consent and privacy entry points each call
 * ensureActivity first, so they can work before initSDK. All state is static and shared across
 * calls.
 */
package com.ms.sdk.unity;

import android.app.Activity;

import com.ms.sdk.MsSDK;
import com.ms.sdk.string.AdsStrTable;
import com.peldetro.common.tool.SdkLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class MsPolyProxy extends MsBaseProxy {
    /**
     * Set together with unityPlayerInstance in resolveUnityPlayer; while null, unityCallback
     * delivers nothing.
     */
    private static Method sendMessageMethod;
    private static Object unityPlayerInstance;
    private static String gameObjectName, gameFunctionName;

    /**
     * The JSON carries the function, message and placement id under three keys and goes to
     * gameObjectName and gameFunctionName.
     */
    private static MsPolyProxyCallback unityCallback = new MsPolyProxyCallback() {

        @Override
        public void invokeUnitySendMessage(String function, String message, String placementId) {
            // With no resolved send method the event is dropped without logging.
            if (sendMessageMethod != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("callbackMessageKeyFunctionName", function);
                    jsonObject.put(AdsStrTable.ADS_UNITY_KEY_message, message);
                    jsonObject.put("callbackMessageKeyParameter", placementId);


                    String json = jsonObject.toString();
                     // gameObjectName and gameFunctionName are null until initSDKNative stores
                     // them, so events sent earlier pass null targets.
                     sendMessageMethod.invoke(unityPlayerInstance, gameObjectName, gameFunctionName, json);
                    MsPolyProxy.unityLogi(TAG, AdsStrTable.ADS_UNITY_KEY_invokeUnitySendMessage + json);
                } catch (Throwable t) {
                    // Failures are only printed; the SDK caller never sees them.
                    t.printStackTrace();
                }
            }
        }
    };

    public static void grantConsent() {
        // If resolution fails, getActivity returns null and null is passed on to
        // MsSDK.grantConsent.
        ensureActivity();
        MsSDK.grantConsent(getActivity());
    }

    private static void ensureActivity() {
        // Reflection runs while the activity or the Unity send method is still unknown.
        if(getActivity() != null && sendMessageMethod != null)
            return;
        // Player resolution runs first because it can set the activity itself; the framework
        // lookup is only a fallback.
        resolveUnityPlayer();

        // 利用其它工具类获取Activity
        if(getActivity() == null)
            setActivity(MsBaseProxy.getCurrentActivity());
    }

    private static void resolveUnityPlayer() {
        // resolve Unity Player by reflection
        try {
            Object unityPlayerObj = null;
            // Class.forName throws when the engine class is absent, so a non-Unity app lands in
            // the catch below.
            Class unityPlayerClass = Class.forName(AdsStrTable.ADS_UNITY_PLAER_CLASS);
            if (unityPlayerClass != null) {
                Field activityField = unityPlayerClass.getDeclaredField(AdsStrTable.ADS_UNITY_ACTIVITY_CURRENT);
                activityField.setAccessible(true);
                // The field is read as static with get(null); if it holds an Activity, that
                // activity is stored directly.
                Object activityObj = activityField.get(null);
                // 直接利用UnityPlayer获取Activity
                if(activityObj instanceof Activity)
                    setActivity((Activity) activityObj);
                else {
                    // Otherwise the first field whose declared type name equals
                    // ADS_ANDROID_APP_CLASS is read as static. An exception here ends the whole
                    // resolution through the outer catch.
                    Field[] fields = unityPlayerClass.getDeclaredFields();
                    if (fields != null) {
                        for (Field field : fields) {
                            Class clazz = field.getType();
                            String name = clazz.getName();
                            if (name.equals(AdsStrTable.ADS_ANDROID_APP_CLASS)) {
                                field.setAccessible(true);
                                setActivity((Activity) field.get(null));
                                break;
                            }
                        }
                    }
                }
                // 利用UnityPlayer和Activity获取UnityPlayer对应实例对象
                Activity activity = getActivity();
                if (activity != null) {
                    Class activityClass = activity.getClass();
                    // Walks up the class hierarchy because the player field may be declared in a
                    // superclass. The first matching field found, nearest the activity's own
                    // class, wins.
                    while (activityClass != null && unityPlayerObj == null) {
                        try {
                            Field[] fields = activityClass.getDeclaredFields();
                            if (fields != null) {
                                for (Field field : fields) {
                                    String name = field.getType().getName();
                                    if (AdsStrTable.ADS_UNITY_PLAER_CLASS.equals(name)) {
                                        field.setAccessible(true);
                                        unityPlayerObj = field.get(activity);
                                        break;
                                    }
                                }
                            }
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                        activityClass = activityClass.getSuperclass();
                    }
                    if(unityPlayerObj != null) {
                        // Only methods declared by the player's own class are searched, and the
                        // first name match wins; reflection gives no fixed order among overloads.
                        Method methods[] = unityPlayerObj.getClass().getDeclaredMethods();
                        if(methods != null) {
                            for(Method m : methods) {
                                if(m.getName().equals(AdsStrTable.ADS_UNITY_PLAER_SENDMESSAGE)) {
                                    sendMessageMethod = m;
                                    sendMessageMethod.setAccessible(true);
                                    unityPlayerInstance = unityPlayerObj;
                                    break;
                                }
                            }
                        }
                    }
                }
                // Engine type 11 is recorded only when a send method was found.
                if(sendMessageMethod != null)
                    setGameEngineType(11);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static String initSDK(String gameObjectName, String gameFunctionName) {
        return initSDKNative(gameObjectName, gameFunctionName);
    }

    /**
     * The target names are stored before ensureActivity so unityCallback has them once binding
     * finishes.
     */
    public static String initSDKNative(String gameObjectName, String gameFunctionName) {

        unityLogi(TAG, "iniSDK, sGameObjectName :" + gameObjectName);
        unityLogi(TAG, "iniSDK, sGameFunctionName :" + gameFunctionName);
        MsPolyProxy.gameObjectName = gameObjectName;
        MsPolyProxy.gameFunctionName = gameFunctionName;
        ensureActivity();

        String msg = "---- unity init MsSDK Fail-----";
        Activity activity = MsPolyProxy.getActivity();
        // Binding happens only with a resolved activity; the returned text is the only sign of
        // success or failure.
        if (activity != null) {
            bindSDKWithPolyProxyCallback(activity, unityCallback);
            msg = "---- unity ini MsSDK Susscess-----";
        }
        return msg;
    }

    public static boolean isUnityGame() {
        // True for any stored activity, including one from the framework fallback, not only for a
        // Unity player.
        return getActivity() != null;
    }

    public static void revokeConsent() {
        ensureActivity();
        MsSDK.revokeConsent(getActivity());
    }

    public static void unityLogi(String tag, String message) {
        SdkLog.logInfo(tag + message);
    }

    public static void updateAccessPrivacyInfoStatus(int status) {
        ensureActivity();
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Status 1 (accepted) passes true; 2 (denied) and every other value pass false.
        if(status == 1) {
            MsSDK.updateAccessPrivacyInfoStatus(activity.getApplicationContext(), true);
        }else if(status == 2){
            MsSDK.updateAccessPrivacyInfoStatus(activity.getApplicationContext(), false);
        }else {
            MsSDK.updateAccessPrivacyInfoStatus(activity.getApplicationContext(), false);
        }

    }
}
