/*
 * Connects a Unity game to a PayScreen payment activity and to a payment-method picker on Android.
 * Init stores the name of the Unity object that receives results. SetIsTestServer and
 * SetOtherSetting store values that each later StartPayment copies into the launch intent.
 * StartPayment opens PayScreen with request code 9999, and the hosting activity must pass its
 * results to onActivityResult or MyCardSDKActivityResult, which send PayCompleted or PayCancel to
 * that object. ShowChoose draws a three-button overlay on the UI thread and reports the tapped
 * button through ChoosePayCallback.
 */
package com.beltetia.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import beldedor.fishing.free.buyu.R;

import com.unity3d.player.UnityPlayer;

import mycard.pay.PayScreen;

public class MyCardSDKExt
{
  /**
   * Set only by Init; onActivityResult ignores every result until it is true.
   */
  private static boolean isInit = false;
  /**
   * Receiver name for UnitySendMessage; it stays null until Init runs.
   */
  private static String gameObject = null;
  
  private static String otherSetting = "NULL";
  /**
   * Defaults to true, so payments go to the test server unless SetIsTestServer is called first.
   */
  private static boolean isTestSvr = true;
  /**
   * Overlay container created by the first ShowChoose and kept for later calls; it is touched only
   * on the UI thread.
   */
  static RelativeLayout layout;
  
  public static void SetIsTestServer(String isServer)
  {
    // Boolean.parseBoolean gives true only for "true" in any letter case; any other text, null
    // included, selects false.
    isTestSvr = Boolean.parseBoolean(isServer);
  }
  
  public static void SetOtherSetting(String setting)
  {
    otherSetting = setting;
  }
  
  public static void Init(String gameObject)
  {
    MyCardSDKExt.gameObject = gameObject;
    isInit = true;
  }

  
  public static void ShowDialog(final String title, final String message)
  {
    // Dialogs must be built on the UI thread, while calls from Unity arrive on its own thread.
    UnityPlayer.currentActivity.runOnUiThread(new Runnable()
    {
      public void run()
      {
        AlertDialog.Builder builder = new AlertDialog.Builder(UnityPlayer.currentActivity).setTitle(title).setMessage(message);
        builder.setNegativeButton("", null);
        builder.create().show();
      }
    });
  }
  
  public static void StartPayment(String cpOrderNo, String productName)
  {
    runPayment(new String[] { cpOrderNo, productName });
  }
  
  public static void StartPayment(String cpOrderNo, String productName, String amount)
  {
    runPayment(new String[] { cpOrderNo, productName, amount });
  }
  
  /**
   * params holds the order number, the product name and, when present, the amount; only the
   * three-argument StartPayment adds the amount extra.
   */
  private static void runPayment(String[] params)
  {
    Activity activity = UnityPlayer.currentActivity;
    Intent intent = new Intent(activity, PayScreen.class);
    intent.putExtra(PayScreen.ORDER_NO, params[0]);
    intent.putExtra(PayScreen.PRODUCT_NAME, params[1]);
    if (params.length > 2) {
      intent.putExtra(PayScreen.AMOUNT, params[2]);
    }
    intent.putExtra(PayScreen.TEST_SERVER, isTestSvr);
    intent.putExtra(PayScreen.OTHER_SETTING, otherSetting);
    // Both result handlers match 9999, and they ignore results that carry any other request code.
    activity.startActivityForResult(intent, 9999);
  }
  
  /**
   * Sends the same messages as onActivityResult, but it neither checks isInit nor logs.
   */
  public static void MyCardSDKActivityResult(int requestCode, int resultCode, Intent data)
  {
        if (requestCode  == 9999)
        {
                // Any result code other than RESULT_OK, cancellation included, is reported as
                // PayCancel.
                if (resultCode == Activity.RESULT_OK)
                {
                        UnityPlayer.UnitySendMessage(gameObject, "PayCompleted", data.getStringExtra("PaySdkResult"));
                }
                else
                {
                        UnityPlayer.UnitySendMessage(gameObject, "PayCancel", "Pay Cancel");
                }
        }
  }
  
  public static void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (!isInit) {
      return;
    }
    if (requestCode != 9999)
    {
        return;
    }
    if (resultCode == Activity.RESULT_OK)
    {
      // Logs the PaySdkResult extra, then passes the same string to Unity as the PayCompleted
      // argument.
      Log.i("Mycard", data.getStringExtra("PaySdkResult"));
      
      UnityPlayer.UnitySendMessage(gameObject, "PayCompleted", data.getStringExtra("PaySdkResult"));
    }
    else {
      UnityPlayer.UnitySendMessage(gameObject, "PayCancel", "Pay Cancel");
    }
  }
  
  public static void ShowChoose(final ChoosePayCallback callback) {
    final Activity activity = UnityPlayer.currentActivity;
    activity.runOnUiThread(new Runnable()
    {
      public void run() {
        // Adds the full-screen container once; later calls reuse it.
        if (MyCardSDKExt.layout == null) {
          MyCardSDKExt.layout = new RelativeLayout(activity);
          activity.addContentView(MyCardSDKExt.layout,
              new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        LayoutInflater inflater = (LayoutInflater)
            activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(
            R.layout.choose_layout, null);
        // Each call adds a fresh inflated view, so two calls before a tap stack two pickers in the
        // same container.
        MyCardSDKExt.layout.addView(view);

        ImageButton imageCancel = (ImageButton) view.findViewById(
            R.id.pay_cencal);

        imageCancel
            .setOnClickListener(new View.OnClickListener()
            {
              public void onClick(View view) {
                // Cancel reports -1, and removeAllViews clears every picker in the container, not
                // only this one.
                callback.ChoosePayeTime(-1);
                MyCardSDKExt.layout.removeAllViews();
              }
            });

        ImageButton imageGPay = (ImageButton) view.findViewById(
            R.id.pay_google);

        imageGPay
            .setOnClickListener(new View.OnClickListener()
            {
              public void onClick(View view) {
                // The pay_google button reports 1 and then clears the overlay.
                callback.ChoosePayeTime(1);
                MyCardSDKExt.layout.removeAllViews();
              }
            });

        ImageButton imageMyCardPay = (ImageButton) view.findViewById(
            R.id.pay_mycard);

        imageMyCardPay
            .setOnClickListener(new View.OnClickListener()
            {
              public void onClick(View view) {
                // The pay_mycard button reports 2 and then clears the overlay.
                callback.ChoosePayeTime(2);
                MyCardSDKExt.layout.removeAllViews();
              }
            });
      }
    });
  }
}
