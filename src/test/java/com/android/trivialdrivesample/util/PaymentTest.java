/*
 * Robolectric tests of the game's payment bridge to Unity: PayTool's store purchases checked
 * against an RSA key, saved orders sent again at init, the pay-choice overlay of MyCardSDKExt, and
 * MyCard payment results. Each test builds MainActivity and calls the static entry points. It then
 * drains the main looper and reads what reached Unity through take. Shared state lives in statics:
 * UnityPlayer.sentMessages, IabHelper.storeAnswer and PayScreen.answerPaid.
 */
package com.android.trivialdrivesample.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import com.beltetia.sdk.ChoosePayCallback;
import com.beltetia.sdk.MyCardSDKExt;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.List;

import beldedor.fishing.free.buyu.MainActivity;
import beldedor.fishing.free.buyu.R;
import mycard.pay.PayScreen;
import standin.FreshProcess;
import standin.PhoneApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(FreshProcess.class)
@Config(application = PhoneApplication.class)
public class PaymentTest {

    private static List<String> take(String method) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (String[] m : UnityPlayer.sentMessages) {
            if (m[1].equals(method)) {
                texts.add(m[2]);
            }
        }
        UnityPlayer.sentMessages.clear();
        return texts;
    }

    /**
     * The signature covers the string's bytes in the platform charset and is Base64 encoded
     * without line breaks, so it only verifies against the public key that start hands to
     * InitPayTool.
     */
    private static String sign(KeyPair keys, String data) throws Exception {
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(keys.getPrivate());
        signature.update(data.getBytes());
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }

    private MainActivity activity;
    private KeyPair keys;
    private String key;

    /** Starts the game and inits the pay tool with a key of the test's own. */
    private void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A fresh pair per test, so receipts signed by storeSigns match only this test's key.
        keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // The X.509-encoded public key, as one unwrapped Base64 line.
        key = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        PayTool.InitPayTool(key, "PayObj", true);
        // Drains the looper so the PayInitCallBack message is already in sentMessages when a test
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The store answers each purchase with its data, signed with the test's key. */
    private void storeSigns() {
        IabHelper.storeAnswer = (sku, payload) -> {
            String json = "{\"productId\":\"" + sku + "\",\"developerPayload\":\"" + payload + "\",\"purchaseToken\":\"t3\"}";
            try {
                return new String[] {json, sign(keys, json)};
            } catch (Exception e) {
                // Signature throws checked exceptions, which the lambda cannot declare.
                throw new IllegalStateException(e);
            }
        };
    }

    @Test
    public void initFailsWithoutPlayServices() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.google.android.gms");
        start();
        assertEquals(List.of("100"), take("PayInitCallBack"));
    }

    @Test
    public void aPurchaseReachesUnityOnlyWhenPaidAndSigned() throws Exception {
        start();
        assertEquals(List.of("1"), take("PayInitCallBack"));
        PayTool.BugProduct("gold", "order-1");
        // Before this test sets a store answer, the order ends in state 101.
        assertEquals(101, new JSONObject(take("OrderMessage").get(0)).getInt("state"));

        IabHelper.storeAnswer = (sku, payload) -> new String[] {"{\"productId\":\"" + sku + "\",\"developerPayload\":\"" + payload + "\"}", "bad"};
        PayTool.BugProduct("gold", "order-2");
        // A receipt with signature "bad" fails the check and gives state 100 rather than 0.
        assertEquals(100, new JSONObject(take("OrderMessage").get(0)).getInt("state"));

        storeSigns();
        PayTool.BugProduct("gold", "order-3");
        JSONObject bought = new JSONObject(take("OrderMessage").get(0));
        assertEquals(0, bought.getInt("state"));
        assertEquals("order-3", bought.getString("OrderID"));
        // SignData is itself a JSON string, and its key is productID, not the store's productId.
        assertEquals("gold", new JSONObject(bought.getString("SignData")).getString("productID"));
    }

    @Test
    public void aSavedOrderIsSentAgainAtInitUntilDeleted() throws Exception {
        start();
        storeSigns();
        PayTool.BugProduct("gold", "order-3");
        take("OrderMessage");
        // The paid order is kept in a file named polists in the app's files directory.
        File saved = new File(activity.getFilesDir(), "polists");
        assertTrue(new String(Files.readAllBytes(saved.toPath())).contains("order-3"));
        // A second init sends the stored order once more, now with state 1.
        PayTool.InitPayTool(key, "PayObj", true);
        List<String> resent = take("OrderMessage");
        assertEquals(1, resent.size());
        assertEquals(1, new JSONObject(resent.get(0)).getInt("state"));
        PayTool.DeleteOrder("order-3");
        assertFalse(new String(Files.readAllBytes(saved.toPath())).contains("order-3"));
    }

    @Test
    public void eachChoiceButtonAnswersItsValueAndClearsTheOverlay() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        List<Integer> chosen = new ArrayList<>();
        ChoosePayCallback callback = chosen::add;
        for (int id : new int[] {R.id.pay_google, R.id.pay_mycard, R.id.pay_cencal}) {
            MyCardSDKExt.ShowChoose(callback);
            shadowOf(Looper.getMainLooper()).idle();
            View button = activity.findViewById(id);
            assertTrue(button.performClick());
            // After the click the button is gone, so each pass must show the overlay again.
            assertEquals(null, activity.findViewById(id));
        }
        assertEquals(List.of(1, 2, -1), chosen);
    }

    /** MyCard's pay screen answers the request that the activity started last, through its result. */
    private void payScreenAnswers() {
        // The intent the activity started last is taken, PayScreen runs with it and sets its
        // result, and that result is handed back to the activity.
        Intent request = shadowOf(activity).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(PayScreen.class, request).setup().get();
        shadowOf(activity).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void myCardPaymentAnswersUnityOnceInit() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyCardSDKExt.StartPayment("order-6", "gold");
        payScreenAnswers();
        // Before Init names a Unity object, a cancelled payment sends no PayCancel.
        assertEquals(List.of(), take("PayCancel"));
        MyCardSDKExt.Init("PayObj");
        MyCardSDKExt.StartPayment("order-7", "gold");
        payScreenAnswers();
        assertEquals(List.of("Pay Cancel"), take("PayCancel"));
        // From here the pay screen answers a paid result, and the three-argument StartPayment is
        // used.
        PayScreen.answerPaid = true;
        MyCardSDKExt.StartPayment("order-8", "gold", "30");
        payScreenAnswers();
        assertEquals("order-8", new JSONObject(take("PayCompleted").get(0)).getString("orderNo"));
    }
}
