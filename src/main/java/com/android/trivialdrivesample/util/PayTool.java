/*
 * Connects in-app billing to a Unity game: Unity calls the static entry points, and results go
 * back through UnityPlayer.UnitySendMessage to the object named at init, as PayInitCallBack codes
 * or OrderMessage JSON. Each purchase is kept in payOrderMap, keyed by its developer payload, and
 * the map is saved as JSON to a private file so orders are sent to Unity again after a restart
 * until DeleteOrder removes them. InitPayTool must run first, because purchases are ignored until
 * setup succeeds and sets IAP_OK. The host activity must also forward onActivityResult.
 */
package com.android.trivialdrivesample.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PayTool {

	/**
	 * Created lazily by getInstance; IsInit reports only that some static call created it, not
	 * that billing setup finished.
	 */
	private static PayTool Instance;
	/**
	 * Static and set to true only in the successful setup callback; m_BugProduct returns early
	 * while it is false.
	 */
	private static boolean IAP_OK;
	private IabHelper mHelper;
	private final String fileName = "polists";
	/**
	 * Values are JSON strings holding signature, original and productID, keyed by the payload the
	 * game passed as orderId; m_init fills it from the saved file.
	 */
	private Map<String, String> payOrderMap = new HashMap<String, String>();
	private String SendUnityObj;
	private final String TAG = "PayTag";
	private final int RC_REQUEST = 10001;
	private Boolean resend=true;
	private Boolean debug =false;

	public static boolean IsInit(){
		if(Instance!=null)
		{
			return true;
		}
		return false;
	}
	
	public static PayTool getInstance() {
		if (Instance == null) {
			Instance = new PayTool();
		}
		return Instance;
	}

	public static void InitPayTool(String pubKey, String sendUnityObj,boolean debug) {
		getInstance().m_init(pubKey, sendUnityObj,debug);
	}

	public static void BugProduct(String productId, String orderId) {
		getInstance().m_BugProduct(productId, orderId);
	}

	public static void DeleteOrder(String orderId) {
		getInstance().m_DeleteOrder(orderId);
	}

	/**
	 * Runs after setup. Each owned purchase is recorded, sent to Unity with state 1, then
	 * consumed; any exception ends the loop silently.
	 */
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		@Override
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			complain("Query inventory finished.");

			try {
				if (mHelper == null)
					return;

				if (result.isFailure()) {
					Log.d(TAG, "Failed to query inventory: " + result);
					return;
				}

				Log.d(TAG, "Query inventory was successful.");

				List<Purchase> list = inventory.getAllPurchases();
				for (Purchase t : list) {
					// addOrder returns "" when the payload is already stored, so a purchase
					// restored from the file is sent here with an empty SignData.
					String signdata = addOrder(t.getDeveloperPayload(), t.getSignature(), t.getOriginalJson(), t.getSku());
					SendOrderUnity(t.getDeveloperPayload(), signdata, 1, t.getSku(), t.mOriginalJson, t.mSignature);
					mHelper.consumeAsync(t, mConsumeFinishedListener);
				}
			} catch (Exception e) {

			}

		}
	};

	private void m_init(String pubKey, String sendUnityObj,boolean isdebug) {
		Log.i(TAG, "begain init");
		SendUnityObj = sendUnityObj;
		debug =isdebug;
		resend = true;
		// When Play services are unavailable, Unity gets "100" and no helper is created.
		if (!checkGoogleSerive()) {
			UnityPlayer.UnitySendMessage(SendUnityObj, "PayInitCallBack", "100");
			return;
		}
		try {
			mHelper = new IabHelper(UnityPlayer.currentActivity, pubKey);
			mHelper.enableDebugLogging(isdebug);
			FileInputStream fis = null;
			try {
				// Fails when no orders were saved yet; fis then stays null and the map starts
				// empty.
				fis = UnityPlayer.currentActivity.getBaseContext().openFileInput(fileName);

			} catch (Exception er) {
			}
			if (fis != null) {
				// restore the orders saved on an earlier run and resend them to Unity
				BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
				StringBuffer buffer = new StringBuffer();
				String line = "";
				while ((line = reader.readLine()) != null) {
					buffer.append(line);
				}

				// The file holds one JSON object, and its lines are joined without separators
				// before parsing.
				JSONObject ojson = new JSONObject(buffer.toString());
				@SuppressWarnings("unchecked")
				Iterator<String> iters = ojson.keys();
				while (iters.hasNext()) {

					String orderid = String.valueOf(iters.next());

					String value = (String) ojson.get(orderid);
					payOrderMap.put(orderid, value);
					// Restored orders go to Unity with state 1 and empty product, JSON and
					// signature fields; only the stored value is sent.
					SendOrderUnity(orderid, value, 1, "", "", "");
				}
				reader.close();
			} else {
				payOrderMap = new HashMap<String, String>();
			}
		} catch (Exception e2) {
			// A read or parse failure is only logged and setup continues, keeping any entries read
			// before the failure.
			Log.e(TAG, e2.getMessage());
		}

		complain("IabHelperstartSetup");
		// Unity receives "100" when setup fails, "101" when the helper is gone, and "1" on
		// success, before the inventory query starts.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				try {
					if (!result.isSuccess()) {
						complain("IabHelpererror" + result.getMessage());
						UnityPlayer.UnitySendMessage(SendUnityObj, "PayInitCallBack", "100");
						return;
					}

					if (mHelper == null) {
						UnityPlayer.UnitySendMessage(SendUnityObj, "PayInitCallBack", "101");
						complain("IabHelpererror");
						return;
					}

					complain("StartOK");
					UnityPlayer.UnitySendMessage(SendUnityObj, "PayInitCallBack", "1");
					IAP_OK = true;

					// IAB is fully set up. Now, let's get an inventory of stuff
					// we own.
					complain("IabHelperOK");
					mHelper.queryInventoryAsync(mGotInventoryListener);
				} catch (Exception e) {
					Log.e(TAG, e.getLocalizedMessage());
				}
			}
		});
	}

	// callback when consumption is complete
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		// Only logs the outcome; consuming does not remove the stored order, which stays until
		// DeleteOrder.
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			complain("Consumption finished. Purchase: " + purchase + ", result: " + result);

			if (mHelper == null)
				return;

			if (result.isSuccess()) {
				complain("Consumption successful. Provisioning.");
			} else {
				complain("Error while consuming: " + result);
			}

			complain("End consumption flow.");
		}
	};

	/**
	 * gameuserdata becomes the developer payload, which later keys the order in payOrderMap.
	 */
	private void m_BugProduct(String id, String gameuserdata) {
		if (!IAP_OK) {
			return;
		}
		resend=false;
		complain("buyproduct:" + id + " orderId:" + gameuserdata);
		mHelper.launchPurchaseFlow(UnityPlayer.currentActivity, id, RC_REQUEST, mPurchaseFinishedListener, gameuserdata);
	}

	/**
	 * Example: a first call with payload "A1" stores {"signature","original","productID"},
	 * rewrites the file and returns that JSON; a second "A1" call returns "" and writes nothing.
	 */
	private String addOrder(String orderid, String signdata, String originaldata, String productId) throws Exception {
		if (payOrderMap.containsKey(orderid)) {
			return "";
		} else {
			JSONObject ojson = new JSONObject();
			ojson.put("signature", signdata);
			ojson.put("original", originaldata);
			ojson.put("productID", productId);
			payOrderMap.put(orderid, ojson.toString());
			savePayOrders();
			return ojson.toString();
		}
	}

	/**
	 * Rewrites the whole file from the map each time; a write failure is logged and the in-memory
	 * map still holds the order.
	 */
	private void savePayOrders() {
		JSONObject json = new JSONObject(payOrderMap);
		String value = json.toString();
		try {
			FileOutputStream outStream = UnityPlayer.currentActivity.getBaseContext()
					.openFileOutput(fileName, Context.MODE_PRIVATE);
			outStream.write(value.getBytes());
			outStream.close();
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
	}

	/**
	 * Does nothing for an unknown id; this is the only path that removes a stored order.
	 */
	private void m_DeleteOrder(String orderId) {
		if (payOrderMap.containsKey(orderId)) {
			payOrderMap.remove(orderId);
			savePayOrders();
		}
	}

	// Callback for when a purchase is finished
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			complain("Purchase finished: " + result + ", purchase: " + purchase);
			// Response -1005 is reported as state 101 with empty fields; helper loss, failure and
			// exceptions are reported as 100.
			if (result.getResponse() == -1005) {
				SendOrderUnity("", "", 101, "", "", "");
				return;
			}

			// if we were disposed of in the meantime, report a failure.
			if (mHelper == null) {
				SendOrderUnity("", "", 100, "", "", "");
				return;
			}
			if (result.isFailure()) {
				complain("Error purchasing: " + result.getMessage());
				SendOrderUnity("", "", 100, "", "", "");
				return;
			}

			try {
				complain("payover");

				// add order
				String signdata = addOrder(purchase.getDeveloperPayload(), purchase.getSignature(),
						purchase.getOriginalJson(), purchase.getSku());
				// 回调 游戏
				SendOrderUnity(purchase.getDeveloperPayload(), signdata, 0, purchase.getSku(), purchase.mOriginalJson,
						purchase.mSignature);
				// 消费
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
			} catch (Exception error) {
				SendOrderUnity("", "", 100, "", "", "");
				Log.d(TAG, error.getMessage());
			}
		}
	};

	/**
	 * Every Unity order message carries all six keys, even when empty, so the game can parse one
	 * shape.
	 */
	private void SendOrderUnity(String orderId, String signData, int state, String productId, String jsonData,
			String signature) {
		try {
			JSONObject orderOjson = new JSONObject();
			orderOjson.put("OrderID", orderId);
			orderOjson.put("SignData", signData);
			orderOjson.put("state", state);
			orderOjson.put("ProductId", productId);
			orderOjson.put("JsonData", jsonData);
			orderOjson.put("Signature", signature);
			complain("sendUnityOrder,orderid:" + orderId + " data:" + signData);
			UnityPlayer.UnitySendMessage(SendUnityObj, "OrderMessage", orderOjson.toString());
		} catch (Exception error) {
			Log.e(TAG, error.getMessage());
		}

	}

	/**
	 * The host activity must pass its results here so the helper can finish purchase flows started
	 * with RC_REQUEST.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (mHelper == null)
			return;

		// Pass on the activity result to the helper for handling
		mHelper.handleActivityResult(requestCode, resultCode, data);
	}

	private boolean checkGoogleSerive() {
		int x = GoogleApiAvailabilityLight.getInstance()
				.isGooglePlayServicesAvailable(UnityPlayer.currentActivity.getBaseContext());
		// Any result other than SUCCESS counts as unavailable.
		if (x != ConnectionResult.SUCCESS) {
			complain("not supporet google");
			return false;
		} else {
			complain("supporet google");
		}
		return true;
	}

	/**
	 * Logs only when init was called with debug true.
	 */
	void complain(String message) {
		if (debug) {
			Log.i("PayTag", message);
		}
	}
}
