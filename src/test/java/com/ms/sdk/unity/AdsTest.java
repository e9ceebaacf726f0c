/*
 * Robolectric tests of the ad SDK as driven from Unity through MsPolyProxy and from Java through
 * MsSDK and the ad classes. They cover config fetch and retry, waiting for the network,
 * interstitials, reward videos, banners, messages held without focus, consent, tracking uploads
 * and host lookup. Tests start MainActivity and let the SDK talk to StandInServer, whose recorded
 * requests they read by path. They wait for asynchronous results with await. Unity messages are
 * reduced to callback names by functions; ad views are found by their text across GameStart.roots
 * and clicked with tap.
 */
package com.ms.sdk.unity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mopub.common.MoPub;
import com.mopub.common.privacy.ConsentStatus;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.network.ImpressionsEmitter;
import com.ms.sdk.MsBannerAd;
import com.ms.sdk.MsInterstitialAd;
import com.ms.sdk.MsRewardVideoAd;
import com.ms.sdk.MsSDK;
import com.ms.sdk.wrapper.banner.MsBannerAdListener;
import com.ms.sdk.wrapper.banner.MsGameEasyBannerWrapper;
import com.ms.sdk.wrapper.interstitial.MsInterstitialAdListener;
import com.ms.sdk.wrapper.interstitial.MsInterstitialLoadCallback;
import com.ms.sdk.wrapper.video.MsRewardVideoAdListener;
import com.ms.sdk.wrapper.video.MsRewardVideoLoadCallback;
import com.peldetro.common.tool.PrivacyHelper;
import com.peldetro.common.tool.http.HttpUtils;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import beldedor.fishing.free.buyu.MainActivity;
import sdk.analysis.bridge.AnalysisBridge;
import standin.FreshProcess;
import standin.GameStart;
import standin.PhoneApplication;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(FreshProcess.class)
@Config(application = PhoneApplication.class)
public class AdsTest {
    MainActivity activity;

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

    static void await(String what, BooleanSupplier done) throws InterruptedException {
        // The description carries the names seen so far, so a wait that never ends shows which
        // callbacks did arrive.
        FreshProcess.await(what + " " + functions(), done);
    }

