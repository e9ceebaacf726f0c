/*
 * Stand-in for the Facebook Unity wrapper's UnityReflection (outside code): reaches the Unity
 * player by reflection, as the wrapper does, to send a message or find the game's activity.
 */
package com.facebook.unity;

import android.app.Activity;

public class UnityReflection {
    private static final String PLAYER = "com.unity3d.player.UnityPlayer";

    public static void SendMessage(String gameObject, String method, String message) {
        try {
            Class.forName(PLAYER).getMethod("UnitySendMessage", String.class, String.class, String.class)
                    .invoke(null, gameObject, method, message);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unity player not found", e);
        }
    }

    public static Activity GetUnityActivity() {
        try {
            return (Activity) Class.forName(PLAYER).getField("currentActivity").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unity player not found", e);
        }
    }
}
