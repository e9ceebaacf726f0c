package com.ms.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.mopub.common.MoPub;
import com.mopub.common.privacy.ConsentDialogListener;
import com.mopub.common.privacy.ConsentStatus;
import com.mopub.common.privacy.ConsentStatusChangeListener;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubErrorCode;
import com.ms.sdk.init.state.SdkState;
import com.ms.sdk.listener.MsSdkInitializationListener;
import com.ms.sdk.listener.MssdkConsentDialogListener;
import com.ms.sdk.managerad.config.OnlineConfig;
import com.ms.sdk.string.AdsStrTable;
import com.ms.sdk.unity.MsBaseProxy;
import com.peldetro.common.BaseSdk;
import com.peldetro.common.adsdk.strings.IdentityCache;
import com.peldetro.common.tool.AccessPrivacyInfoManager.UPAccessPrivacyInfoStatusEnum;
import com.peldetro.common.tool.SdkLog;
import com.peldetro.common.adsdk.identity.SharedPrefs;
import com.peldetro.common.adsdk.identity.ThreadUtils;
import com.peldetro.common.adsdk.identity.TrackingParams;
import sdk.analysis.bridge.AnalysisBridge;

import java.lang.ref.WeakReference;

/**
 * To use the SDK, first call the init(Context, MsSdkInitializationListener) method.
 * Afterwards you can conditionally check isInited() to act on the events of your app lifecycle.
 * You need to implement the MssdkConsentDialogListener yourself.
 */
public class MsSDK {

    /**
     * Stays null until init runs, so log calls made before then use a null tag.
     */
    private static String logTag;

    private static Context appContext;
    /**
     * A weak reference so the SDK never keeps a finished activity alive; getContext falls back to
     * appContext once it is cleared.
     */
    private static WeakReference<Activity> activityRef;
    /**
     * Set before any setup work runs, so a second init returns early even if the first init threw
     * partway through.
     */
    private static boolean inited = false;
    private static boolean consentDialogShowing = false;

    /**
     * Lower-cased once here so the same key string is used for every read and write of this
     * preference.
     */
    private static final String globalZoneKey = "KEY_ADS_GLOBAL_ZONE_FOREIGN".toLowerCase();

    //--AB test switch key
    public static final String KEY_ADS_ABTEST_DISENALBE = "KEY_ADS_ABTEST_DISENALBE".toLowerCase();

    /**
     * Returns the remembered Activity while it is still alive, otherwise the application Context.
     *
     * @return The Context use for API calls
     */
    public static Context getContext() {
        // get() is called twice, and the activity could be collected between the two calls, so
        // this can still return null.
        if (activityRef != null && activityRef.get() != null) {
            return activityRef.get();
        } else {
            return MsSDK.appContext;
        }
    }

    /**
     * Call this method to inform the SDK that EU user has given consent to use its personal data.
     *
     * @param context Any Context
     */
    public static void grantConsent(final Context context) {
        if (context == null) {
            return;
        }
        // Returns with no effect until the MoPub SDK reports that it is initialized; the consent
        // status is not recorded in that case.
        if (!MoPub.isSdkInitialized()) {
            SdkLog.warnWithPrefix("MSSDK has not been initialized!");
            return;
        }
        // Makes sure the base SDK is set up before the preference is written, even if init has not
        // run yet.
        if (!isInited()) {
            BaseSdk.setupSdk(context, true);
        }
        // The status is stored as the enum's ordinal, so reordering UPAccessPrivacyInfoStatusEnum
        // changes what values already saved mean.
        SharedPrefs.putInt(context, IdentityCache.part03, UPAccessPrivacyInfoStatusEnum.UPAccessPrivacyInfoStatusAccepted.ordinal());
        final PersonalInfoManager infoManager = MoPub.getPersonalInformationManager();
        infoManager.grantConsent();
    }

    /**
     * Call this method to inform the SDK that EU user has revoked their consent to use their personal data.
     *
     * @param context Any Context
     */
    public static void revokeConsent(final Context context) {
        if (context == null) {
            return;
        }
        if (!MoPub.isSdkInitialized()) {
            SdkLog.warnWithPrefix("MSSDK has not been initialized!");
            return;
        }
        if (!isInited()) {
            BaseSdk.setupSdk(context, true);
        }
        // The local status is written and session tracking is reset before MoPub is told the
        // consent was revoked.
        SharedPrefs.putInt(context, IdentityCache.part03, UPAccessPrivacyInfoStatusEnum.UPAccessPrivacyInfoStatusDefined.ordinal());
        TrackingParams.clearSessionParams();
        AnalysisBridge.disableAccessPrivacy();
        final PersonalInfoManager infoManager = MoPub.getPersonalInformationManager();
        infoManager.revokeConsent();
    }


