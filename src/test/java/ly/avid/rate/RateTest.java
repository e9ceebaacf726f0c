package ly.avid.rate;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import beldedor.fishing.free.buyu.BeldedorScoreSdkHelper;
import beldedor.fishing.free.buyu.MainActivity;
import beldedor.fishing.free.buyu.R;
import standin.FreshProcess;
import standin.PhoneApplication;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(FreshProcess.class)
@Config(application = PhoneApplication.class)
public class RateTest {

    /**
     * Returns the payloads of score callbacks and then clears every sent message, so each call
     * sees only what was sent since the previous one; messages to other methods are dropped as
     * well.
     */
    private static List<String> scores() {
        List<String> texts = new ArrayList<>();
        for (String[] m : UnityPlayer.sentMessages) {
            if (m[1].equals("OnBeldedorScoreShowScoreCallback")) {
                texts.add(m[2]);
            }
        }
        UnityPlayer.sentMessages.clear();
        return texts;
    }

    private static void tapStar(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        // Runs tasks that the tap posts with a delay of up to 400 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** Starts the game with a rate config that allows one dialog, once RateSDK has read it. */
    private static MainActivity start() throws Exception {
        // openAppTimes and ttl of 0 and maxNoticeTimes 1 set up the dialog rules tested below;
        // storeUrl and emailAddress come back in the store intent, the clipboard and the mail
        // link.
        StandInServer.route("/feedback.lua", r -> "{\"data\":{\"storeUrl\":\"https://store.example/app\",\"emailSubject\":\"Fb\","
                + "\"emailAddress\":\"help@support.example\",\"openAppTimes\":0,\"ttl\":0,\"maxNoticeTimes\":1}}");
        Context app = RuntimeEnvironment.getApplication();
        // a cached config older than a day is fetched again
        app.getSharedPreferences(app.getPackageName() + "_rate_beldedor", Context.MODE_PRIVATE).edit()
                .putBoolean("session", true).putLong("time_divide", 0).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls every 100 ms, at most 50 times (about 5 s); if RateSDK never initialises, the loop
        // ends quietly and the assertions below fail instead.
        for (int i = 0; i < 50 && !RateSDK.is_init(); i++) {
            Thread.sleep(100);
        }
        // Exactly one config fetch shows that the stale cache was fetched again.
        assertEquals(1, StandInServer.requestsTo("/feedback.lua").size());
        BeldedorScoreSdkHelper.ApiInit("ScoreObj");
        return activity;
    }

    @Test
    public void aConfigCachedWithinTheDayIsUsedAndKeepsItsFetchTime() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Worked number: a fetch time one hour old is within the day, so no fetch is made and the
        // stored time_divide stays unchanged.
        long fetched = System.currentTimeMillis() - 3600 * 1000;
        app.getSharedPreferences(app.getPackageName() + "_rate_beldedor", Context.MODE_PRIVATE).edit()
                .putBoolean("session", true).putLong("time_divide", fetched).apply();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Initialisation is checked straight after setup with no polling, as no network round trip
        // is expected with a fresh cached config.
        assertTrue(RateSDK.is_init());
        assertEquals(0, StandInServer.requestsTo("/feedback.lua").size());
        assertEquals(fetched, app.getSharedPreferences(app.getPackageName() + "_rate_beldedor", Context.MODE_PRIVATE)
                .getLong("time_divide", 0));
    }

    @Test
    public void fiveStarsLeadToTheStoreLinkOfTheFetchedConfig() throws Exception {
        MainActivity activity = start();
        BeldedorScoreSdkHelper.ApiShowScore("body", "title", 5);
        shadowOf(Looper.getMainLooper()).idle();
        tapStar(R.id.star_v);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://store.example/app"), store.getData());
        // The callbackId echoes the last argument of ApiShowScore; errId 0 with isCancelled false
        // marks a completed rating.
        assertEquals(List.of("{\"errId\":0,\"isCancelled\":false,\"callbackId\":5}"), scores());
    }

    @Test
    public void fewerStarsWithNoMailAppCopyTheFeedbackAddress() throws Exception {
        MainActivity activity = start();
        BeldedorScoreSdkHelper.ApiShowScore("body", "title", 6);
        shadowOf(Looper.getMainLooper()).idle();
        // With no app able to handle a mailto link, tapping star_ii falls back to a toast and
        // copying the configured address.
        tapStar(R.id.star_ii);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.no_email_notice)));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("help@support.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(List.of("{\"errId\":0,\"isCancelled\":false,\"callbackId\":6}"), scores());
    }

    @Test
    public void aDialogBeyondTheConfiguredTimesIsRefused() throws Exception {
        start();
        // Two dialogs are shown and dismissed, after which the next request is refused with errId
        // 1001.
        for (int shown = 0; shown < 2; shown++) {
            BeldedorScoreSdkHelper.ApiShowScore("body", "title", shown);
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Discards the callbacks of the two dismissed dialogs, so only the refusal is checked.
        scores();
        BeldedorScoreSdkHelper.ApiShowScore("body", "title", 7);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("{\"errId\":1001,\"isCancelled\":false,\"callbackId\":7}"), scores());
    }

    @Test
    public void sendEmailComposesTheFeedbackMail() throws Exception {
        MainActivity activity = start();
        // A fake activity that handles ACTION_VIEW mailto links makes the mail path start an
        // activity instead of falling back to the clipboard.
        ComponentName mail = new ComponentName("mail.example", "mail.example.Compose");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter mailto = new IntentFilter(Intent.ACTION_VIEW);
        mailto.addDataScheme("mailto");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mail, mailto);
        BeldedorScoreSdkHelper.ApiSendEmail("to", "subject", "content", "quoted", 8);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Intent compose = shadowOf(activity).getNextStartedActivity();
        // The subject prefix and the recipient come from the fetched config, not from the "to"
        // argument, and the body begins with the user id label.
        assertTrue(compose.getDataString().startsWith("mailto:?subject=Fb%20From%20content(subject)%20%20Android%2F1%2C%20quoted&to=help%40support.example&body=UID%3A"));
    }

    @Test
    public void backClosesTheDialogAsCancelled() throws Exception {
        start();
        BeldedorScoreSdkHelper.ApiShowScore("body", "title", 9);
        shadowOf(Looper.getMainLooper()).idle();
        // A back press is reported with isCancelled true and errId 0.
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("{\"errId\":0,\"isCancelled\":true,\"callbackId\":9}"), scores());
    }
}
