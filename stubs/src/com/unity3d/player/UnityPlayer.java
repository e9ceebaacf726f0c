/*
 * Stand-in for the Unity engine's player view (unity-classes.jar), which is not rebuilt here.
 * It renders nothing. UnitySendMessage prints each message and keeps it in sentMessages, where
 * the start command and the tests read it.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.InputEvent;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UnityPlayer extends FrameLayout {

    public static Activity currentActivity;

    /** Each message as {gameObject, method, text}, in the order sent. */
    public static final List<String[]> sentMessages = new CopyOnWriteArrayList<>();

    public boolean paused;
    public boolean quit;

    public UnityPlayer(Context context) {
        super(context);
        if (context instanceof Activity) {
            currentActivity = (Activity) context;
        }
    }

    /**
     * Only records and prints; Unity calls the named method on the named GameObject.
     */
    public static void UnitySendMessage(String gameObject, String method, String text) {
        sentMessages.add(new String[] {gameObject, method, text});
        System.out.println("UnitySendMessage " + gameObject + "." + method + " " + text);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void quit() {
        quit = true;
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public void configurationChanged(Configuration configuration) {
    }

    public void lowMemory() {
    }

    public boolean injectEvent(InputEvent event) {
        return true;
    }
}
