package beldedor.fishing.free.buyu;

import android.Manifest;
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

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import standin.PhoneApplication;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class GameAppTest {
    static ActivityController<MainActivity> controller;
    static MainActivity activity;

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /**
     * The app starts once per process, as on a phone (a second activity is a duplicate), so the
     * jobs run one after another in one test, each on the running activity.
     */
    @Test
    public void theGameRunsItsPluginApi() {
        HashMap<String, String> push = new HashMap<>();
        push.put("msg", "gift");
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("fish://open?room=7")).putExtra("params", push);
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = controller.get();
        for (Runnable job : new Runnable[] {this::startReadsConfigLaunchUrlAndPushOnce, this::permissionsAnswerOneMessageEachAndRefuseWhilePending,
                this::batteryLevelIsAFractionOfTheStickyBroadcast, this::videoClosesOnTapOrAtFullProgressAndEachEndResetsMusic,
                this::backKeyClosesTheWebViewFirst, this::facebookSharesAnswerUnityAndFinish, this::pluginTellsTheGameOnDestroy}) {
            UnityPlayer.currentActivity = activity;
            UnityPlayer.sentMessages.clear();
            job.run();
        }
    }

    /** Each message sent to a Unity method, as "gameObject text". */
    static List<String> sent(String method) {
        List<String> texts = new ArrayList<>();
        for (String[] m : UnityPlayer.sentMessages) {
            if (m[1].equals(method)) {
                texts.add(m[0] + " " + m[2]);
            }
        }
        return texts;
    }

    private void startReadsConfigLaunchUrlAndPushOnce() {
        assertEquals("release", Fish3dxApp.GetModuleKeyValue("midas", "envstr"));
        assertEquals("dflt", Fish3dxApp.GetModuleKeyValueWithDefault("midas", "none", "dflt"));
        assertEquals("1.0", Fish3dxApp.GetAppVersionInfo(activity));
        assertEquals("fish://open?room=7", AppMiscHelper.ApiGetLaunchOptionsUrl());
        assertEquals("{\"msg\":\"gift\"}", FishPush.GetPushMessage());
        assertEquals("", FishPush.GetPushMessage());

        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("fish://gift")));
        assertEquals(List.of("ReceiveGameObj {\"url\":\"fish:\\/\\/gift\",\"app\":\"\"}"), sent("OnAppMiscAwake"));

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(second.isFinishing());
    }

    private void permissionsAnswerOneMessageEachAndRefuseWhilePending() {
        Fish3dxPermissionHelper.RequestPermissions(Manifest.permission.CAMERA + ";" + Manifest.permission.RECORD_AUDIO, "OnPerm");
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        Fish3dxPermissionHelper.RequestPermissions(Manifest.permission.READ_CONTACTS, "OnOther");
        assertEquals(first, shadowOf(activity).getLastRequestedPermission());

        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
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

    private void batteryLevelIsAFractionOfTheStickyBroadcast() {
        activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100));
        assertEquals(0.57f, Fish3dxBatteryHelper.GetPowerPercent(), 0.0001f);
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

    private void videoClosesOnTapOrAtFullProgressAndEachEndResetsMusic() {
        Video plain = new Video();
        CG.CG_Begain(plain, "ignored", "1.2", "10MB", 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.cg_clickBTN).performClick());
        assertEquals(1, plain.ends);
        CG.CG_End();
        CG.CG_End();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent("CG_ResetBGM").size());

        Video update = new Video();
        CG.CG_Begain(update, "ignored", "1.2", "10MB", 2);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.cg_clickBTN).performClick();
        assertEquals(0, update.ends);
        TextureView view = activity.findViewById(R.id.cg_trueview);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 100, 100);
        update.progress = 40;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, update.ends);
        update.progress = 100;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, update.ends);
        CG.CG_End();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void backKeyClosesTheWebViewFirst() {
        new WebViewPlugin();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertNull(WebViewPlugin.getInstance());
    }

    private void facebookSharesAnswerUnityAndFinish() {
        FacebookSdkExt.Init("FBObj");
        FacebookSdkExt.SharePhoto("https://img.example/a.png", 3);
        FacebookSdkExt.MessengerShareLink("t", "notaurl", "d", "i", 4);
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            String name = started.getComponent() == null ? "" : started.getComponent().getClassName();
            if (name.equals(FacebookSdkExtSharePhoto.class.getName())) {
                Robolectric.buildActivity(FacebookSdkExtSharePhoto.class, started).setup();
            } else if (name.equals(FacebookSdkExtMessengerShareLink.class.getName())) {
                Robolectric.buildActivity(FacebookSdkExtMessengerShareLink.class, started).setup();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent("OnSharePhoto").size());
        assertTrue(sent("OnSharePhoto").get(0).matches("FBObj \\{\"callbackId\":3,\"id\":\"post_\\d+\"\\}"));
        assertEquals(List.of("FBObj {\"callbackId\":4,\"error\":\"invalid content url: notaurl\"}"), sent("OnMessengerShareLink"));
    }

    private void pluginTellsTheGameOnDestroy() {
        final int[] calls = {0};
        Fish3dPlugin.SetCallback(() -> calls[0]++);
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        assertEquals(1, calls[0]);
        assertFalse(activity.isFinishing());
    }
}
