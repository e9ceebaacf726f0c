/*
 * Stand-in for the Unity web-view plug-in (outside code, in no registry). The game's C# side
 * creates it when it opens a web view; Esc (the back key) closes the open web view.
 */
package com.kogarasi.unity.webview;

public class WebViewPlugin {
    private static WebViewPlugin sInstance;

    public WebViewPlugin() {
        sInstance = this;
    }

    public static WebViewPlugin getInstance() {
        return sInstance;
    }

    /** Closes the open web view; true when there was one to close. */
    public boolean CallEsc() {
        if (sInstance != this) {
            return false;
        }
        sInstance = null;
        return true;
    }
}
