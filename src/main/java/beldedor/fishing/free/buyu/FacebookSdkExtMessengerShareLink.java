package beldedor.fishing.free.buyu;

import com.facebook.unity.BaseActivity;

public class FacebookSdkExtMessengerShareLink extends BaseActivity {
    /**
     * FacebookSdkExt uses the same literal key when starting this activity.
     */
    private static final String DIALOG_PARAMS = "dialog_params"; 
}
