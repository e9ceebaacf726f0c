/*
 * Activity that reads the bundle from FacebookSdkExt.SharePhoto and shows a share dialog through
 * Share, which reports the result to OnSharePhoto and finishes; a missing picUrl gives a null Uri.
 */
package beldedor.fishing.free.buyu;

import android.net.Uri;
import android.os.Bundle;

import com.facebook.share.model.ShareContent;
import com.facebook.share.widget.ShareDialog;
import com.facebook.unity.BaseActivity;

public class FacebookSdkExtSharePhoto extends BaseActivity {

    public static final String DIALOG_PARAMS = "dialog_params";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle params = getIntent().getBundleExtra(DIALOG_PARAMS);
        String picUrl = params.getString("picUrl");
        FacebookSdkExt.Share(this, new ShareDialog(this), "OnSharePhoto", params,
                new ShareContent(picUrl == null ? null : Uri.parse(picUrl), params));
    }
}
