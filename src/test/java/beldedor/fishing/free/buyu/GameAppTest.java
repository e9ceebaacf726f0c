/*
 * Robolectric tests that launch MainActivity and check what the game's native helpers return or
 * send to Unity. Messages sent through UnityPlayer are recorded in UnityPlayer.sentMessages as
 * gameObject, method and text, and sent() filters them by method. The tests cover launch links and
 * push payloads, single-instance launching, pause and battery handling, permission answers, the
 * intro and update videos, the back key, and Facebook share callbacks; runStarted builds the app's
 * own started activities so that share flows can reach their answer.
 */
package beldedor.fishing.free.buyu;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.TextureView;

import com.kogarasi.unity.webview.WebViewPlugin;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import standin.FreshProcess;
import standin.PhoneApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(FreshProcess.class)
@Config(application = PhoneApplication.class)
public class GameAppTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;

    /** Launches the game as the launcher or a link does. */
    private void launch(Intent intent) {
        // setup runs the activity through create, start and resume, as a real launch would.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
    }

    private void launch() {
        launch(new Intent(Intent.ACTION_MAIN));
    }

    /** Each message sent to a Unity method, as "gameObject text". */
    static List<String> sent(String method) {
        // For example, the record {"SDKObj", "OnNews", "hello"} gives "SDKObj hello" for the
        // method "OnNews".
        List<String> texts = new ArrayList<>();
        for (String[] m : UnityPlayer.sentMessages) {
            if (m[1].equals(method)) {
                texts.add(m[0] + " " + m[2]);
            }
        }
        return texts;
    }

    static HashMap<String, String> push(String msg) {
        // The payload goes into the intent's "params" extra; the game returns it as JSON such as
        // {"msg":"gift"}.
        HashMap<String, String> push = new HashMap<>();
        push.put("msg", msg);
        return push;
    }

    @Test
    public void theStartReadsTheConfigTheLaunchUrlAndThePushOnce() {
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("fish://open?room=7")).putExtra("params", push("gift")));
        // A present module key returns its value, and a missing one returns the given default.
        assertEquals("release", Fish3dxApp.GetModuleKeyValue("midas", "envstr"));
        assertEquals("dflt", Fish3dxApp.GetModuleKeyValueWithDefault("midas", "none", "dflt"));
        assertEquals("1.0", Fish3dxApp.GetAppVersionInfo(activity));
        assertEquals("fish://open?room=7", AppMiscHelper.ApiGetLaunchOptionsUrl());
        assertEquals("{\"msg\":\"gift\"}", FishPush.GetPushMessage());
        // A push message is handed out once; the next read gives "".
        assertEquals("", FishPush.GetPushMessage());
    }

    @Test
    public void aNewIntentPassesItsLinkAndItsPushToTheRunningGame() {
        launch();
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("fish://gift")).putExtra("params", push("tapped")));
        // The link reaches Unity as JSON, so its slashes appear escaped, and "app" is empty.
        assertEquals(List.of("ReceiveGameObj {\"url\":\"fish:\\/\\/gift\",\"app\":\"\"}"), sent("OnAppMiscAwake"));
        assertEquals("{\"msg\":\"tapped\"}", FishPush.GetPushMessage());
    }

    @Test
    public void aDuplicateLaunchFinishesAndLeavesTheGameRunning() {
        launch();
        // The lambda can only change an array element, not a local int, so the count is kept in
        // one.
        int[] calls = {0};
        Fish3dPlugin.SetCallback(() -> calls[0]++);
        ActivityController<MainActivity> duplicate = Robolectric.buildActivity(MainActivity.class).setup();
        // A second launch while the game runs finishes itself at once.
        assertTrue(duplicate.get().isFinishing());
        duplicate.pause().stop().destroy();
        // Destroying the duplicate must not fire the game's callback; only destroying the running
        // activity fires it, once.
        assertEquals(0, calls[0]);
        assertFalse(activity.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(1, calls[0]);
    }

    private int batteryReceivers() {
        int n = 0;
        // Counts only receivers whose filter includes the battery-low action.
        for (ShadowApplication.Wrapper r : shadowOf(activity.getApplication()).getRegisteredReceivers()) {
            n += r.getIntentFilter().hasAction(Intent.ACTION_BATTERY_LOW) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void pauseAndResumePauseThePlayerAndKeepOneBatteryReceiver() {
        launch();
        controller.pause();
        assertTrue(activity.mUnityPlayer.paused);
        // Each resume after a pause must reuse the one battery receiver rather than add another.
        controller.resume().pause().resume();
        assertFalse(activity.mUnityPlayer.paused);
        assertEquals(1, batteryReceivers());
        controller.pause().stop().destroy();
        // Destroying the activity must unregister the receiver.
        assertEquals(0, batteryReceivers());
    }

    @Test
    public void theBatteryLevelIsAFractionOfTheStickyBroadcast() {
        launch();
        activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // Level 57 on a scale of 100 gives 0.57.
        assertEquals(0.57f, Fish3dxBatteryHelper.GetPowerPercent(), 0.0001f);
    }

    @Test
    public void permissionsAnswerOneMessageEachAndRefuseWhilePending() {
        launch();
        // Several permissions go in one request, separated by ";".
        Fish3dxPermissionHelper.RequestPermissions(Manifest.permission.CAMERA + ";" + Manifest.permission.RECORD_AUDIO, "OnPerm");
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        Fish3dxPermissionHelper.RequestPermissions(Manifest.permission.READ_CONTACTS, "OnOther");
        // While the first request is pending, a second one is refused, so the last recorded
        // request is still the first.
        assertEquals(first, shadowOf(activity).getLastRequestedPermission());

        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        // Granted gives 0; denied with a rationale to show gives 1; denied without one, as for
        // READ_CONTACTS below, gives -1; each permission gets its own message.
        activity.onRequestPermissionsResult(first.requestCode, first.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        Fish3dxPermissionHelper.RequestPermissions(Manifest.permission.READ_CONTACTS, "OnPerm");
        ShadowActivity.PermissionsRequest next = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(next.requestCode, next.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(List.of(
                "SDKObj {\"resultCode\":0,\"permissionName\":\"android.permission.CAMERA\"}",
                "SDKObj {\"resultCode\":1,\"permissionName\":\"android.permission.RECORD_AUDIO\"}",
                "SDKObj {\"resultCode\":-1,\"permissionName\":\"android.permission.READ_CONTACTS\"}"), sent("OnPerm"));
    }

    @Test
    public void sendToUnityReachesTheGameObject() {
        launch();
        Fish3dxApp.SendToUnity("OnNews", "hello");
        assertEquals(List.of("SDKObj hello"), sent("OnNews"));
    }

    static class Video implements VideoCallback {
        int progress;
        int ends;

        public int GetProgress() {
            return progress;
        }

        public String GetSpeed() {
            return "1MB";
        }

        public void PlayEnd() {
            ends++;
        }
    }

    @Test
    public void anIntroVideoEndsOnTapAndEachEndResetsTheMusicOnce() {
        launch();
        Video intro = new Video();
        CG.CG_Begain(intro, "ignored", "1.2", "10MB", 1);
        // Running the main looper lets the work that CG_Begain posted, such as showing the video
        // views, take effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.cg_clickBTN).performClick());
        assertEquals(1, intro.ends);
        // Calling end twice must still reset the music only once.
        CG.CG_End();
        CG.CG_End();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent("CG_ResetBGM").size());
    }

    @Test
    public void anUpdateVideoIgnoresTapsAndEndsAtFullProgress() {
        launch();
        Video update = new Video();
        CG.CG_Begain(update, "ignored", "1.2", "10MB", 2);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.cg_clickBTN).performClick();
        TextureView view = activity.findViewById(R.id.cg_trueview);
        // Making the surface available starts playback, after which progress is polled on the main
        // looper.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 100, 100);
        update.progress = 40;
        // At 40 percent progress the video keeps playing, even after the earlier tap; at 100 it
        // ends once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, update.ends);
        update.progress = 100;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, update.ends);
    }

    @Test
    public void theBackKeyGoesToAnOpenWebViewFirst() {
        launch();
        new WebViewPlugin();
        // When a web view has been opened, the back key is consumed, so onKeyDown returns true.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    /** Builds the app's activities that the game started, as Android would. */
    private void runStarted() {
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Only activities in the app's own package are built; intents for other apps are
            // drained and dropped.
            if (started.getComponent() != null && started.getComponent().getPackageName().equals(activity.getPackageName())) {
                try {
                    Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
                } catch (ClassNotFoundException e) {
                    // A started class that cannot be found fails the test.
                    throw new AssertionError(e);
                }
            }
        }
        // Lets the started activities' posted work, such as their answers to Unity, run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPhotoShareAnswersUnityWithThePost() {
        launch();
        FacebookSdkExt.Init("FBObj");
        FacebookSdkExt.SharePhoto("https://img.example/a.png", 3);
        runStarted();
        assertEquals(1, sent("OnSharePhoto").size());
        // The post id is "post_" followed by digits, together with the callback id that was passed
        // in.
        assertTrue(sent("OnSharePhoto").get(0).matches("FBObj \\{\"callbackId\":3,\"id\":\"post_\\d+\"\\}"));
    }

    @Test
    public void aMessengerLinkThatFailsAnswersUnityWithAnError() throws Exception {
        launch();
        FacebookSdkExt.Init("FBObj");
        // "notaurl" is not a valid link, so the answer carries an "error" field along with
        // callback id 4.
        FacebookSdkExt.MessengerShareLink("t", "notaurl", "d", "i", 4);
        runStarted();
        org.json.JSONObject answer = new org.json.JSONObject(sent("OnMessengerShareLink").get(0).substring("FBObj ".length()));
        assertEquals(4, answer.getInt("callbackId"));
        assertTrue(answer.has("error"));
    }

    @Test
    public void anAppInviteAnswersUnity() {
        launch();
        FacebookSdkExt.Init("FBObj");
        FacebookSdkExt.AppInvite("https://app.example/link", null, "promo", null, 0, 5);
        runStarted();
        assertEquals(1, sent("OnAppInvite").size());
        assertTrue(sent("OnAppInvite").get(0).startsWith("FBObj {\"callbackId\":5"));
    }

    @Test
    public void aMessengerImageShareAnswersWithItsCallbackId() {
        launch();
        FacebookSdkExt.Init("FBObj");
        FacebookSdkExt.MessengerShareImage("/sdcard/shot.png", "look", "https://app.example", 11);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share goes straight to the asserted package as an ACTION_SEND with the image path
        // turned into a file URI.
        assertEquals("com.facebook.orca", share.getPackage());
        assertEquals(Uri.parse("file:///sdcard/shot.png"), share.getParcelableExtra(Intent.EXTRA_STREAM));
        // A successful result answers Unity with only the callback id.
        shadowOf(activity).receiveResult(share, Activity.RESULT_OK, new Intent());
        assertEquals(List.of("FBObj {\"callbackId\":11}"), sent("OnMessengerShareImage"));
    }
}