    /**
     * Returns the current initialization status of SDK.
     *
     * @return {@code True} if SDK is initialized, {@code False} otherwise.
     */
    public static boolean isInited() {
        return MsSDK.inited;
    }

    /**
     * Initialize SDK to be used.
     * This method should be called at the earliest possible time in your app lifecycle.
     *
     * @param context  Any Context
     * @param callback Callback executed when SDK will finish initializing.
     */
    public static void init(final Context context, final MsSdkInitializationListener callback) {
        if (context == null) {
            throw new IllegalArgumentException("context should not be null");
        } else if (MsSDK.inited == true) {
            Log.w(MsSDK.logTag, "MsSDK已经进行过初始化");
            return;
        } else {
            MsSDK.inited = true;
        }

        // The SDK version string is used as the log tag for both Log and SdkLog.
        MsSDK.logTag = SdkState.getVersion();

        if (null != callback) {
            SdkState.setInitListener(callback);
        }
        SdkLog.setTag(MsSDK.logTag);
        if (context instanceof Activity) {
            activityRef = new WeakReference<>((Activity) context);
        } else {
            // Init still continues with only the application context; getContext returns it until
            // an activity is remembered.
            Log.w(MsSDK.logTag, "Please init SDK with activity ", null);
        }
        MsSDK.appContext = context.getApplicationContext();

        // This value is fixed at true and does not depend on the context or on any config.
        SharedPrefs.putBoolean(context, globalZoneKey, true);//⚠️这里写死国外

        initSdkConfig(context);
    }

    /**
     * Drops the old reference before replacing it. A null activity leaves the current reference
     * unchanged.
     */
    protected static void rememberActivity(Activity activity) {
        if (activity != null) {
            if (activityRef != null) {
                activityRef.clear();
            }
            activityRef = new WeakReference<>(activity);
        }
    }

    /**
     * Done initialize SDK configs.
     *
     * @param context Any Context
     */
    private static void initSdkConfig(final Context context) {
        // This runs even when grantConsent or revokeConsent already set up the base SDK earlier.
        BaseSdk.setupSdk(context, true);

        // The string table refresh runs in the background, so init returns before it finishes and
        // a failed refresh is only logged.
        ThreadUtils.executeInBackground(new Runnable() {
            @Override
            public void run() {
                if (!AdsStrTable.freshValues()) {
                    SdkLog.errorWithPrefix("AdsStrTable exist empty string!");
                }
            }
        });
        // These are the global tracking params: the version code, the version name and a fixed
        // platform name. __env is set as a non-global param.
        TrackingParams.putGlobalParam(IdentityCache.coreVerKey, String.valueOf(BuildConfig.VERSION_CODE));
        TrackingParams.putGlobalParam("__sub_ver", BuildConfig.VERSION_NAME);
        TrackingParams.putGlobalParam("__sdk_platform", "mssdk");
        TrackingParams.putParam("__env", "1");

        OnlineConfig.getInstance().init();
    }

    /**
     * The associated Activity to SDK, follow the activity lifecycle.
     *
     * @param activity The current Activity
     */
    public static void onCreate(@NonNull Activity activity) {
        MoPub.onCreate(activity);
    }

    /**
     * The associated Activity to SDK, follow the activity lifecycle.
     *
     * @param activity The current Activity
     */
    public static void onPause(@NonNull Activity activity) {
        // Focus is forwarded to the proxy only after init; MoPub is notified in every case.
        if (isInited()) {
            MsBaseProxy.onApplicationFocus(false);
        }
        MoPub.onPause(activity);
    }

    /**
     * The associated Activity to SDK, follow the activity lifecycle.
     *
     * @param activity The current Activity
     */
    public static void onResume(@NonNull Activity activity) {
        if (isInited()) {
            MsBaseProxy.onApplicationFocus(true);
        }
        MoPub.onResume(activity);
    }

    /**
     * The associated Activity to SDK, follow the activity lifecycle.
     *
     * @param activity The current Activity
     */
    public static void onStop(@NonNull Activity activity) {
        MoPub.onStop(activity);
    }

    /**
     * The associated Activity to SDK, follow the activity lifecycle.
     *
     * @param activity The current Activity
     */
    public static void onDestroy(@NonNull Activity activity) {
        MoPub.onDestroy(activity);
    }

    public static void onRestart(@NonNull Activity activity) {
        MoPub.onRestart(activity);
    }

    public static void onStart(@NonNull Activity activity) {
        MoPub.onStart(activity);
    }

    public static void onBackPressed(@NonNull Activity activity) {
        MoPub.onBackPressed(activity);
    }


