/*
 * Static bridge that Unity calls to start Facebook share flows and that reports their results to
 * the Unity GameObject given to Init. App invite, photo share and link share each start a
 * dedicated activity with a bundle that carries the callback id, and those activities call Share,
 * which sends the result back and finishes the activity. Image share sends an ACTION_SEND intent
 * for a result instead, so the host activity must forward its results to OnActivityResult. Init
 * must run first, because every reply goes to sGameObject.
 */
package beldedor.fishing.free.buyu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.widget.ShareDialog;
import com.facebook.unity.UnityReflection;
import com.unity3d.player.UnityPlayer;

import java.io.File;

public class FacebookSdkExt { 
    /**
     * Name of the Unity GameObject that receives every reply; it stays null until Init is called.
     */
    public static String sGameObject;

    // Request code handled in OnActivityResult
    public static final int kFacebookResultCode = 262990592;

    // Callback id reported back to Unity in OnActivityResult
    static int sMessengerShareImageCallbackId;

    static void SendMessage(String method, String param) {
        UnityPlayer.UnitySendMessage(sGameObject, method, param);
    }

    public static void Init(String gameObject) { 
        sGameObject = gameObject;
    }

    /**
     * Null URLs are left out of the bundle, and the promotion text and code are added only when
     * both are non-null, so a single one is dropped.
     */
    public static void AppInvite(
        String appLinkUrl, String previewImageUrl, String promotionText, String promotionCode,
        int destination, int callbackId) {

        Intent intent = new Intent(getUnityActivity(), FacebookSdkExtAppInvite.class);

        Bundle params = new Bundle();
        params.putInt("callbackId", callbackId);
        params.putInt("destination", destination);
        if (appLinkUrl != null) {
            params.putString("appLinkUrl", appLinkUrl);
        }

        if (previewImageUrl != null) {
            params.putString("previewImageUrl", previewImageUrl);
        }

        // if one promotion field is set, require both to be set
        if (promotionText != null && promotionCode != null) {
            params.putString("promotionText", promotionText);
            params.putString("promotionCode", promotionCode);
        }

        intent.putExtra(FacebookSdkExtAppInvite.DIALOG_PARAMS, params);
        getUnityActivity().startActivity(intent);
    }

    public static void SharePhoto(String url, int callbackId)
    {
        Intent intent = new Intent(getUnityActivity(), FacebookSdkExtSharePhoto.class);
        Bundle bundle = new Bundle();        
        bundle.putInt("callbackId", callbackId);        
        bundle.putString("picUrl", url);

        intent.putExtra(FacebookSdkExtSharePhoto.DIALOG_PARAMS, bundle);
        getUnityActivity().startActivity(intent);
    }
    public static void MessengerShareImage(
            String imagePath, String text, String url, int callbackId) {
        sMessengerShareImageCallbackId = callbackId;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // The package setting limits the send intent to that one app, and the file path is turned
        // into a file Uri for the stream extra.
        intent.setPackage("com.facebook.orca");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        intent.putExtra(Intent.EXTRA_TEXT, text);
        getUnityActivity().startActivityForResult(intent, kFacebookResultCode);
    }

    public static void MessengerShareLink(
            String title, String url, String desc, String imgUrl, int callbackId) {
        Intent intent = new Intent(getUnityActivity(),FacebookSdkExtMessengerShareLink.class);
        Bundle params = new Bundle();
        params.putInt("callbackId", callbackId);
        params.putString("title", title);
        params.putString("url", url);
        params.putString("desc", desc);
        params.putString("imgUrl", imgUrl);
        // This literal key must match the private DIALOG_PARAMS constant of the link-share
        // activity, which reads the bundle back.
        intent.putExtra("dialog_params", params);
        getUnityActivity().startActivity(intent);
    }
    /**
     * Results with any other request code are ignored; for a match, Unity receives only the stored
     * callback id, whatever resultCode and data hold.
     */
    static public void OnActivityResult(
            int requestCode,
            int resultCode,
            Intent data) {
        if (requestCode != FacebookSdkExt.kFacebookResultCode) {
            return;
        }

        FacebookSdkExtUnityMessage msg = new FacebookSdkExtUnityMessage(sGameObject, "OnMessengerShareImage");
        msg.putCallbackId(sMessengerShareImageCallbackId);
        msg.send();
    }
    /**
     * Shows the share dialog from one of the share activities and answers Unity's method with the
     * bundle's callback id and the post id, the cancel or the error; the activity then finishes.
     */
    static void Share(final Activity activity, ShareDialog dialog, final String method, Bundle params, ShareContent content) {
        // Read once before the dialog is shown; Bundle.getInt gives 0 when the key is missing.
        final int callbackId = params.getInt("callbackId");
        dialog.registerCallback(new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                new FacebookSdkExtUnityMessage(sGameObject, method).putCallbackId(callbackId).putID(result.getPostId()).send();
                activity.finish();
            }

            @Override
            public void onCancel() {
                new FacebookSdkExtUnityMessage(sGameObject, method).putCallbackId(callbackId).putCancelled().send();
                activity.finish();
            }

            @Override
            public void onError(FacebookException error) {
                new FacebookSdkExtUnityMessage(sGameObject, method).putCallbackId(callbackId).sendError(error.getMessage());
                activity.finish();
            }
        });
        dialog.show(content);
    }

    public static Activity getUnityActivity() {
        // Every intent here is started from this activity, so share calls need Unity to be
        // running.
        return UnityReflection.GetUnityActivity();
    }
}
