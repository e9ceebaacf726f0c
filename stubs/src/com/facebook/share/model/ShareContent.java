/*
 * Stand-in for the Facebook Android SDK (its share service is not reached here): what a dialog
 * shares, a link or image address and its other fields.
 */
package com.facebook.share.model;

import android.net.Uri;
import android.os.Bundle;

public class ShareContent {
    public final Uri contentUrl;
    public final Bundle details;

    public ShareContent(Uri contentUrl, Bundle details) {
        this.contentUrl = contentUrl;
        this.details = details;
    }
}
