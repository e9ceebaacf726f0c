package beldedor.fishing.free.buyu;

import com.facebook.unity.BaseActivity;

public class FacebookSdkExtAppInvite extends BaseActivity {
 
    /**
     * Key under which FacebookSdkExt puts the parameter bundle in the launching intent.
     */
    public static final String DIALOG_PARAMS = "dialog_params";
}
