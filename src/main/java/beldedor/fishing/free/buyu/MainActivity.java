/*
 * Hosts the Unity game and lets only one instance run per process. The first onCreate sets a
 * static flag, initialises the plug-in, app, battery, permission and score helpers, and reads any
 * push payload; any later instance finishes at once and is flagged so the lifecycle guards skip
 * it. The primary instance registers a battery broadcast receiver on resume and drops it on
 * destroy, or on pause below API 24. Runtime permission requests go out one at a time, and each
 * result returns to the game as JSON under the stored callback name. Activity results, new intents
 * and the back key are passed on to the helper classes, and ExitGame tears the helpers down before
 * killing the process.
 */
package beldedor.fishing.free.buyu;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.android.trivialdrivesample.util.PayTool;
import com.kogarasi.unity.webview.WebViewPlugin;
import com.beltetia.sdk.MyCardSDKExt;

import ensure.e.a.p.P;

import java.util.HashMap;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity
        extends UnityPlayerActivity
{

    /**
     * Set to this instance in onCreate. The resume, pause, destroy and exit paths compare it with
     * sMainActivity and check isGhostActivity to decide whether this object may touch shared state
     * such as the battery receiver.
     */
    private Activity mCurrentActivity = null;

    /**
     * Static pointer to the instance that passed the duplicate check. The helper Init calls
     * receive it, and the battery receiver is registered and unregistered through its application
     * context, so the registration is not bound to an activity context.
     */
    private static MainActivity sMainActivity;
    //刷新电池电量广播接收器（单例）
    private static BroadcastReceiver batteryReceiver;
    //建立一个意图过滤器（Intent Filter）
    private static IntentFilter batteryFilter;
    //判定分身用
    private boolean isGhostActivity = false;

    private boolean isFirstLogin = false;

    //是否onCreate过
    private static boolean hasOnCreated = false;

    /**
     * Target name "SDKObj", set in onCreate before any helper runs and passed to the app, battery
     * and permission helpers.
     */
    private static String mGameObject = "";

    /**
     * True from onPause until the next onResume; only onMultiWindowModeChanged reads it, to choose
     * its log message.
     */
    private boolean m_pause = false;
    private String mult_tag = "multTag";

    //申请Androidm的运行时权限
    private int requestPermissionsId = 0;
    /**
     * Callback name taken from the pending RequestPermissions call; each per-permission result is
     * sent under it. The pending-id guard keeps it from being overwritten while results are
     * outstanding.
     */
    private String m_callbackName;

    /**
     * Android的Activity生命周期，如下：
     * onCreate:创建调用
     * onStart:完全显示调用
     * onRestart:重定向调用
     * onResume:恢复调用
     * onPause:失去焦点调用
     * onStop:不可见调用
     * onDestroy:销毁调用
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)//Activity创建
    {
        P.a(this);

        Fish3dxApp.DebugLogAutoTag("-----beg-----MainActivity.onCreate()-----enter-----");

        Fish3dxApp.DebugLogAutoTag("@MainActivity.onCreate(): hasOnCreated = [?]" + hasOnCreated);
        //调用父类运行的时候要先调用父类的onCreate，不然会闪退、崩溃
        super.onCreate(savedInstanceState);

        //当前插上的Activity
        mCurrentActivity = this;
        //对于分身应用要判断一下
        isGhostActivity = false;

        Fish3dxApp.DebugLogAutoTag("@MainActivity.onCreate(): hasOnCreated = [x]" + hasOnCreated);
        // hasOnCreated is static and is never cleared here, so it stays true for the life of the
        // process. Any later instance is marked as a ghost, which makes the resume, pause, destroy
        // and exit guards skip it. It then finishes and returns before touching helpers or push
        // data.
        if (MainActivity.hasOnCreated) {
            Log.d("fish3dx@YYYY@", "Warning! Reduplicate game activity was detected. Activity will finish immediately.");
            Fish3dxApp.DebugLogAutoTag("@MainActivity.onCreate(): ...GOTO... this.finish()");
            isGhostActivity = true;
            this.finish();
            Fish3dxApp.DebugLogAutoTag("@MainActivity.onCreate(): ___GOFF___ this.finish()");
            return;
        }

        Fish3dxApp.DebugLogAutoTag("@MainActivity.onCreate(): hasOnCreated = [FALSE]" + hasOnCreated);
        // Set before helper setup, so the flag holds even if an Init below throws.
        MainActivity.hasOnCreated = true;
        Fish3dxApp.DebugLogAutoTag("@MainActivity.onCreate(): hasOnCreated = [true]" + hasOnCreated);
        isFirstLogin = true;

        //主App的Activity
        MainActivity.sMainActivity = this;
        MainActivity.mGameObject = "SDKObj";

        // One try covers the whole chain, so an exception in any step skips every step after it.
        // For example, a failing battery helper leaves the permission helper, score SDK and intent
        // handling uninitialised, yet the activity keeps running.
        try {
            if (!isGhostActivity) {
                //设置插件的View并初始化
                Fish3dPlugin.Init(this);
                //文件系统相关初始化
                Fish3dxApp.Init(MainActivity.sMainActivity, MainActivity.mGameObject);
                //电池电量监听器相关初始化
                Fish3dxBatteryHelper.Init(MainActivity.sMainActivity, MainActivity.mGameObject);
                //权限处理类初始化
                Fish3dxPermissionHelper.Init(MainActivity.sMainActivity, MainActivity.mGameObject);
                //奥维积分墙初始化
                BeldedorScoreSdkHelper.Init(MainActivity.sMainActivity);
                //应用私有的，关于启动App的查琐事
                AppMiscHelper.HandleOnCreate(getIntent());
            }
        } catch (Exception ex) {
            Fish3dxApp.DebugLogAutoTag("Exception@MainActivity.onCreate(): upexpected exception caught, getMessage()=" + ex.getMessage() + "\ngetStackTrace()=\n" + Fish3dxApp.GetStackTraceString(ex));
        }

        // The push payload is the "params" extra, read as a serialized HashMap<String,String>. An
        // extra of another type fails the cast, is caught and logged, and SetPushMessage is not
        // called.
        try {
            if (getIntent() != null) {
                if (getIntent().hasExtra("params")) {
                    FishPush.SetPushMessage((HashMap<String, String>) getIntent().getSerializableExtra("params"));
                }
            }
        } catch (Exception e) {
            Fish3dxApp.DebugLogAutoTag("GetPushMssageError:" + e.getMessage());
        }

        Fish3dxApp.DebugLogAutoTag("-----end-----MainActivity.onCreate()-----leave-----");
        // Runs after and outside both try blocks, and only for the primary instance, since a
        // duplicate has already returned.
        AvidHolaAnalysis.Init(this);

    }

    /**
     * Starts a runtime permission request for the game, one at a time. While an id is pending, a
     * second call logs and returns, and that caller gets no callback. requestPermissions exists
     * from API 23, as the annotation marks; results arrive in onRequestPermissionsResult.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void RequestPermissions(String[] permissions, String callbackName) {
        Fish3dxApp.DebugLogAutoTag("-----end-----MainActivity.RequestPermissions()-----enter-----");
        if (requestPermissionsId != 0) {
            Log.e("permission", "重复申请");
            return;
        }
        m_callbackName = callbackName;
        // The id is in the range 1..9999, never 0, so the guard above holds while a request is pending.
        requestPermissionsId = (new Random()).nextInt(9999) + 1;
        requestPermissions(permissions, requestPermissionsId);
        Fish3dxApp.DebugLogAutoTag("-----end-----MainActivity.RequestPermissions()-----leave-----");
    }

    /**
     * Clears the pending id first, so a new RequestPermissions call is allowed again even if the
     * loop below throws. Each permission is classified separately and sent as its own callback:
     * granted gives agree; denied with a rationale to show gives more info; denied without one
     * gives a plain refusal. An empty grantResults array, as when the request is interrupted,
     * sends nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            requestPermissionsId = 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("fish3dx@YYYY@", "用户同意权限：" + permissions[i] + " is granted.");
                    sendPermissionResultCallback(permissions[i], true, false);
                } else if (shouldShowRequestPermissionRationale(permissions[i])) {
                    Log.d("fish3dx@YYYY@", "用户不同意权限：" + permissions[i] + " is not granted. More info should be provided.");
                    sendPermissionResultCallback(permissions[i], false, true);
                } else {
                    Log.d("fish3dx@YYYY@", "用户拒绝了权限：" + permissions[i] + " is denied.");
                    sendPermissionResultCallback(permissions[i], false, false);
                }
            }
        } catch(Exception ex){
            Log.e("fish3dx@YYYY@", ex.getLocalizedMessage());
        }
    }

    /**
     * Encodes one result as a JSON object holding the permission name and a resultCode: 0 for
     * granted, 1 for denied with rationale, -1 for denied. agree wins over haveMoreInfo. Example:
     * a camera permission denied with rationale gives
     * {"resultCode":1,"permissionName":"android.permission.CAMERA"}.
     */
    private void sendPermissionResultCallback(String permissionName, boolean agree, boolean haveMoreInfo) {
        try {
            JSONObject rsJObj = new JSONObject();
            if (agree) {
                rsJObj.put("resultCode", 0);
                rsJObj.put("permissionName", permissionName);
            } else if (haveMoreInfo) {
                rsJObj.put("resultCode", 1);
                rsJObj.put("permissionName", permissionName);
            } else {
                rsJObj.put("resultCode", -1);
                rsJObj.put("permissionName", permissionName);
            }

            // Goes to the callback stored by the latest RequestPermissions call.
            Fish3dxApp.SendToUnityViaJson(m_callbackName, rsJObj);
        } catch (JSONException e) {
            Fish3dxApp.DebugLogAutoTag("@MainActivity.startRequestPermissions(): Exception ex.getMessage() =  " + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            Fish3dxApp.DebugLogAutoTag("@MainActivity.startRequestPermissions(): Exception ex.getMessage() =  " + e.getMessage());
            e.printStackTrace();
        }
    }


    //permission 为申请的权限，可申请多个可用;来分隔
    private void smartRequestPermissions(String permission) {


        Fish3dxApp.DebugLogAutoTag("-----end-----MainActivity.smartRequestPermissions()-----enter-----");
        Fish3dxApp.DebugLogAutoTag("-----end-----MainActivity.smartRequestPermissions()-----leave-----");
    }

    @Override
    protected void onStart()//Activity开始
    {
        Fish3dxApp.DebugLogAutoTag("-----beg-----MainActivity.onStart()-----enter-----");
        super.onStart();
        Fish3dxApp.DebugLogAutoTag("-----end-----MainActivity.onStart()-----leave-----");
    }

    @Override
    protected void onRestart()//从最小化中恢复
    {
        Fish3dxApp.DebugLogAutoTag("-----beg-----MainActivity.onRestart()-----enter-----");
        super.onRestart();
        Fish3dxApp.DebugLogAutoTag("-----end-----MainActivity.onRestart()-----leave-----");
    }

    @Override
    protected void onResume()//Activity恢复
    {
        // Cleared before anything else, so onMultiWindowModeChanged sees the activity as resumed.
        this.m_pause = false;
        Fish3dxApp.DebugLogAutoTag("-----beg-----MainActivity.onResume()-----enter-----");
        super.onResume();
        try {
            // Only the primary, non-duplicate instance registers the battery receiver, and only
            // when none is registered; pause (below API 24) and destroy let it go.
            if (mCurrentActivity != null && MainActivity.sMainActivity != null && mCurrentActivity == MainActivity.sMainActivity && !isGhostActivity && batteryReceiver == null) {
                // A new filter and receiver are built whenever none exists, because pause below
                // API 24 and destroy set batteryReceiver back to null. Registration goes through
                // the application context, so it must be undone explicitly. The receiver also gets
                // the charging and battery-changed broadcasts but only logs the low and okay ones.
                batteryFilter = new IntentFilter();
                //电池状态变化
                batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
                //电量恢复正常
                batteryFilter.addAction(Intent.ACTION_BATTERY_OKAY);
                //电池不足
                batteryFilter.addAction(Intent.ACTION_BATTERY_LOW);
                //连接上充电器
                batteryFilter.addAction(Intent.ACTION_POWER_CONNECTED);
                //拔出充电器
                batteryFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);

                //广播接收器（receiver）
                batteryReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        String action = intent.getAction();

                        // Missing extras read as -1, so a log line showing level=-1 means the
                        // broadcast carried no level.
                        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

                        if (Intent.ACTION_BATTERY_LOW.equals(action))//ACTION_BATTERY_LOW
                        {
                            Fish3dxApp.DebugLogAutoTag("Warning@MainActivity: android.content.Intent.ACTION_BATTERY_LOW" + ", status=" + status + ", level=" + level + ", scale=" + scale);
                        }

                        if (Intent.ACTION_BATTERY_OKAY.equals(action))//ACTION_BATTERY_OKAY
                        {
                            Fish3dxApp.DebugLogAutoTag("Warning@MainActivity: android.content.Intent.ACTION_BATTERY_OKAY" + ", status=" + status + ", level=" + level + ", scale=" + scale);
                        }
                    }
                };
                //注册接收对象
                MainActivity.sMainActivity.getApplicationContext().registerReceiver(batteryReceiver, batteryFilter);
            }
        } catch (Exception ex) {
            Fish3dxApp.DebugLogAutoTag("Exception@MainActivity.onResume(): upexpected exception caught, getMessage()=" + ex.getMessage() + "\ngetStackTrace()=\n" + Fish3dxApp.GetStackTraceString(ex));
        }

        if (CG.getInstance() != null) {
            CG.getInstance().onResume();
        }
        Fish3dxApp.DebugLogAutoTag("-----end-----MainActivity.onResume()-----leave-----");
    }

    @Override
    protected void onPause()//Activity暂停=失去焦点
    {
        this.m_pause = true;
        super.onPause();

        // Below API 24 the full pause runs: the battery receiver is unregistered and the Unity
        // player is paused. From API 24, in multi-window mode the player is not paused here,
        // because a paused window can still be on screen. Otherwise only the player is paused, and
        // the receiver stays registered until onDestroy.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            self_onPause();
        } else {
            if (isInMultiWindowMode()) {
                Log.i(this.mult_tag, "pause on MulitiWindowMode");
            } else {
                this.mUnityPlayer.pause();
                Log.i(this.mult_tag, "pause not on MulitiWindowMode");
            }
        }
    }

    @Override
    protected void onStop()//Activity停止
    {
        Fish3dxApp.DebugLogAutoTag("-----beg-----MainActivity.onStop()-----enter-----");
        super.onStop();
        Fish3dxApp.DebugLogAutoTag("-----end-----MainActivity.onStop()-----leave-----");
    }

    @Override
    protected void onDestroy()//Activity销毁
    {
        Fish3dxApp.DebugLogAutoTag("-----beg-----MainActivity.onDestroy()-----enter-----");

        try {
            // Only the primary instance tells the game and tears down the plug-ins; a duplicate
            // leaves the running game alone.
            if (mCurrentActivity != null && MainActivity.sMainActivity != null && mCurrentActivity == MainActivity.sMainActivity && !isGhostActivity) {
                // Teardown mirrors onCreate's setup for the plug-in, battery and permission
                // helpers. The receiver is unregistered through the application context it was
                // registered on.
                Fish3dPlugin.DestroyCallbackUnity();
                if (batteryReceiver != null) {
                    getApplicationContext().unregisterReceiver(batteryReceiver);
                    batteryReceiver = null;
                }
                //注意：这些资源将不再存在
                Fish3dPlugin.Destroy();
                //注意：将不再接受电池电量变化通知
                Fish3dxBatteryHelper.Destroy();
                Fish3dxPermissionHelper.Destroy();

            }

            super.onDestroy();
        } catch (Exception ex) {
            Fish3dxApp.DebugLogAutoTag("Exception@MainActivity.onResume(): upexpected exception caught, getMessage()=" + ex.getMessage() + "\ngetStackTrace()=\n" + Fish3dxApp.GetStackTraceString(ex));
        }

        Fish3dxApp.DebugLogAutoTag("-----end-----MainActivity.onDestroy()-----leave-----");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)//保存Activity状态（控制屏幕方向变化时）
    {
        Fish3dxApp.DebugLogAutoTag("-----beg-----MainActivity.onSaveInstanceState()-----enter-----");

        super.onSaveInstanceState(outState);

        Fish3dxApp.DebugLogAutoTag("-----end-----MainActivity.onSaveInstanceState()-----leave-----");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)//获取Activity状态
    {
        Fish3dxApp.DebugLogAutoTag("-----beg-----MainActivity.onRestoreInstanceState()-----enter-----");
        //在onStart之后执行，可以在这时恢复界面状态数据

        super.onRestoreInstanceState(savedInstanceState);
        Fish3dxApp.DebugLogAutoTag("-----end-----MainActivity.onRestoreInstanceState()-----leave-----");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Fish3dxApp.DebugLogAutoTag("-----beg-----MainActivity.onActivityResult()-----enter-----");

        // Each result goes to every handler in turn: PayTool only once it is initialised,
        // MyCardSDKExt always, then the base class, then FacebookSdkExt. None of them stops the
        // others from being called.
        if (PayTool.IsInit()) {
            PayTool.getInstance().onActivityResult(requestCode, resultCode, data);
        }
        MyCardSDKExt.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        FacebookSdkExt.OnActivityResult(requestCode, resultCode, data);
        Fish3dxApp.DebugLogAutoTag("-----end-----MainActivity.onActivityResult()-----leave-----");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Fish3dxApp.DebugLogAutoTag("-----beg-----MainActivity.onNewIntent()-----enter-----");
        super.onNewIntent(intent);
        // Counterpart to HandleOnCreate in onCreate, for intents delivered to the already running
        // activity.
        AppMiscHelper.OnNewIntent(intent);
        // A tapped notification reaching the running game carries its push payload as onCreate's does.
        try {
            if (intent != null && intent.hasExtra("params")) {
                FishPush.SetPushMessage((HashMap<String, String>) intent.getSerializableExtra("params"));
            }
        } catch (Exception e) {
            Fish3dxApp.DebugLogAutoTag("GetPushMssageError:" + e.getMessage());
        }
        Fish3dxApp.DebugLogAutoTag("-----end-----MainActivity.onNewIntent()-----leave-----");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Fish3dxApp.DebugLogAutoTag("-----beg-----MainActivity.onConfigurationChanged()-----enter-----");
        super.onConfigurationChanged(newConfig);
        Fish3dxApp.DebugLogAutoTag("@MainActivity.onConfigurationChanged()" + ":   orientation=" + newConfig.orientation
                + ", navigation=" + newConfig.navigation + ", navigationHidden=" + newConfig.navigationHidden
                + ", keyboard=" + newConfig.keyboard + ", hardKeyboardHidden=" + newConfig.hardKeyboardHidden
                + ", screenLayout=" + newConfig.screenLayout + ", screenHeightDp=" + newConfig.screenHeightDp + ", screenWidthDp=" + newConfig.screenWidthDp + ", smallestScreenWidthDp=" + newConfig.smallestScreenWidthDp
                + ", touchscreen=" + newConfig.touchscreen + ", uiMode=" + newConfig.uiMode
                + ", fontScale=" + newConfig.fontScale + ", mcc=" + newConfig.mcc + ", mnc=" + newConfig.mnc
                + ", locale=" + newConfig.locale.toString());
        Fish3dxApp.DebugLogAutoTag("-----end-----MainActivity.onConfigurationChanged()-----leave-----");
    }

    public void startWaiting() {
        Fish3dxApp.DebugLogAutoTag("-----beg-----MainActivity.startWaiting()-----enter-----");

        Log.d("fish3dx@YYYY@", "startWaiting");

        Fish3dxApp.DebugLogAutoTag("-----end-----MainActivity.startWaiting()-----leave-----");
    }

    public void stopWaiting() {
        Fish3dxApp.DebugLogAutoTag("-----beg-----MainActivity.stopWaiting()-----enter-----");

        Log.d("fish3dx@YYYY@", "stopWaiting");

        Fish3dxApp.DebugLogAutoTag("-----end-----MainActivity.stopWaiting()-----leave-----");
    }

    /**
     * Reached only from onPause below API 24. Dropping the receiver here sets batteryReceiver to
     * null, which lets the next onResume register a fresh one. The Unity pause has its own try, so
     * a failure there is logged without undoing the steps above.
     */
    private void self_onPause()//失去焦点调用
    {
        Fish3dxApp.DebugLogAutoTag("-----beg-----MainActivity.onPause()-----enter-----");
        try {
            if (mCurrentActivity != null && MainActivity.sMainActivity != null && mCurrentActivity == MainActivity.sMainActivity && !isGhostActivity) {
                //注意：这将注销对电池电量变化的监听
                if (batteryReceiver != null) {
                    MainActivity.sMainActivity.getApplicationContext().unregisterReceiver(batteryReceiver);
                    batteryReceiver = null;
                }
            }
        } catch (Exception ex) {
            Fish3dxApp.DebugLogAutoTag("Exception@MainActivity.onPause(): upexpected exception caught, getMessage()=" + ex.getMessage() + "\ngetStackTrace()=\n" + Fish3dxApp.GetStackTraceString(ex));
        }

        if (CG.getInstance() != null) {
            CG.getInstance().onPause();
        }
        try {
            mUnityPlayer.pause();
        } catch (Exception e) {
            Log.e("test", e.getMessage());
        }
        Fish3dxApp.DebugLogAutoTag("-----end-----MainActivity.onPause()-----leave-----");
    }

    @Override
    @SuppressLint("NewApi")
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        // Only logs; m_pause tells whether leaving multi-window mode happened while the activity
        // was paused.
        if (isInMultiWindowMode) {
            Log.i(this.mult_tag, "enterMulitiWindowMode");
        } else if (m_pause) {
            Log.i(this.mult_tag, "exitMulitiWindowMode and pause");
        } else {
            Log.i(this.mult_tag, "exitMulitiWindowMode and nopause");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is first offered to the web view plugin. When the plugin exists and CallEsc returns
        // true, the key is consumed; otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && WebViewPlugin.getInstance()!= null && WebViewPlugin.getInstance().CallEsc())
            return true;
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Destroys the same plug-in, battery and permission helpers as onDestroy, and only for the
     * primary instance, then kills the process. Once the process is killed onDestroy does not run,
     * so this is where those helpers are torn down on exit.
     */
    public void ExitGame() {
        try {
            if (mCurrentActivity != null && MainActivity.sMainActivity != null && mCurrentActivity == MainActivity.sMainActivity && !isGhostActivity) {
                //注意：这些资源将不再存在
                Fish3dPlugin.Destroy();
                //注意：将不再接受电池电量变化通知
                Fish3dxBatteryHelper.Destroy();
                Fish3dxPermissionHelper.Destroy();
            }
        } catch (Exception ex) {
            Fish3dxApp.DebugLogAutoTag("Exception@MainActivity.onResume(): upexpected exception caught, getMessage()=" + ex.getMessage() + "\ngetStackTrace()=\n" + Fish3dxApp.GetStackTraceString(ex));
        }

        android.os.Process.killProcess(android.os.Process.myPid());    //获取PID
        System.exit(0);
    }
}
