/*
 * Shows a five-star rating dialog once server-set limits allow it, sending five-star raters to a
 * store link and lower ratings to a prefilled feedback email. init either fetches JSON config on a
 * one-shot background executor or, within a day of the last fetch, reparses the copy cached in a
 * SharedPreferences file named after the package. set_init_config builds the Config_object, bumps
 * the open counter and sets the static init flag that show checks. show then consults
 * permite_show's stored counters and builds the dialog on the UI thread; its star and dismiss
 * listeners share star_num, is_succ, uid and the callback through the singleton's fields.
 */
package ly.avid.rate;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import beldedor.fishing.free.buyu.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import ly.avid.rate.utils.Validate;

import org.json.JSONObject;

public final class RateSDK {

    /**
     * Log tag used for every message this class writes.
     */
    public static final String TAG = "beldedor_rate";

    /**
     * Preference key for the epoch-millis time of the last config parse; init compares it with
     * DIVIDE to decide whether to refetch.
     */
    private static final String PRE_TIME_KEY = "time_divide";
    /**
     * Preference key for when the dialog was last allowed to show; permite_show compares it with
     * ttl.
     */
    private static final String PRE_SHOW_TIME_KEY = "pre_show_time";
    /**
     * Set to true by the first successful parse; while it is false, init always fetches from the
     * network.
     */
    private static final String SESSION_KEY = "session";
    /**
     * Preference key holding the raw JSON of the last parsed config, which init rereads on a
     * cached start.
     */
    private static final String JSON_KEY = "json_data";
    /**
     * Appended to the package name to form the preferences file name, so init and permite_show
     * open the same file.
     */
    private static final String SHARE_TAIL = "_rate_beldedor";
    /**
     * Counts permitted shows and reads as -1 when absent. With maxNoticeTimes 20, the values -1
     * through 19 pass, which allows 21 shows.
     */
    private static final String CURRENT_SHOW_TIMES_KEY = "current_show_times";
    /**
     * Counts config parses, treated as app opens; it reads as -1 when absent, so the first parse
     * stores 0.
     */
    private static final String CURRENT_OPEN_TIMES_KEY = "current_open_times";

    /**
     * One day in milliseconds: 24*60*60*1000 = 86,400,000.
     */
    private static final long DIVIDE = 1 * 24 * 60 * 60 * 1000;

    /**
     * Last parsed config. It is null until set_init_config succeeds and is replaced on each later
     * parse. It is an instance field, reached through the singleton.
     */
    private Config_object s_config;

    /**
     * Created lazily by get_instance; the inner classes also reach it through
     * RateSDK.get_instance().
     */
    private static RateSDK s_instance;

    /**
     * Set only by a successful set_init_config and never cleared, so once it is true, init does
     * nothing more.
     */
    private static boolean s_is_init = false;


    /**
     * Outcome handed to Show_callback: whether the store or mail path ran, and how many stars were
     * tapped.
     */
    public class Rate_result{
        private boolean is_success = false;
        private int star_num = 0;

        Rate_result(boolean is_success, int star_num) {
            this.is_success = is_success;
            this.star_num = star_num;
        }

        public boolean is_succ(){
            return this.is_success;
        }

        public int get_star_num(){
            return this.star_num;
        }

        /**
         * Only 5 counts as positive, the same threshold change_star uses to choose the store over
         * email.
         */
        public boolean is_positive(){
            return star_num >= 5;
        }

        @Override
        public String toString() {
            return "is succ? " + this.is_success + " star num = " + this.star_num;
        }
    }

    /**
     * Values from the data object of the config JSON. ttl is in seconds, since permite_show
     * multiplies it by 1000; openAppTimes is the minimum open count and maxNoticeTimes the show
     * limit.
     */
    public class Config_object {
        private String storeUrl = "";
        private String emailSubject = "";
        private String emailAddress = "";
        private int openAppTimes = 0;
        private long ttl = 0;
        private int maxNoticeTimes = 0;

        Config_object(String storeUrl, String emailSubject, String emailAddress, int openAppTimes, long ttl, int maxNoticeTimes) {
            this.storeUrl = storeUrl;
            this.emailSubject = emailSubject;
            this.emailAddress = emailAddress;
            this.openAppTimes = openAppTimes;
            this.ttl = ttl;
            this.maxNoticeTimes = maxNoticeTimes;
        }

        String get_storeUrl() {
            return this.storeUrl;
        }