    /** Starts the game; with unity, the C# side inits the ad SDK through the proxy. */
    private void start(boolean unity) throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (unity) {
            // initSDK returns this exact string.
            assertEquals("---- unity ini MsSDK Susscess-----", MsPolyProxy.initSDK("AdsObj", "OnAds"));
            // Start counts as done only once a /report upload carries the event _NEW_CFG_DLDOK.
            await("the ad config", () -> StandInServer.requestsTo("/report").stream()
                    .anyMatch(r -> StandInServer.param(r.body, "event").equals("_NEW_CFG_DLDOK")));
        }
    }

    /** The view with that text in the front-most window that has one. */
    static View onScreen(String text) throws Exception {
        List<View> roots = GameStart.roots();
        // Roots are searched from last to first, so a "Close" in an ad window on top is found
        // before any text in the game beneath it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A parameter of the first upload of that tracking event, or "". */
    static String report(String event, String name) {
        // Answers "" rather than null when nothing matches, so callers test with isEmpty.
        return StandInServer.requestsTo("/report").stream().filter(r -> StandInServer.param(r.body, "event").equals(event))
                .map(r -> StandInServer.param(r.body, name)).findFirst().orElse("");
    }

    static void tap(String text) throws Exception {
        View view = onScreen(text);
        // Fails with the text as message when no view has that text, or when performClick returns
        // false.
        assertTrue(text, view != null && view.performClick());
    }

    static View find(View view, String text) {
        // Depth-first: a view is matched on its exact text before its children are searched.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        // The instanceof test in the condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void initBindsUnityRetriesARefusedConfigAndStartsTracking() throws Exception {
        // The working config is saved so that it can be restored after the refusal.
        String good = StandInServer.adConfig;
        StandInServer.adConfig = "{\"status\":403}";
        start(false);
        assertEquals("---- unity ini MsSDK Susscess-----", MsPolyProxy.initSDK("AdsObj", "OnAds"));
        // The first /init is answered with status 403; after the config is restored, a second
        // /init follows with no new initSDK call, which is the retry.
        await("a refused config", () -> StandInServer.requestsTo("/init").size() == 1);
        StandInServer.adConfig = good;
        await("the retried config", () -> StandInServer.requestsTo("/init").size() == 2);
        await("a tracking upload", () -> !StandInServer.requestsTo("/report").isEmpty());
        String report = StandInServer.requestsTo("/report").get(0).body;
        // Tracking uploads carry the app's package and a session id that is not empty.
        assertEquals("beldedor.fishing.free.buyu", StandInServer.param(report, "__pkg"));
        assertFalse(StandInServer.param(report, "__session").isEmpty());
    }

    @Test
    public void aConfigFetchWithoutNetworkIsMadeWhenTheNetworkReturns() throws Exception {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        start(false);
        MsPolyProxy.initSDK("AdsObj", "OnAds");
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, StandInServer.requestsTo("/init").size());
        shadowOf(network).setActiveNetworkInfo(online);
        // Only the connectivity broadcast, sent after the network is back, leads to the fetch.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await("the config fetched", () -> StandInServer.requestsTo("/init").size() == 1);
    }

    @Test
    public void anActivitySetBeforeInitStillGetsUnityMessages() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity is given before initSDK and without start(true), yet the load still reaches
        // Unity.
        MsPolyProxy.setActivity(activity);
        MsPolyProxy.initSDK("AdsObj", "OnAds");
        MsPolyProxy.setInterstitialCallbackAt("main");
        await("an interstitial", () -> functions().contains("Function_Interstitial_DidLoadSuccess"));
    }

    @Test
    public void anInterstitialLoadsShowsAndReportsClickAndClose() throws Exception {
        start(true);
        MsPolyProxy.setInterstitialCallbackAt("main");
        await("an interstitial", () -> functions().contains("Function_Interstitial_DidLoadSuccess"));
        assertTrue(MsPolyProxy.isInterstitialReady("main"));
        MsPolyProxy.showInterstitial("main");
        await("the interstitial shown", () -> functions().contains("Function_Interstitial_Didshow"));
        // Clicking the ad text and then its close button produces the click and close callbacks.
        tap("Ad interstitial-unit");
        tap("Close");
        await("the interstitial closed", () -> functions().contains("Function_Interstitial_Didclose"));
        assertTrue(functions().containsAll(List.of("Function_Interstitial_Willshow", "Function_Interstitial_Didclick")));
    }

    @Test
    public void aRewardVideoGivesItsRewardOnlyWhenWatchedToTheEnd() throws Exception {
        start(true);
        MsPolyProxy.setRewardVideoLoadCallback();
        await("a video", () -> MsPolyProxy.isRewardReady());
        MsPolyProxy.showRewardVideo("spin");
        await("the video open", () -> functions().contains("Function_Reward_DidOpen"));
        tap("Close");
        await("the video abandoned", () -> functions().contains("Function_Reward_DidClose"));
        // The first video is closed without waiting, so no DidGivien is sent.
        assertFalse(functions().contains("Function_Reward_DidGivien"));

        // Cleared so the second round's checks see only its own callbacks.
        UnityPlayer.sentMessages.clear();
        MsPolyProxy.setRewardVideoLoadCallback();
        await("another video", () -> MsPolyProxy.isRewardReady());
        MsPolyProxy.showRewardVideo("spin");
        await("the second video open", () -> functions().contains("Function_Reward_DidOpen"));
        // Moving the looper clock four seconds ahead before closing is what separates this round,
        // which earns the reward, from the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        tap("Close");
        await("the reward and close", () -> functions().containsAll(List.of("Function_Reward_DidGivien", "Function_Reward_DidClose")));

        // a video that fails to play is told to Unity, and the next one can still be shown
        UnityPlayer.sentMessages.clear();
        // No new load callback is set here; a third video becomes ready after the second.
        await("a third video", () -> MsPolyProxy.isRewardReady());
        // The next playback fails, which must reach Unity as DidShowFail and still leave a later
        // video ready.
        MoPubRewardedVideos.failNextPlayback = true;
        MsPolyProxy.showRewardVideo("spin");
        await("the failed show", () -> functions().contains("Function_Reward_DidShowFail"));
        await("a video after the failure", () -> MsPolyProxy.isRewardReady());
    }

    @Test
    public void aBottomBannerShowsHidesAndIsRemoved() throws Exception {
        start(true);
        MsPolyProxy.showBottomBanner("bottom");
        await("the banner shown", () -> functions().contains("Function_Banner_DidShow"));
        // another placement takes the slot; removing the first one leaves it on screen
        MsPolyProxy.showBottomBanner("other");
        // Each placement sends its own DidShow, so two are needed.
        await("the other banner shown", () -> Collections.frequency(functions(), "Function_Banner_DidShow") == 2);
        MsPolyProxy.removeBanner("bottom");
        await("the first removed", () -> functions().contains("Function_Banner_DidRemove"));
        // After removing "bottom", the banner view stays shown because "other" still holds the
        // slot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(onScreen("Ad banner-unit").isShown());
        MsPolyProxy.hideBottomBanner();
        MsPolyProxy.removeBanner("other");
        await("the banner removed", () -> Collections.frequency(functions(), "Function_Banner_DidRemove") == 2);
        // hideBottomBanner is what sends BOTTOMVIEW_HIDDEN.
        assertTrue(functions().contains("Function_Banner_BOTTOMVIEW_HIDDEN"));
    }

    @Test
    public void theTopBannerShowsAndHides() throws Exception {
        start(true);
        MsPolyProxy.setTopBannerTopPadding(10);
        MsPolyProxy.showTopBanner("top");
        await("the top banner", () -> functions().contains("Function_Banner_DidShow"));
        MsPolyProxy.hideTopBanner();
        await("the top banner hidden", () -> functions().contains("Function_Banner_TOPVIEW_HIDDEN"));
    }

    @Test
    public void adMessagesWaitWhileTheGameHasNoFocus() throws Exception {
        start(true);
        MsPolyProxy.setInterstitialCallbackAt("main");
        await("an interstitial", () -> MsPolyProxy.isInterstitialReady("main"));
        MsPolyProxy.onApplicationFocus(false);
        MsPolyProxy.showInterstitial("main");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(functions().contains("Function_Interstitial_Willshow"));
        assertFalse(functions().contains("Function_Interstitial_Didshow"));
        MsPolyProxy.onApplicationFocus(true);
        await("the held message", () -> functions().contains("Function_Interstitial_Didshow"));
    }

    @Test
    public void aDenialStopsTheAdvertisingIdInTracking() throws Exception {
        start(true);
        await("a tracking upload with the gaid", () -> StandInServer.requestsTo("/report").stream()
                .anyMatch(r -> !StandInServer.param(r.body, "gaid").isEmpty()));
        MsPolyProxy.updateAccessPrivacyInfoStatus(2);
        assertFalse(PrivacyHelper.isPrivacyAuthorized(activity));
        // The count splits uploads made before the denial from those after it; showing a banner
        // causes new ones, and each of the new ones must have an empty gaid.
        int reports = StandInServer.requestsTo("/report").size();
        MsPolyProxy.showBottomBanner("bottom");
        await("tracking after the denial", () -> StandInServer.requestsTo("/report").size() > reports);
        for (StandInServer.Request r : StandInServer.requestsTo("/report").subList(reports, StandInServer.requestsTo("/report").size())) {
            assertEquals("", StandInServer.param(r.body, "gaid"));
        }
    }

    @Test
    public void consentGrantRevokeAndStatusAreStored() throws Exception {
        start(true);
        // Waits for the ad network so that the later revoke is seen as EXPLICIT_NO by its consent
        // manager.
        await("the ad network", MoPub::isSdkInitialized);
        MsPolyProxy.updateAccessPrivacyInfoStatus(2);
        assertFalse(PrivacyHelper.isPrivacyAuthorized(activity));
        MsPolyProxy.updateAccessPrivacyInfoStatus(1);
        assertTrue(PrivacyHelper.isPrivacyAuthorized(activity));
        MsPolyProxy.revokeConsent();
        assertFalse(PrivacyHelper.isPrivacyAuthorized(activity));
        assertEquals(ConsentStatus.EXPLICIT_NO, MoPub.getPersonalInformationManager().getPersonalInfoConsentStatus());
        MsPolyProxy.grantConsent();
        assertTrue(PrivacyHelper.isPrivacyAuthorized(activity));
        // After a grant the SDK no longer asks for the GDPR dialog.
        assertFalse(MsSDK.shouldShowGDPRConsentDialog());
    }

    @Test
    public void aGameBannerListenerHearsShowAndClick() throws Exception {
        startJava();
        // A copy-on-write list lets listener callbacks add entries while the await condition reads
        // them.
        List<String> heard = new CopyOnWriteArrayList<>();
        MsGameEasyBannerWrapper banners = MsGameEasyBannerWrapper.getInstance();
        banners.initGameBannerWithActivity(activity);
        banners.addBannerCallbackAtADPlaceId("bottom", new MsBannerAdListener() {
            public void onClicked() {
                heard.add("clicked");
            }

            public void onDisplayed() {
                heard.add("shown");
            }
        });
        banners.showBottomBannerAtADPlaceId("bottom");
        await("the banner shown", () -> heard.contains("shown"));
        tap("Ad banner-unit");
        await("the banner clicked", () -> heard.contains("clicked"));
    }

    /** The Java API: the app inits the SDK itself. */
    private void startJava() throws InterruptedException {
        start(false);
        // A one-element array, because the init callback lambda cannot assign a local variable.
        boolean[] ready = {false};
        MsSDK.init(activity, () -> ready[0] = true);
        await("the SDK", () -> ready[0]);
    }

    @Test
    public void theJavaInterstitialReportsLoadShowAndClose() throws Exception {
        startJava();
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
        // Both the load callback and isReady must agree before show is called.
        await("the Java interstitial", () -> heard.contains("loaded") && javaAd.isReady());
        javaAd.show();
        await("the Java interstitial shown", () -> heard.contains("shown"));
        tap("Close");
        await("the Java interstitial closed", () -> heard.contains("closed"));
    }

    @Test
    public void theJavaRewardVideoRewardsAVideoWatchedToTheEnd() throws Exception {
        startJava();
        List<String> heard = new CopyOnWriteArrayList<>();
        MsRewardVideoAd video = MsRewardVideoAd.getInstance(activity);
        video.setVideoAdListener(new MsRewardVideoAdListener() {
            public void onVideoAdClicked() {
                heard.add("clicked");
            }

            public void onVideoAdClosed() {
                heard.add("closed");
            }

            public void onVideoAdDisplayed() {
                heard.add("shown");
            }

            public void onVideoAdDontReward(String reason) {
                heard.add("no reward");
            }

            public void onVideoAdReward() {
                heard.add("reward");
            }
        });
        video.setLoadCallback(new MsRewardVideoLoadCallback() {
            public void onLoadSuccessed() {
                heard.add("loaded");
            }

            public void onLoadFailed() {
                heard.add("failed");
            }
        });
        await("the Java video", () -> heard.contains("loaded") && video.isReady());
        video.show("spin");
        await("the Java video shown", () -> heard.contains("shown"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        tap("Close");
        await("the reward and close", () -> heard.containsAll(List.of("reward", "closed")));
        // every event of the show names the request of the ad shown
        await("the show reports", () -> !report("_NEW_RDA_SHOW", "event").isEmpty() && !report("_NEW_RDA_SHOWOK", "__req_id").isEmpty());
        assertEquals(report("_NEW_RDA_SHOWOK", "__req_id"), report("_NEW_RDA_SHOW", "__req_id"));
    }

    @Test
    public void theJavaBannerReportsItsShowThreeSecondsAfterItLoadsAndItsClick() throws Exception {
        startJava();
        List<String> heard = new CopyOnWriteArrayList<>();
        MsBannerAd banner = new MsBannerAd(activity, "java-banner");
        banner.setBannerAdListener(new MsBannerAdListener() {
            public void onClicked() {
                heard.add("clicked");
            }

            public void onDisplayed() {
                heard.add("shown");
            }
        });
        activity.addContentView(banner.getBannerView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The banner counts as loaded once its view holds the ad text.
        await("the Java banner loaded", () -> find(banner.getBannerView(), "Ad banner-unit") != null);
        // an ad of another unit is seen meanwhile: its impression is not the banner's
        ImpressionsEmitter.send("interstitial-unit");
        // At 2500 ms nothing is shown; 600 ms later, 3100 ms in total, the show is reported, so
        // the threshold lies between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertFalse(heard.contains("shown"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(heard.contains("shown"));
        await("the banner show report", () -> !report("_NEW_BRA_SHOW", "__s_aff_info").isEmpty());
        // __s_aff_info is URL-encoded JSON whose adunit_id is the banner's unit.
        assertEquals("banner-unit", new JSONObject(URLDecoder.decode(report("_NEW_BRA_SHOW", "__s_aff_info"), "UTF-8")).getString("adunit_id"));
        tap("Ad banner-unit");
        await("the Java banner clicked", () -> heard.contains("clicked"));
    }

    @Test
    public void theBridgeAnswersAnEmptyCustomerIdBeforeOneIsSet() throws Exception {
        start(true);
        // Before any customer id is set the bridge answers "" rather than null.
        assertEquals("", AnalysisBridge.getCustomerId());
    }

    @Test
    public void anUnknownHostIsRetriedAtTheAddressThatTheLookupGives() throws Exception {
        // The post to an unknown host still answers "ok", after exactly one lookup through the
        // server's /resolve path.
        assertEquals("ok", HttpUtils.post("http://report-adsdk.adsvc.example/report", "a=1", "ua"));
        assertEquals(1, StandInServer.requestsTo("/resolve/report-adsdk.adsvc.example/a").size());
        // The retried request goes to the looked-up address with the same body, and its Host
        // header keeps the original host name.
        StandInServer.Request retried = StandInServer.requests.stream().filter(r -> r.host.equals("127.0.0.1")).findFirst().get();
        assertEquals("a=1", retried.body);
        assertEquals("report-adsdk.adsvc.example", retried.headers.get("Host").get(0));
    }
}
