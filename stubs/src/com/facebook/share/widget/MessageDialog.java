/*
 * Stand-in for the Facebook Android SDK's Messenger dialog (Facebook's apps are not here); it
 * shares as the share dialog stand-in does.
 */
package com.facebook.share.widget;

import android.app.Activity;

public class MessageDialog extends ShareDialog {
    public MessageDialog(Activity activity) {
        super(activity);
    }
}