        String get_emailSubject() {
            return this.emailSubject;
        }

        String get_emailAddress() {
            return this.emailAddress;
        }

        int get_openAppTimes() {
            return this.openAppTimes;
        }

        long get_ttl() {
            return this.ttl;
        }

        int get_maxNoticeTimes() {
            return this.maxNoticeTimes;
        }
    }

    /**
     * Error passed to Show_callback. The codes used here are 1001 (limits refuse), 1002 (dialog
     * creation threw), 1003 (not initialised) and 1004 (package info lookup failed).
     */
    public class Rate_error{
        private String error_msg = "";
        private int error_code = 0;

        public Rate_error(String msg, int code){
            this.error_code = code;
            this.error_msg = msg;
        }

        @Override
        public String toString() {
            // Falls back to the code alone when Validate.not_null rejects the message.
            if(Validate.not_null(this.error_msg, "error msg")){
                return "error code: " + this.error_code + " msg: " + this.error_msg;
            }else{
                return "error code: " + this.error_code;
            }
        }

        public String get_msg(){
            if(Validate.not_null(this.error_msg, "error msg")){
                return this.error_msg;
            }else{
                return "error msg is null";
            }
        }

        public int get_code(){
            return this.error_code;
        }
    }


    /**
     * 初始化接口请求
     * @param context
     */
    public void init(Context context){

        // Any exception here is caught and logged and leaves s_is_init unchanged, so a later init
        // can try again.
        try {

            if(!Validate.not_null(context, "application context")){
                return;
            }

            // Once a parse has succeeded, later calls return here, so neither the cache nor the
            // network is read again in this process.
            if(s_is_init){
                Log.w(TAG, "already init");
                return;
            }

            final String pkg_name = context.getPackageName();

            if(pkg_name == null || pkg_name.equals("")){
                return;
            }

            // permite_show builds the same file name, so the counters and cached JSON live in one
            // file.
            SharedPreferences shared = context.getSharedPreferences(pkg_name + SHARE_TAIL, Activity.MODE_PRIVATE);
            boolean is_session = shared.getBoolean(SESSION_KEY, false);

            // Before any successful parse there is no cached JSON, so the config must come from
            // the network. s_is_init stays false until the background task parses it, and show
            // reports 1003 in the meantime.
            if(!is_session) {

                // A new single-thread executor is created for each fetch; Me_get_runnable shuts it
                // down after its one run.
                ScheduledExecutorService new_service = Executors.newSingleThreadScheduledExecutor();

                new_service.schedule(new Me_get_runnable(context, new_service, shared), 10, TimeUnit.MILLISECONDS);
            }else{
                long new_time = System.currentTimeMillis();
                // Reads as -1 when absent, though a set session flag means a time was stored.
                // Example: fetch at 10:00, call at 09:00 the next day: pre_time + 86,400,000 is
                // still later than now, so the cache is used; at 10:01 the config is refetched.
                long pre_time = shared.getLong(PRE_TIME_KEY, -1);

                // 缓存配置超过一天则重新拉取
                if((pre_time + DIVIDE) < new_time){

                    ScheduledExecutorService new_service = Executors.newSingleThreadScheduledExecutor();

                    new_service.schedule(new Me_get_runnable(context, new_service, shared), 10, TimeUnit.MILLISECONDS);
                }else{
                    // Used only if the session flag is set but no JSON was stored. It gives
                    // openAppTimes 3, ttl 86400 seconds (one day) and maxNoticeTimes 20, with the
                    // package name placed in the store link.
                    String default_json_config =
                            "{" +
                                "\"data\":{" +
                                    "\"openAppTimes\":3," +
                                    "\"emailSubject\":\"FeedBack\"," +
                                    "\"storeUrl\":\"https:\\/\\/app.appsflyer.com\\/" + pkg_name + "?pid=feedbackSDK\"," +
                                    "\"ttl\":86400," +
                                    "\"maxNoticeTimes\":20," +
                                    "\"emailAddress\":\"feedback@support.example\"" +
                                "}" +
                            "}";

                    String pre_json = shared.getString(JSON_KEY, default_json_config);
                    // Parsing the cached copy also counts as an app open. PRE_TIME_KEY is put back
                    // afterwards, so the one-day refetch window runs from the last fetch.
                    set_init_config(pre_json, shared);
                    shared.edit().putLong(PRE_TIME_KEY, pre_time).apply();
                }

            }

        }catch(Exception e){
            e.printStackTrace();
            Log.e(TAG, "rate sdk init fail");
        }
    }

