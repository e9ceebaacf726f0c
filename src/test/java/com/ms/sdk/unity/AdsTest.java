package com.ms.sdk.unity;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mopub.common.MoPub;
import com.mopub.common.privacy.ConsentStatus;
import com.ms.sdk.MsInterstitialAd;
import com.ms.sdk.MsSDK;
import com.ms.sdk.wrapper.interstitial.MsInterstitialAdListener;
import com.ms.sdk.wrapper.interstitial.MsInterstitialLoadCallback;
import com.peldetro.common.adsdk.identity.TrackingParams;
import com.peldetro.common.adsdk.strings.IdentityCache;
import com.peldetro.common.tool.PrivacyHelper;
import com.peldetro.common.tool.http.HttpUtils;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import beldedor.fishing.free.buyu.MainActivity;
import standin.PhoneApplication;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class AdsTest {

    static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(what + " " + functions(), done.getAsBoolean());
    }

    /** The ad functions that reached Unity, in order. */
    static List<String> functions() {
        List<String> names = new ArrayList<>();
        for (String[] m : UnityPlayer.sentMessages) {
            try {
                names.add(new JSONObject(m[2]).getString("callbackMessageKeyFunctionName"));
            } catch (Exception ignored) {
                // not an ad message
            }
        }
        return names;
    }

    static void tap(String text) {
        View view = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertTrue(text, view != null && view.performClick());
    }

    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The ad SDK starts once per process, so its jobs run one after another in one test. */
    @Test
    public void theGameLoadsAndShowsAdsThroughTheUnityProxy() throws Exception {
        StandInServer.start();
        String good = StandInServer.adConfig;
        StandInServer.adConfig = "{\"status\":403}";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Context app = activity.getApplicationContext();
        assertEquals("---- unity ini MsSDK Susscess-----", MsPolyProxy.initSDK("AdsObj", "OnAds"));
        await("a refused config", () -> StandInServer.requestsTo("/init").size() == 1);
        StandInServer.adConfig = good;
        await("the retried config", () -> StandInServer.requestsTo("/init").size() == 2);
        assertEquals("beldedor.fishing.free.buyu", TrackingParams.globalParams.get(IdentityCache.part18));
        assertFalse(TrackingParams.globalParams.get(IdentityCache.sessionKey).isEmpty());
        await("a tracking upload", () -> !StandInServer.requestsTo("/report").isEmpty());

        assertFalse(MsPolyProxy.isInterstitialReady("main"));
        MsPolyProxy.setInterstitialCallbackAt("main");
        await("an interstitial", () -> functions().contains("Function_Interstitial_DidLoadSuccess"));
        assertTrue(MsPolyProxy.isInterstitialReady("main"));
        MsPolyProxy.showInterstitial("main");
        await("the interstitial shown", () -> functions().contains("Function_Interstitial_Didshow"));
        tap("Ad interstitial-unit");
        tap("Close");
        await("the interstitial closed", () -> functions().contains("Function_Interstitial_Didclose"));
        assertTrue(functions().containsAll(List.of("Function_Interstitial_Willshow", "Function_Interstitial_Didclick")));

        UnityPlayer.sentMessages.clear();
        MsPolyProxy.setRewardVideoLoadCallback();
        await("a video", () -> MsPolyProxy.isRewardReady());
        MsPolyProxy.showRewardVideo("spin");
        await("the video open", () -> functions().contains("Function_Reward_DidOpen"));
        tap("Close");
        await("the video abandoned", () -> functions().contains("Function_Reward_DidClose"));
        assertFalse(functions().contains("Function_Reward_DidGivien"));
        UnityPlayer.sentMessages.clear();
        MsPolyProxy.setRewardVideoLoadCallback();
        await("another video", () -> MsPolyProxy.isRewardReady());
        MsPolyProxy.showRewardVideo("spin");
        await("the second video open", () -> functions().contains("Function_Reward_DidOpen"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        tap("Close");
        await("the reward and close", () -> functions().containsAll(List.of("Function_Reward_DidGivien", "Function_Reward_DidClose")));

        MsPolyProxy.showBottomBanner("bottom");
        await("the banner", () -> functions().contains("Function_Banner_DidShow"));
        MsPolyProxy.hideBottomBanner();
        MsPolyProxy.removeBanner("bottom");
        await("the banner removed", () -> functions().contains("Function_Banner_DidRemove"));
        assertTrue(functions().contains("Function_Banner_BOTTOMVIEW_HIDDEN"));

        MsPolyProxy.updateAccessPrivacyInfoStatus(2);
        assertFalse(PrivacyHelper.isPrivacyAuthorized(app));
        MsPolyProxy.updateAccessPrivacyInfoStatus(1);
        assertTrue(PrivacyHelper.isPrivacyAuthorized(app));
        MsPolyProxy.revokeConsent();
        assertFalse(PrivacyHelper.isPrivacyAuthorized(app));
        assertEquals(ConsentStatus.EXPLICIT_NO, MoPub.getPersonalInformationManager().getPersonalInfoConsentStatus());
        MsPolyProxy.grantConsent();
        assertTrue(PrivacyHelper.isPrivacyAuthorized(app));
        assertFalse(MsSDK.shouldShowGDPRConsentDialog());

        // the same interstitial through the Java API
        List<String> heard = new CopyOnWriteArrayList<>();
        MsInterstitialAd javaAd = new MsInterstitialAd(activity, "java");
        javaAd.setInterstitialAdListener(new MsInterstitialAdListener() {
            public void onDisplayed() {
                heard.add("shown");
            }

            public void onClicked() {
                heard.add("clicked");
            }

            public void onClosed() {
                heard.add("closed");
            }
        });
        javaAd.setLoadCallBack(new MsInterstitialLoadCallback() {
            public void onLoadSuccessed(String message) {
                heard.add("loaded");
            }

            public void onLoadFailed(String message) {
                heard.add("failed");
            }
        });
        await("the Java interstitial", () -> heard.contains("loaded") && javaAd.isReady());
        javaAd.show();
        await("the Java interstitial shown", () -> heard.contains("shown"));
        tap("Close");
        await("the Java interstitial closed", () -> heard.contains("closed"));
    }

    @Test
    public void anUnknownHostIsRetriedAtTheAddressThatTheLookupGives() throws Exception {
        StandInServer.start();
        assertEquals("ok", HttpUtils.post("http://report-adsdk.adsvc.example/report", "a=1", "ua"));
        assertEquals(1, StandInServer.requestsTo("/resolve/report-adsdk.adsvc.example/a").size());
        StandInServer.Request retried = StandInServer.requests.stream().filter(r -> r.host.equals("127.0.0.1")).findFirst().get();
        assertEquals("a=1", retried.body);
        assertEquals("report-adsdk.adsvc.example", retried.headers.get("Host").get(0));
    }
}
