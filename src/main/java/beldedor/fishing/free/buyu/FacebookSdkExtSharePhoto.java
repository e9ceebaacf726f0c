package beldedor.fishing.free.buyu;

import com.facebook.unity.BaseActivity;

public class FacebookSdkExtSharePhoto extends BaseActivity {

    /**
     * Key under which the share photo bundle is passed in the intent.
     */
    public static final String DIALOG_PARAMS = "dialog_params";
}