    /**
     * 获取单例
     */
    public static RateSDK get_instance(){
        if(s_instance == null){
            s_instance = new RateSDK();
        }

        return s_instance;
    }

    /**
     * 获取后台配置
     */
    public Config_object get_config(){

        // Logs but still returns null before the first successful parse, so callers test the
        // result with Validate.not_null.
        if(s_config == null){
            Log.e(TAG, "config is null");
        }

        return s_config;
    }

    /**
     * 获取初始化状态
     */
    public static boolean is_init(){
        // True only after a config JSON, fetched or cached, has parsed without error.
        return s_is_init;
    }

    /**
     * 调用弹出界面
     */
    public void show(Activity cur_activity){
        show(cur_activity, "", null);
    }

    public void show(Activity cur_activity, Show_callback callback){
        show(cur_activity, "", callback);
    }

    public void show(Activity cur_activity, String uid){
        show(cur_activity, uid, null);
    }

    /**
     * 调用弹出界面
     */

    public void show(Activity context, String uid, String email_nickname, String email_extramsg, Show_callback callback){

        // The email fields are assigned after show returns, but they are read only when a star
        // below five is tapped, which happens later on the UI thread. Overloads without these
        // fields keep whatever an earlier call stored.
        show(context, uid, callback);

        this.email_extramsg = email_extramsg;
        this.email_nickname = email_nickname;

    }

    public void show(Activity context, String uid, String email_nickname, String email_extramsg){

        show(context, uid, null);

        this.email_extramsg = email_extramsg;
        this.email_nickname = email_nickname;

    }