    /**
     * Checks whether the GDPR consent dialog should be shown.
     *
     * @return {@code True} if GDPR applies and a consent dialog should be shown, {@code False} otherwise
     */
    public static boolean shouldShowGDPRConsentDialog() {
        if (!MoPub.isSdkInitialized()) {
            SdkLog.warnWithPrefix("MSSDK has not been initialized!");
            return false;
        }
        final PersonalInfoManager infoManager = MoPub.getPersonalInformationManager();
        // Both conditions must hold; if GDPR does not apply, the result is false whatever the
        // consent state.
        return infoManager.gdprApplies() && infoManager.shouldShowConsentDialog();
    }

    /**
     * If shouldShowGDPRConsentDialog() returns true, call this method.
     * The SDK will handle loading and showing of the consent dialog and provide the results via the callback.
     */
    public static void showConsentDialog(MssdkConsentDialogListener listener) {
        if (!MoPub.isSdkInitialized()) {
            SdkLog.warnWithPrefix("MSSDK has not been initialized!");
            return;
        }
        // A null listener is rejected; the warning text says "should be null", but the check
        // requires a non-null listener.
        if (listener == null) {
            SdkLog.warnWithPrefix("MssdkConsentDialogListener should be null!");
            return;
        }
        final PersonalInfoManager infoManager = MoPub.getPersonalInformationManager();
        infoManager.loadConsentDialog(createConsentListener(listener));
    }

    /**
     * Creates a listener that shows the consent dialog once it is loaded and reports the result to the given listener.
     */
    private static ConsentDialogListener createConsentListener(final MssdkConsentDialogListener listener) {
        final PersonalInfoManager infoManager = MoPub.getPersonalInformationManager();
        return new ConsentDialogListener() {
            @Override
            public void onConsentDialogLoaded() {
                // The static flag stops a second load callback from showing the dialog again while
                // one is already on screen.
                if (infoManager != null && !consentDialogShowing) {
                    consentDialogShowing = true;
                    infoManager.showConsentDialog();
                    // A status listener is subscribed each time the dialog is shown, and removed
                    // again at the first change it hears.
                    infoManager.subscribeConsentStatusChangeListener(new ConsentStatusChangeListener() {
                        @Override
                        public void onConsentStateChange(@NonNull ConsentStatus oldConsentStatus, @NonNull ConsentStatus newConsentStatus, boolean canCollectPersonalInformation) {
                            infoManager.unsubscribeConsentStatusChangeListener(this);
                            // The flag is cleared only on a consent status change; closing the
                            // dialog without a change leaves it set.
                            consentDialogShowing = false;
                            listener.consentSuccess(canCollectPersonalInformation);
                        }
                    });
                }
            }

            @Override
            public void onConsentDialogLoadFailed(@NonNull MoPubErrorCode moPubErrorCode) {
                listener.consentFail("onConsentDialogLoadFailed: " + moPubErrorCode.toString());
            }
        };
    }

    /**
     * Set the internal logger for the SDK to Debug.
     *
     * @param debuggable {@code True} if you want to see Debug logs, {@code False} if you don't.
     */
    public static void setDebuggable(boolean debuggable) {
        BaseSdk.setDebugEnabled(debuggable);
    }

    /**
     * Check if logging is enabled by the online config.
     *
     * @return {@code True} if logs can be viewed.
     */
    public static boolean isLogOpened() {
        return OnlineConfig.getInstance().isLogEnabled();
    }

    /**
     * Add the appropriate values to the user's consent.
     *
     * @param context    Any Context
     * @param privacyAllowed {@code True} if privacy related syncs are allowed for this app.
     */
    public static void updateAccessPrivacyInfoStatus(final Context context, final boolean privacyAllowed) {
        // The status is computed before the null check, but nothing is written when context is
        // null.
        UPAccessPrivacyInfoStatusEnum statusEnum = privacyAllowed ? UPAccessPrivacyInfoStatusEnum.UPAccessPrivacyInfoStatusAccepted : UPAccessPrivacyInfoStatusEnum.UPAccessPrivacyInfoStatusDefined;
        if (context == null) {
            return;
        }
        if (!isInited()) {
            BaseSdk.setupSdk(context, true);
        }
        int oldStatus = SharedPrefs.getInt(context, IdentityCache.part03);
        // Writing here on an unknown status has no extra effect, because the same value is written
        // right after in every case.
        if (oldStatus == UPAccessPrivacyInfoStatusEnum.UPAccessPrivacyInfoStatusUnkown.ordinal()) {
            SharedPrefs.putInt(context, IdentityCache.part03, statusEnum.ordinal());
        }
        SharedPrefs.putInt(context, IdentityCache.part03, statusEnum.ordinal());
        // Denying access resets session params and turns off the analytics' privacy access, as
        // revokeConsent does; granting does neither.
        if (statusEnum == UPAccessPrivacyInfoStatusEnum.UPAccessPrivacyInfoStatusDefined) {
            TrackingParams.clearSessionParams();
            AnalysisBridge.disableAccessPrivacy();
        }
    }
}
