/*
 * Stand-in for the Facebook Android SDK's app invite dialog (Facebook's apps are not here); it
 * sends the invite as the share dialog stand-in shares.
 */
package com.facebook.share.widget;

import android.app.Activity;

public class AppInviteDialog extends ShareDialog {
    public AppInviteDialog(Activity activity) {
        super(activity);
    }
}
