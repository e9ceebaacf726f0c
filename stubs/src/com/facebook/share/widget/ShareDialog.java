/*
 * Stand-in for the Facebook Android SDK's share dialogs (Facebook's apps and servers are not here).
 * It posts the content at once: content with an http(s) address succeeds with a new post id, and
 * anything else fails, as Facebook rejects it.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

import java.util.concurrent.atomic.AtomicInteger;

public class ShareDialog {
    private static final AtomicInteger posts = new AtomicInteger();
    private FacebookCallback<Sharer.Result> callback;

    /**
     * The activity is ignored; the SDK's dialog shows on it.
     */
    public ShareDialog(Activity activity) {
    }

    public void registerCallback(FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(final ShareContent content) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String scheme = content.contentUrl == null ? null : content.contentUrl.getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) {
                callback.onSuccess(new Sharer.Result("post_" + posts.incrementAndGet()));
            } else {
                callback.onError(new FacebookException("invalid content url: " + content.contentUrl));
            }
        });
    }
}
