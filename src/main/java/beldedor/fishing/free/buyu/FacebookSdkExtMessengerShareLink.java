/*
 * Activity that reads the bundle from FacebookSdkExt.MessengerShareLink and shows a message dialog
 * through Share, which reports the result to OnMessengerShareLink and finishes; a missing url
 * gives a null Uri.
 */
package beldedor.fishing.free.buyu;

import android.net.Uri;
import android.os.Bundle;

import com.facebook.share.model.ShareContent;
import com.facebook.share.widget.MessageDialog;
import com.facebook.unity.BaseActivity;

public class FacebookSdkExtMessengerShareLink extends BaseActivity {
    private static final String DIALOG_PARAMS = "dialog_params"; 

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle params = getIntent().getBundleExtra(DIALOG_PARAMS);
        String url = params.getString("url");
        FacebookSdkExt.Share(this, new MessageDialog(this), "OnMessengerShareLink", params,
                new ShareContent(url == null ? null : Uri.parse(url), params));
    }
}
