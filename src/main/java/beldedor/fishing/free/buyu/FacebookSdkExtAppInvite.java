/*
 * Activity that reads the bundle from FacebookSdkExt.AppInvite and shows an app-invite dialog
 * through Share, which reports the result to OnAppInvite and finishes; a missing appLinkUrl gives
 * a null Uri.
 */
package beldedor.fishing.free.buyu;

import android.net.Uri;
import android.os.Bundle;

import com.facebook.share.model.ShareContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.unity.BaseActivity;

public class FacebookSdkExtAppInvite extends BaseActivity {
 
    public static final String DIALOG_PARAMS = "dialog_params";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle params = getIntent().getBundleExtra(DIALOG_PARAMS);
        String appLinkUrl = params.getString("appLinkUrl");
        FacebookSdkExt.Share(this, new AppInviteDialog(this), "OnAppInvite", params,
                new ShareContent(appLinkUrl == null ? null : Uri.parse(appLinkUrl), params));
    }
}