    /**
     * Full show path: checks init, stores uid and callback in shared fields, then checks and uses
     * up the display limits before building the dialog.
     */
    public void show(final Activity context, final String uid, Show_callback callback){

        try {
            if (!is_init()) {
                if (callback != null) {
                    callback.show_callback(new Rate_error("sdk not init.", 1003), new Rate_result(false, 0));
                }
                return;
            }

            // Stored on the singleton because the star and dismiss listeners read them later; a
            // second show call before the first dialog closes replaces them.
            this.uid = uid;
            this.callback = callback;

            // permite_show also records this display, so it counts even if the dialog then fails
            // to build.
            if(!permite_show(context)){
                if (callback != null) {
                    callback.show_callback(new Rate_error("not permite show.", 1001), new Rate_result(false, 0));
                }
                return;
            }

            try {
                // Activity.runOnUiThread runs the task at once when already on the UI thread and
                // posts it otherwise. So the catch below, with its 1002 report, only sees
                // exceptions when show is called from the UI thread.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Dialog dialog = new Dialog(context);
                        dialog.setContentView(R.layout.rate_dialog_portrait);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        // Indexes 0 to 4 stand for one to five stars; change_star relies on this
                        // order to light stars, and onClick relies on it to find the tapped one.
                        List<ImageView> star_list = new ArrayList<ImageView>();
                        ImageView star_i = (ImageView) dialog.findViewById(R.id.star_i);
                        ImageView star_ii = (ImageView) dialog.findViewById(R.id.star_ii);
                        ImageView star_iii = (ImageView) dialog.findViewById(R.id.star_iii);
                        ImageView star_iv = (ImageView) dialog.findViewById(R.id.star_iv);
                        ImageView star_v = (ImageView) dialog.findViewById(R.id.star_v);

                        star_list.add(star_i);
                        star_list.add(star_ii);
                        star_list.add(star_iii);
                        star_list.add(star_iv);
                        star_list.add(star_v);

                        // Each star gets its own listener, but all of them share the same dialog
                        // and list, so they behave identically.
                        star_i.setOnClickListener(new Star_clicklistener(context, dialog, star_list));
                        star_ii.setOnClickListener(new Star_clicklistener(context, dialog, star_list));
                        star_iii.setOnClickListener(new Star_clicklistener(context, dialog, star_list));
                        star_iv.setOnClickListener(new Star_clicklistener(context, dialog, star_list));
                        star_v.setOnClickListener(new Star_clicklistener(context, dialog, star_list));

                        {
                            // The dismiss listener is the only place the callback gets a non-error
                            // result, so every way of closing, including a back press, ends here.
                            dialog.setOnDismissListener(new Dialog_dismiss_listener());
                        }

                        dialog.show();
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
                if (callback != null) {
                    callback.show_callback(new Rate_error("create dialog fail.", 1002), new Rate_result(false, 0));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Fetches the config with a GET, passing package name and platform as query parameters, and
     * hands a 200 response to set_init_config.
     */
    private class Me_get_runnable implements Runnable{
        Context context;
        ScheduledExecutorService executor_service;
        SharedPreferences shared;

        private Me_get_runnable(Context context, ScheduledExecutorService executor_service, SharedPreferences shared){
            this.context = context;
            this.executor_service = executor_service;
            this.shared = shared;
        }

        @Override
        public void run() {
            try {
                int response_code = 0;
                String response_string = "";
                Map<String, String> params_map = new HashMap<String, String>();
                params_map.put("packageName", context.getPackageName());
                params_map.put("platform", "android");

                URL url = new URL("https://i.feedback-config.example/feedback.lua?" + map_to_url(params_map));
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                // Only a 10-second connect timeout is set; reading uses the platform default.
                conn.setConnectTimeout(10 * 1000);
                response_code = conn.getResponseCode();
                // HttpURLConnection.getInputStream throws for error statuses, which lands in the
                // catch below, so the non-200 branch logs only for other codes.
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuilder builder = new StringBuilder();
                String line = "";

                // Lines are joined without separators, which JSON parsing tolerates.
                while((line = reader.readLine()) !=null){
                    builder.append(line);
                }

                response_string = builder.toString();

                if(response_code == 200){
                    Log.d(TAG, "get config succ");
                    set_init_config(response_string, shared);
                }else{
                    Log.e(TAG, "can not get config");
                }

            }catch (Exception e){
                e.printStackTrace();
            }

            // Runs after both success and failure, so the executor's thread ends after its single
            // task.
            executor_service.shutdown();
        }

    }

    /**
     * Turns the tapped star view into a count by comparing view ids with star_list positions.
     */
    private class Star_clicklistener implements View.OnClickListener {
        List<ImageView> star_list;
        Context context;
        Dialog dialog;

        Star_clicklistener(Context context, Dialog dialog, List<ImageView> star_list){
            this.star_list = star_list;
            this.context = context;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {


            try {
                // A view that matches none of the five ids leaves the state unchanged.
                if (v.getId() == star_list.get(0).getId()) {
                    change_star(1);
                } else if (v.getId() == star_list.get(1).getId()) {
                    change_star(2);
                } else if (v.getId() == star_list.get(2).getId()) {
                    change_star(3);
                } else if (v.getId() == star_list.get(3).getId()) {
                    change_star(4);
                } else if (v.getId() == star_list.get(4).getId()) {
                    change_star(5);
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        /**
         * Lights stars 1 through star and records the count in the shared star_num. Example:
         * tapping the third star highlights indices 0 to 2, sets star_num to 3 and starts the mail
         * path; only 5 goes to the store. Stars above the tapped one are not reset.
         */
        void change_star(int star){

            for(int i=0; i < star; i ++){
                star_list.get(i).setImageResource(R.mipmap.star_height);
            }

            star_num = star;

            if(star == 5){
                open_market(context, dialog);
            }else{
                send_mail(context, dialog);
            }
        }
    }

    /**
     * Reports the shared is_succ and star_num with a null error, then resets both so the next
     * dialog starts from zero.
     */
    private class Dialog_dismiss_listener implements DialogInterface.OnDismissListener{

        @Override
        public void onDismiss(DialogInterface dialog) {
            try {
                if (callback != null) {
                    callback.show_callback(null, new Rate_result(is_succ, star_num));
                }

                star_num = 0;
                is_succ = false;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives either an error with a failed result, when show stops early or package info cannot
     * be read, or a null error and the outcome when the dialog is dismissed.
     */
    public interface Show_callback{
        void show_callback(Rate_error error, Rate_result result);
    }

    // 展示次数、打开次数、间隔时间均满足时才允许弹出
    private boolean permite_show(Context context){
        SharedPreferences shared = context.getSharedPreferences(context.getPackageName() + SHARE_TAIL, Activity.MODE_PRIVATE);

        int current_show_times = shared.getInt(CURRENT_SHOW_TIMES_KEY, -1);
        int current_open_times = shared.getInt(CURRENT_OPEN_TIMES_KEY, -1);
        long pre_show_time = shared.getLong(PRE_SHOW_TIME_KEY, -1);

        // Example with openAppTimes 3, ttl 86400 and maxNoticeTimes 20: the open counter reaches 3
        // on the fourth parse, the previous show must be more than 86,400,000 ms ago, and the show
        // counter must be below 20. The -1 default for pre_show_time makes the first interval
        // check pass.
        if(current_show_times < s_config.get_maxNoticeTimes() &&
                current_open_times >= s_config.get_openAppTimes() &&
                (System.currentTimeMillis() - pre_show_time) > (s_config.get_ttl() * 1000)){

            // Both values are written at the moment permission is given, not after the dialog
            // appears, so the quota is used up even if the dialog never shows.
            shared.edit().putInt(CURRENT_SHOW_TIMES_KEY, ++ current_show_times).apply();

            shared.edit().putLong(PRE_SHOW_TIME_KEY, System.currentTimeMillis()).apply();

            return true;
        }

        return false;
    }


    /**
     * private fields
     */

    private Show_callback callback;

    /**
     * Star count of the current dialog, written by change_star and reset by the dismiss listener.
     */
    private int star_num = 0;

    /**
     * Identifier added to the email subject and body; set by show.
     */
    private String uid = "";
    /**
     * Set to true just before the store or mail path dismisses the dialog.
     */
    private boolean is_succ = false;
    /**
     * Extra body text for feedback mails, set through set_email_message.
     */
    private String cp_msg = "";
    private String email_nickname = "";
    private String email_extramsg = "";


    /**
     * Null or empty messages are ignored, so the previous text stays.
     */
    public void set_email_message(String message){
        if(message!=null && !message.equals("")){
            cp_msg = message;
        }
    }


    /**
     * private methods
     */

    private void set_init_config(String json, SharedPreferences shared){

        try {

            // Throws on malformed JSON or on any missing key; the catch then leaves s_config and
            // the init flag unchanged and stores nothing.
            JSONObject json_object = new JSONObject(json);
            JSONObject config_json_obj = json_object.getJSONObject("data");
            String storeUrl = config_json_obj.getString("storeUrl");
            String emailSubject = config_json_obj.getString("emailSubject");
            String emailAddress = config_json_obj.getString("emailAddress");
            int openAppTimes = config_json_obj.getInt("openAppTimes");
            long ttl = config_json_obj.getLong("ttl");
            int maxNoticeTimes = config_json_obj.getInt("maxNoticeTimes");

            // Built before the preferences are written, so s_config is replaced even when shared
            // is null.
            s_config = new Config_object(storeUrl, emailSubject, emailAddress, openAppTimes, ttl, maxNoticeTimes);

            if (shared != null) {
                SharedPreferences.Editor editor = shared.edit();
                editor.putBoolean(SESSION_KEY, true);
                // Stamps the parse time; init puts back the old value after a cached parse.
                editor.putLong(PRE_TIME_KEY, System.currentTimeMillis());
                editor.putString(JSON_KEY, json);

                // Each successful parse, cached or fetched, adds one open. Example: absent gives
                // -1 + 1 = 0, then 1, 2, 3 on later parses.
                editor.putInt(CURRENT_OPEN_TIMES_KEY, shared.getInt(CURRENT_OPEN_TIMES_KEY, -1) + 1);

                editor.apply();
            }

            // Set last, so s_is_init is true only when a config object exists.
            s_is_init = true;

        }catch (Exception e){
            e.printStackTrace();
            Log.e(TAG, "set init config fail");
        }
    }

    /**
     * Builds a query string. Keys are appended as given, values are UTF-8 URL-encoded and null
     * values become empty, and pairs follow the map's iteration order. Example: packageName a.b
     * and platform android give packageName=a.b&platform=android, in either order.
     */
    private String map_to_url(Map<String, String> map) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        Set<String> key_set = map.keySet();
        String key = "";
        String val = "";

        for(Iterator it = key_set.iterator(); it.hasNext();){
            key = (String)it.next();
            val = map.get(key);

            if(val == null){
                val = "";
            }
            val = URLEncoder.encode(val, "UTF-8");

            if(builder.length() > 0){
                builder.append("&");
            }

            builder.append(key);
            builder.append("=");
            builder.append(val);
        }

        return builder.toString();
    }

    /**
     * Five-star path: after a 300 ms delay it opens the store URL, marks success and dismisses,
     * which fires the dismiss callback. If the config is null, nothing happens and the dialog
     * stays open.
     */
    private void open_market(final Context context , final Dialog dialog){
        if(Validate.not_null(RateSDK.get_instance().get_config(), "config")){

            // new Handler() binds to the calling thread's looper; here that is the UI thread
            // running onClick.
            new android.os.Handler().postDelayed  (new Runnable() {
                @Override
                public void run() {
                    Uri uri = Uri.parse(RateSDK.get_instance().get_config().get_storeUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // FLAG_ACTIVITY_NO_HISTORY keeps the opened activity out of the back stack
                    // once the user leaves it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    context.startActivity(intent);

                    is_succ = true;
                    dialog.dismiss();
                }
            }, 300);

        }
    }

    /**
     * Opens the store link without the dialog; it neither sets is_succ nor calls the callback.
     */
    public void open_market(final Context context){
        try {
            if (Validate.not_null(RateSDK.get_instance().get_config(), "config")) {

                // new Handler() needs a looper on the calling thread; without one the constructor
                // throws and the catch below logs it.
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Uri uri = Uri.parse(RateSDK.get_instance().get_config().get_storeUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        context.startActivity(intent);

                    }
                }, 300);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Path for one to four stars, run 300 ms after the tap.
     */
    private void send_mail(final Context context, final Dialog dialog){

            // If either check fails, it returns without dismissing, so the dialog stays open.
            if(!Validate.not_null(RateSDK.get_instance().get_config(), "config")||
                    !Validate.has_packageinfo(context)){
                return;
            }


            new android.os.Handler().postDelayed  (new Runnable() {
                @Override
                public void run() {

                    PackageInfo packageInfo = null;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    String local_country = context.getResources().getConfiguration().locale.getCountry();

                    try {
                        // If the lookup fails and a callback is set, the dialog is dismissed and
                        // 1004 is reported. The mail is still built with UnKnown as the version,
                        // and the dismiss below runs again.
                        packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        if (callback != null) {
                            dialog.dismiss();
                            callback.show_callback(new Rate_error("get package manager fail", 1004), new Rate_result(false, 0));
                        }
                    }

                    // Example with subject FeedBack, uid 42, nickname nick, version code 7 and
                    // extra message extra: the steps below give "FeedBack UID:42 From nick(42)
                    // Android/7, extra".
                    String emailSub = "";
                    if (RateSDK.get_instance().get_config().get_emailSubject() != null &&
                            !RateSDK.get_instance().get_config().get_emailSubject().equals("")) {
                        emailSub += RateSDK.get_instance().get_config().get_emailSubject();
                    } else {
                        emailSub += "Feedback";
                    }

                    if (uid != null && !uid.equals("")) {
                        emailSub += " UID:" + uid;
                    }

                    String emailAddr = "";
                    if (RateSDK.get_instance().get_config().get_emailAddress() != null &&
                            !RateSDK.get_instance().get_config().get_emailAddress().equals("")) {
                        emailAddr += RateSDK.get_instance().get_config().get_emailAddress();
                    } else {
                        emailAddr += "feedback@support.example";
                    }

                    String body = "";
                    if(cp_msg != null && !cp_msg.equals("")){
                        body += cp_msg;
                    }

                    emailSub += " From ";
                    if (email_nickname != null && !email_nickname.equals("")) {
                        emailSub +=  (email_nickname);
                    }
                    if (uid != null && !uid.equals("")) {
                        emailSub += ( "(" + uid + ") ");
                    }

                    // Uses the numeric versionCode, not versionName.
                    emailSub +=  " Android/" + (packageInfo == null? "UnKnown": packageInfo.versionCode);
                    if (email_extramsg != null && !email_extramsg.equals("")) {
                        emailSub += (", " + email_extramsg);
                    }

                    // Subject, address and body are each encoded into the mailto URI, so
                    // characters such as '&' or '?' in any of them stay inside their field.
                    String send_content = "mailto:" + "?subject=" + Uri.encode(emailSub) + "&to=" + Uri.encode(emailAddr) + "&body=" + Uri.encode(
                            "UID: " + uid + "\n"
                            + "Platform: " + "Android" + "\n"
                            + "APP Version: " + (packageInfo == null? "UnKnown": packageInfo.versionCode) + "\n"
                            + "System Version: " + android.os.Build.VERSION.RELEASE + "\n"
                            + "System Info: " + android.os.Build.BRAND + " " + android.os.Build.MODEL + "\n"
                            + " " + "\n" + body + "\n"
                            + " " + "\n" + " " + "\n");

                    intent.setData(Uri.parse(send_content));

                    // When Validate.has_intent_response approves the intent, the mail app opens.
                    // Otherwise the target address is copied to the clipboard and the
                    // no_email_notice text is shown as a toast.
                    if (Validate.has_intent_response(context, intent)) {
                        context.startActivity(intent);
                    } else {
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText("simple text", emailAddr);
                        clipboard.setPrimaryClip(clipData);

                        Toast.makeText(context, context.getResources().getString(R.string.no_email_notice) + " " , Toast.LENGTH_LONG).show();
                    }

                    // Counts as success even when only the clipboard fallback ran.
                    is_succ = true;
                    dialog.dismiss();
                }
            }, 300);

    }


    /**
     * Sends mail without a uid, nickname or extra text.
     */
    public void send_mail(final Activity context){
        send_mail(context, "", "", "");
    }


    /**
     * Builds the same mail as the dialog path, but takes uid, nickname and extra text from the
     * parameters, which shadow the fields; cp_msg and callback are still read from the instance.
     * It touches neither is_succ nor any dialog.
     */
    public void send_mail(final Activity context, final String uid,
                          final String email_nickname, final String email_extramsg){


        try {

            if(!Validate.not_null(RateSDK.get_instance().get_config(), "config")||
                    !Validate.has_packageinfo(context)){
                return;
            }

            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    PackageInfo packageInfo = null;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    String local_country = context.getResources().getConfiguration().locale.getCountry();

                    try {
                        packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.show_callback(new Rate_error("get package manager fail", 1004), new Rate_result(false, 0));
                        }
                    }

                    // Unlike the dialog path, no " UID:" segment follows the subject, so the uid
                    // appears only in brackets after the nickname.
                    String emailSub = "";
                    if (RateSDK.get_instance().get_config().get_emailSubject() != null &&
                            !RateSDK.get_instance().get_config().get_emailSubject().equals("")) {
                        emailSub += RateSDK.get_instance().get_config().get_emailSubject();
                    } else {
                        emailSub += "Feedback";
                    }

                    String emailAddr = "";
                    if (RateSDK.get_instance().get_config().get_emailAddress() != null &&
                            !RateSDK.get_instance().get_config().get_emailAddress().equals("")) {
                        emailAddr += RateSDK.get_instance().get_config().get_emailAddress();
                    } else {
                        emailAddr += "feedback@support.example";
                    }

                    String body = "";
                    if(cp_msg != null && !cp_msg.equals("")){
                        body += cp_msg;
                    }

                    emailSub += " From ";
                    if (email_nickname != null && !email_nickname.equals("")) {
                        emailSub +=  (email_nickname);
                    }
                    if (uid != null && !uid.equals("")) {
                        emailSub += ( "(" + uid + ") ");
                    }

                    emailSub +=  " Android/" + (packageInfo == null? "UnKnown": packageInfo.versionCode);
                    if (email_extramsg != null && !email_extramsg.equals("")) {
                        emailSub += (", " + email_extramsg);
                    }

                    String send_content = "mailto:" + "?subject=" + Uri.encode(emailSub) + "&to=" + Uri.encode(emailAddr) + "&body=" + Uri.encode(
                            "UID: " + uid + "\n"
                            + "Platform: " + "Android" + "\n"
                            + "APP Version: " + (packageInfo == null? "UnKnown": packageInfo.versionCode) + "\n"
                            + "System Version: " + android.os.Build.VERSION.RELEASE + "\n"
                            + "System Info: " + android.os.Build.BRAND + " " + android.os.Build.MODEL + "\n"
                            + " " + "\n" + body + "\n"
                            + " " + "\n" + " " + "\n");

                    intent.setData(Uri.parse(send_content));

                    if (Validate.has_intent_response(context, intent)) {
                        context.startActivity(intent);
                    } else {
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText("simple text", emailAddr);
                        clipboard.setPrimaryClip(clipData);

                        Toast.makeText(context, context.getResources().getString(R.string.no_email_notice) + " " , Toast.LENGTH_LONG).show();
                    }

                }
            });

        }catch (Exception e){
            // Exceptions from the checks or the posting are logged here; those thrown inside the
            // task are caught only when runOnUiThread ran it immediately.
            e.printStackTrace();
        }

    }


}
