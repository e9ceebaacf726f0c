/*
 * Central controller of an analytics SDK, shared through a lazily built singleton. start() sets up
 * a worker HandlerThread, opens a per-app database, listens to the events table and marks the
 * controller initialized, then posts refreshValues to the worker thread. refreshValues resets row
 * send state, reconciles the privacy flag and customer id with preferences, fills AnalysisState,
 * requests the user id and config, and replays events buffered before initialization. enqueueEvent
 * buffers events in memory until initialized is set and afterwards turns each one into an insert
 * order on the database channel. Table changes and a newly set user id prompt the DbEventQueue to
 * submit.
 */
package com.zaltavik.analysis.controller;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.zaltavik.analysis.basicdata.AnalysisDataManager;
import com.zaltavik.analysis.basicdata.conversion.AFConversionDataResultListener;
import com.zaltavik.analysis.connectivity.NetworkMonitor;
import com.zaltavik.analysis.db.DbConstants;
import com.zaltavik.analysis.db.channel.DbChannel;
import com.zaltavik.analysis.db.channel.DbChannelImpl;
import com.zaltavik.analysis.db.order.DbOrder;
import com.zaltavik.analysis.db.order.DbOrderCallback;
import com.zaltavik.analysis.db.order.DbOrders;
import com.zaltavik.analysis.db.order.DbOrderType;
import com.zaltavik.analysis.db.helper.TableListener;
import com.zaltavik.analysis.event.EventRecord;
import com.zaltavik.analysis.event.EventSqlHelper;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.sdk.api.AnalysisApi;
import com.zaltavik.analysis.sdk.api.GetUerIdListener;
import com.zaltavik.analysis.sdk.api.InitCallback;
import com.zaltavik.analysis.session.EventSink;
import com.zaltavik.analysis.session.SessionCallback;
import com.zaltavik.analysis.session.queue.db.DbEventQueue;
import com.zaltavik.analysis.strings.LazyStringCache;
import com.zaltavik.analysis.utils.ALYSDCardUtil;
import com.zaltavik.analysis.utils.AlyLog;
import com.zaltavik.analysis.utils.DeviceInfo;
import com.zaltavik.analysis.utils.JsonMapUtil;
import com.zaltavik.analysis.utils.prefs.PrefsStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * As SessionCallback it answers the DbEventQueue's questions about network state and user id and
 * runs its database work; as TableListener it hears changes to the events table.
 */
public class AnalysisController implements SessionCallback, TableListener {

  /**
   * Checked with ">", so trimming starts only once the buffer already holds 513 events.
   */
  private static final int MAX_PENDING_EVENTS = 512;

  /**
   * volatile so the double-checked locking in getInstance never hands out a partly built
   * controller.
   */
  private static volatile AnalysisController instance;

  /**
   * Created eagerly, so getState never returns null from this class.
   */
  private AnalysisState state = new AnalysisState();

  private DbChannel dbManager;

  private Context mContext;

  private EventSink reportScheduler;

  private InitCallback initListener;

  private Handler handler;

  /**
   * volatile because start sets it on the caller's thread while enqueueEvent and shouldRefresh may
   * read it on other threads.
   */
  private volatile boolean initialized;

  /**
   * Value given through setCustomerId; when it is non-empty and differs from the stored one,
   * refreshValues writes it over the stored value.
   */
  private String customerId;

  /**
   * Nothing in this class sets it back to false, so once disabled it stays disabled.
   */
  private boolean privacyDisabled;

  /** Events received before initialization. Oldest events are discarded when the queue is full. */
  private Vector<EventRecord> pendingEvents;

  /**
   * Opens nothing: start() must run before any event reaches the database.
   */
  public AnalysisController() {
    dbManager = new DbChannelImpl();
    reportScheduler = new DbEventQueue();
    pendingEvents = new Vector<EventRecord>(10);
  }

  /**
   * Returns the shared controller, constructed once under the lock.
   */
  public static AnalysisController getInstance() {
    if (instance == null) {
      synchronized (AnalysisController.class) {
        if (instance == null) {
          instance = new AnalysisController();
        }
      }
    }
    return instance;
  }


  /**
   * Every later prefs, file and device call uses the application context stored here; any failure
   * is swallowed, leaving handler or mContext null.
   */
  private void setupContext(Context context) {
    try {
      mContext = context.getApplicationContext();
      // worker thread
      HandlerThread thread = new HandlerThread("analysis_controller");
      thread.start();
      handler = new Handler(thread.getLooper());

      // controller receives refresh requests from reportScheduler
      reportScheduler.setCallback(this);
      if (!PrefsStore.isReady()) {
        PrefsStore.init(mContext);
      }

    } catch (Throwable t) {
      //quash
    }
  }

  public AnalysisState getState() {
    return this.state;
  }

  /**
   * A no-op after a successful start; if something throws before initialized is set, the flag
   * stays false and a later call runs start again.
   */
  public void start(final Context context, String appKey, final String channel, final boolean loadInternal, final InitCallback initListener) {
    if(this.initialized) {
      return;
    }

    try {
      setupContext(context);
      this.initListener = initListener;
      // Written into a global static, so it affects all SDK code reading ALYSDKConstant.ENABLED,
      // not just this controller.
      ALYSDKConstant.ENABLED = loadInternal;
      state.channel = channel;
      state.appKey = appKey;

      // The file name joins a prefix with the app id, so each app id gets its own database file.
      dbManager.init(mContext, LazyStringCache.cachedString084 + DeviceInfo.getAppId(this.mContext) + ".db", DbConstants.DB_VERSION);
      // Listens to the same table that resetSendState updates and EventSqlHelper inserts into.
      dbManager.addTableListener(LazyStringCache.cachedString085, this);
      // Once this is true, enqueueEvent writes straight to the database instead of buffering, so
      // the replay in refreshValues reaches the database too.
      this.initialized = true;

      // Even with a zero delay, refreshValues runs later on the worker thread, after start has
      // returned.
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          try {
            refreshValues(AnalysisController.this.initListener);
          } catch (Throwable t) {
            //quash
          }
        }
      }, 0);
    } catch (Throwable t) {
      //quash
    }

  }


  /**
   * Turns debug logging on when a marker file named by cachedString213 exists in the external data
   * path; skipped once debugLog is true and never turns it off.
   */
  private void checkExternalDataDir() {
    if(!ALYSDKConstant.debugLog) {
      try {
        String dataDir = ALYSDCardUtil.getExternalSDPath(this.mContext);
        AlyLog.info("xxx ==> dataDir: " + dataDir);
        if(!TextUtils.isEmpty(dataDir)) {
          File file = new File(dataDir);
          if(file.exists()) {
            ALYSDKConstant.debugLog = new File(file, LazyStringCache.cachedString213).exists();
            AlyLog.info("xxx ==> dataDir exist: " + ALYSDKConstant.debugLog);
          } else {
            AlyLog.info("xxx ==> dataDir path not exist ");
          }

        }

      } catch (Throwable t) {
        t.printStackTrace();
      }
    }
  }

  /**
   * Runs on the worker thread. The reset order is enqueued on the database channel before the
   * queue is asked to submit.
   */
  private void refreshValues(InitCallback initListener) {
    // A failed string load is only logged; the refresh carries on with whatever values are
    // present.
    if (!LazyStringCache.ensureStringsLoaded()) {
      AlyLog.info("freshValues failed, exist empty values.");
    }
    checkExternalDataDir();
    resetSendState();

    if (!NetworkMonitor.getInstance().isRegistered()) {
      NetworkMonitor.getInstance().register(this.mContext);
    }

    // Example: disableAccessPrivacyInformation before start leaves the field true, so the else
    // branch stores 1; otherwise the field takes whatever preference says, true only when the
    // stored int is 1.
    if(!this.privacyDisabled) {
      this.privacyDisabled = PrefsStore.getInt(LazyStringCache.cachedString058) == 1;
    }else {
      // 如果privacyDisabled=true，保存该状态，方式接下来init时状态被重置
      PrefsStore.putInt(LazyStringCache.cachedString058, 1);
    }
    this.state.privacyDisabled = this.privacyDisabled;


    // Example: stored "A", field empty gives field "A"; stored "A", field "B" rewrites the
    // preference to "B"; nothing stored, field "B" saves "B"; both empty leaves the state empty.
    String customerid = PrefsStore.getString(LazyStringCache.cachedString055);
    if(!TextUtils.isEmpty(customerid)) {
      if (TextUtils.isEmpty(this.customerId) || customerid.equals(this.customerId)) {
        this.customerId = customerid;
      } else {
        // 重新保存
        customerid = this.customerId;
        PrefsStore.putString(LazyStringCache.cachedString055, customerid);
      }
    }else {
      // 没有customer，通过方法设置customerId
      if(!TextUtils.isEmpty(this.customerId)) {
        customerid = this.customerId;
        PrefsStore.putString(LazyStringCache.cachedString055, customerid);
      }
    }
    this.state.customerId = customerid;

    if(ALYSDKConstant.debugLog) {
      AlyLog.info("===> xxx customerid: " + customerid);
      AlyLog.info("===> xxx customerid: " + customerid);
      AlyLog.info("===> xxx disableAccessPrivacyInfo: " + this.privacyDisabled);
      AlyLog.info("===> xxx disableAccessPrivacyInfo: " + this.privacyDisabled);
    }

    state.userId = PrefsStore.getString(LazyStringCache.cachedString050);
    state.packageVersion = DeviceInfo.getVersionCode(this.mContext);
    state.lastRefreshTime = PrefsStore.getLong(LazyStringCache.cachedString062);

    // Any non-empty stored value under this key is replaced by the literal "_CI"; an empty value
    // is left alone.
    if (!TextUtils.isEmpty(PrefsStore.getString(LazyStringCache.cachedString059))) {
      PrefsStore.save(LazyStringCache.cachedString059, "_CI");
    }

    //controller is set as callback
    reportScheduler.submitEvent();


    // The requester is created here or in requestConversion; setCustomerId uses it only if one of
    // these already ran.
    if(conversionRequester == null) {
      conversionRequester = new AnalysisDataManager();
    }
    // With no user id one is requested. Otherwise up to three tries while the device id is empty:
    // counter 0 requests and stores 1, and so on; at 3 nothing happens. A non-empty device id sets
    // the counter straight to 3.
    if(TextUtils.isEmpty(state.userId)) {
      conversionRequester.requestUserId();
    } else {
      int times = PrefsStore.getInt(LazyStringCache.cachedString054);
      if (times < 3) {
        String gaId = DeviceInfo.getDeviceId(mContext);
        if (TextUtils.isEmpty(gaId)) {
          conversionRequester.requestUserId();
          PrefsStore.putInt(LazyStringCache.cachedString054, times + 1);
        } else {
          PrefsStore.putInt(LazyStringCache.cachedString054, 3);
        }
      }
    }

    // The cached config is applied before requestConfig is called, so isEventEnabled has the last
    // saved config in the meantime.
    File datadir = mContext.getFilesDir();
    if (datadir.exists()) {
      File file = new File(datadir, LazyStringCache.cachedString051 + "_" + DeviceInfo.getAppId(this.mContext) + ".txt");
      String config = DeviceInfo.readFile(file);
      if (!TextUtils.isEmpty(config)) {
        saveConfig(config);
      }
    }

    conversionRequester.requestConfig();

    // Only the main process runs the init callback and the session timestamp.
    if(DeviceInfo.isMainProcess(this.mContext)) {
      if (initListener != null) {
        initListener.doBackgroundOnInting(PrefsStore.getString(LazyStringCache.cachedString061), this.state.userId);
      }

      // On the very first run shouldRefresh also stores the current time.
      if(shouldRefresh()) {
        AnalysisApi.logSessionTimestamp();
      }
    }

    // replay events queued before initialization
    if(pendingEvents.size()>0) {
      try {
        // The copy is taken and the buffer cleared before replay; removing from the front keeps
        // the original order, oldest first.
        Vector<EventRecord> grab = new Vector<EventRecord>(pendingEvents);
        pendingEvents.clear();
        for (int i = grab.size(); i > 0; i--) {
          enqueueEvent(grab.remove(0));
        }
      }catch (Exception e) {
      }
    }


  }


  /**
   * An empty id is ignored. Only a changed id is saved, resumes the queue and notifies listeners.
   */
  public void setUserId(String userId) {
    if(TextUtils.isEmpty(userId)) {
      return;
    }
    if(TextUtils.isEmpty(state.userId) || !state.userId.equals(userId)) {
      state.userId = userId;
      PrefsStore.save(LazyStringCache.cachedString050, userId);

      if (!TextUtils.isEmpty(userId)) {
        reportScheduler.resumeIfPending();
        notifyUserIdListeners();
      }
    }

    // Posted on every non-empty call, even when the id did not change, and only after start has
    // set up the handler.
    if(this.initListener != null &&
            (this.initListener.isApkPromotion() ||
                    !TextUtils.isEmpty(PrefsStore.getString(LazyStringCache.cachedString061)))) {
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          if(AnalysisController.this.initListener != null) {
            AnalysisController.this.initListener.doSomethingAfterInit();
          }
        }
      }, 1000);
    }
  }

  /**
   * The field is always replaced; preferences and state change only for a non-empty id that
   * differs, so an empty id leaves the stored one in place.
   */
  public void setCustomerId(String customerId) {
    this.customerId = customerId;

    if(getInstance().getState() != null) {
      // 修改customerid，需要保存到prefs + state
      if(!TextUtils.isEmpty(this.customerId)) {
        String id = getInstance().getState().customerId;
        if(TextUtils.isEmpty(id) || !id.equals(this.customerId)) {
          PrefsStore.putString(LazyStringCache.cachedString055, this.customerId);
          getInstance().getState().customerId = this.customerId;

          if(this.conversionRequester != null) {
            this.conversionRequester.requestUserId();
          }

        }
      }
    }
  }

  /**
   * A non-empty id in the state takes precedence over the field.
   */
  public String getCustomerId() {
    if(getInstance().getState() == null) {
      return this.customerId;
    }
    String id = getInstance().getState().customerId;
    if(TextUtils.isEmpty(id)) {
      return this.customerId;
    }
    return id;
  }

  // 掉用后，关闭敏感数据上报
  public void disableAccessPrivacyInformation() {
    // Saved to preferences at once; refreshValues also saves it again, so the flag survives a
    // later start.
    this.privacyDisabled = true;

    if(getInstance().getState() != null) {
      PrefsStore.putInt(LazyStringCache.cachedString058, 1);
      getInstance().getState().privacyDisabled = true;
    }
  }

  /**
   * Example: a stored time of 0 stores now and returns true. Otherwise it returns true only when
   * the elapsed time exceeds the limit, and it does not store a new time in that case.
   */
  public boolean shouldRefresh() {
    if(this.state == null || !this.initialized) {
      return false;
    }

    if(this.state.lastRefreshTime == 0) {
      updateRefreshTime();
      return true;
    }


      if (System.currentTimeMillis() - this.state.lastRefreshTime > 21595000L) {
        return true;
      }

    return false;
  }

  /**
   * Preferences and state each get their own currentTimeMillis reading, so they can differ by a
   * few milliseconds.
   */
  public void updateRefreshTime() {
    if(this.state != null) {
      PrefsStore.putLong(LazyStringCache.cachedString062, System.currentTimeMillis());
      this.state.lastRefreshTime = System.currentTimeMillis();
    }
  }


  /**
   * Created on first registration and guarded by its own monitor for each add, remove and copy.
   */
  private List<GetUerIdListener> userIdListeners;

  public void unregistGetUserIdListener(GetUerIdListener listener) {
    if(listener == null || this.userIdListeners == null) {
      return;
    }
    synchronized (this.userIdListeners) {
      if (this.userIdListeners.contains(listener)) {
        this.userIdListeners.remove(listener);
      }
    }
  }

  /**
   * Duplicates are ignored. If a user id is already known, the listener is called at once on the
   * caller's thread, outside the lock.
   */
  public void registGetUserIdListener(GetUerIdListener listener) {
    if(listener == null) {
      return;
    }
    if(this.userIdListeners == null) {
      synchronized(this) {
        if(this.userIdListeners == null) {
          this.userIdListeners = new ArrayList<GetUerIdListener>();
        }
      }
    }

    synchronized (this.userIdListeners) {
      if(!this.userIdListeners.contains(listener)) {
        this.userIdListeners.add(listener);
      }
    }

    if(!TextUtils.isEmpty(this.state.userId)) {
      listener.onSuccess(this.state.userId);
    }
  }

  /**
   * Listeners are called on a copy taken under the lock, so they can unregister during the
   * callback; an exception from one listener silently skips the rest.
   */
  private void notifyUserIdListeners() {
    if(this.userIdListeners != null && !TextUtils.isEmpty(this.state.userId)) {
      try {
        ArrayList<GetUerIdListener> listeners = new ArrayList<GetUerIdListener>();
        synchronized (this.userIdListeners) {
          listeners.addAll(this.userIdListeners);
        }
        for (GetUerIdListener listener : listeners) {
          listener.onSuccess(this.state.userId);
        }
      } catch (Exception e) {
      }
    }
  }

  // 检测key是否合法
  private boolean isValidKey(String key){

    // Valid keys have 1 to 128 characters, each from 32 to 126; "buy_item" passes, "köp" fails on
    // ö (246).
    if(TextUtils.isEmpty(key)) {
      return false;
    }

    int length = key.length();
    if(length > 128){
      if(ALYSDKConstant.debugLog) {
        AlyLog.info("the key's length: " + length);
      }
      return false;
    }

    char[] keyArray = key.toCharArray();
    for (char ch : keyArray) {
      if(ch<32 || 127<=ch){
        if(ALYSDKConstant.debugLog) {
          AlyLog.info("the key invalid char: " + ch);
        }
        return false;
      }
    }
    return true;
  }

  /**
   * Defaults to enabled. An event is disabled only when its config entry's status is not "1";
   * optString gives "" for a missing field, so an entry with no status disables the event.
   */
  public boolean isEventEnabled(String key) {
    if(!isValidKey(key)) {
      return false;
    }
    if(this.state != null && this.state.configMap != null) {
      Object obj = this.state.configMap.get(LazyStringCache.cachedString056);
      if(obj != null && obj instanceof Map) {
        Map<String, JSONObject> configMap = (Map<String, JSONObject>)obj;
        if(configMap.containsKey(key)) {
          Object object = configMap.get(key);
          if(object instanceof JSONObject) {
            String status = ((JSONObject)object).optString(LazyStringCache.cachedString083);
            if(status != null) {
              return status.equals("1");
            }
          }
        }
      }
    }
    return true;
  }

  /**
   * The raw text goes to the file before it is parsed, so a parse failure leaves the file written
   * but configMap unchanged.
   */
  public void saveConfig(String config) {
    if(!TextUtils.isEmpty(config) && !"null".equals(config)) {
      try {
        File datadir = mContext.getFilesDir();
        if(!datadir.exists()) {
          datadir.mkdirs();
        }
        File f = new File(datadir, LazyStringCache.cachedString051 + "_" + DeviceInfo.getAppId(this.mContext) + ".txt");
        DeviceInfo.writeFile(config, f);
        JSONObject jsonObject = new JSONObject(config);

        String version = jsonObject.optString(LazyStringCache.cachedString081);
        String evtStatus = jsonObject.optString(LazyStringCache.cachedString082);

        // While configMap is null, isEventEnabled treats every valid key as enabled.
        if(this.state.configMap == null) {
          this.state.configMap = new ConcurrentHashMap<String, Object>();
        }

        Map<String, JSONObject> statusMap = parseConfigMap(evtStatus);

        // Clear and both puts run under one lock, replacing the whole previous config.
        synchronized (state.configMap) {
          this.state.configMap.clear();
          this.state.configMap.put(LazyStringCache.cachedString057, version);
          this.state.configMap.put(LazyStringCache.cachedString056, statusMap);
        }
      }catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Each value must itself parse as a JSON object: {"login":{...}} is kept, while {"login":5} is
   * skipped. A malformed outer string returns whatever was parsed before the error.
   */
  private Map<String, JSONObject> parseConfigMap(String event_status){
    Map<String, JSONObject> config_enable = new ConcurrentHashMap<String, JSONObject>();
    if (TextUtils.isEmpty(event_status)) {
      return config_enable;
    }

    try {
      JSONObject jsonObject = new JSONObject(event_status);
      Iterator iterator = jsonObject.keys();
      String key = null;
      String value = null;
      while (iterator.hasNext()) {
        key = (String) iterator.next();
        value = jsonObject.get(key).toString();
        try {
          config_enable.put(key, new JSONObject(value));
        }catch (JSONException e) {
          e.printStackTrace();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return config_enable;

  }

  public Context getContext() {
    return this.mContext;
  }

  public Handler getHandler() {
    return this.handler;
  }

  /**
   * Every row whose sendState isn't '1' or whose failtime is non-zero is set back to '1' with
   * failtime 0.
   */
  private void resetSendState() {
    // mark every unsent or failed row as sendable again
    DbOrder dbOrder = DbOrders.exec("UPDATE " + LazyStringCache.cachedString085 + " set sendState='1',failtime=0 WHERE sendState!='1' OR failtime!=0", DbOrderType.ALYDBOrderTypeResetSendState);
    enqueueRecord(dbOrder);
  }


  public void enqueueRecord(DbOrder dbOrder) {
    if (dbOrder != null && this.dbManager != null) {
      this.dbManager.enqueue(dbOrder);
    }
  }

  /**
   * Before start sets initialized, events only go into memory and reach the database when
   * refreshValues replays them.
   */
  public void enqueueEvent(EventRecord event) {
    if(event == null) {
      return;
    }

    if(this.dbManager != null && this.initialized) {
      DbOrder request = EventSqlHelper.toInsertRequest(event);
      this.dbManager.enqueue(request);
    } else {
      // not initialized yet: keep the event, dropping the oldest when full
      if(pendingEvents.size() > MAX_PENDING_EVENTS) {
        // Example: at 513 buffered events, seven of the oldest are removed, leaving 506, then the
        // new one is added.
        for(int i = 1; i < 8; i++) {
          pendingEvents.remove(0);
        }
      }
      pendingEvents.add(event);
    }

  }

  /**
   * A separate timer from state.lastRefreshTime, used only to throttle onChanged.
   */
  private long lastRefreshTime;
  @Override
  public void onChanged(String reason) {
    // At most one submit per 12 ms: a change at t=100 submits, at t=105 it is ignored, at t=113 it
    // submits.
    if(lastRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime < 12) {
      return;
    }
    lastRefreshTime = System.currentTimeMillis();
    if (reportScheduler != null) {
      reportScheduler.submitEvent();
    }
  }


  /**
   * The callback is wrapped in a database order, so it runs in the channel's order after earlier
   * enqueued writes.
   */
  @Override
  public void execute(DbOrderCallback callback, Object data) {
    if (this.dbManager != null) {
      DbOrder dbOrder = DbOrders.callVoid(callback, data);
      this.dbManager.enqueue(dbOrder);
    }
  }


  @Override
  public boolean isNetworkConnected() {
    if (this.mContext != null) {
      return DeviceInfo.isNetworkAvailable(this.mContext);
    }

    // With no context yet, the connection is reported as available.
    return true;
  }


  @Override
  public boolean isUserIdReady() {
    return !TextUtils.isEmpty(getState().userId);
  }


  private AnalysisDataManager conversionRequester;

  /**
   * The map is turned into a JSON string; a null or empty map is logged and no request is sent.
   */
  public void requestConversionData(Map<String, Object> attributionData,
          AFConversionDataResultListener listener) {
    if(attributionData == null || attributionData.isEmpty()) {
      AlyLog.error("conversionData should not be null or empty");
      return;
    }
    String param = JsonMapUtil.toJsonString(attributionData);
    this.requestConversion(param, listener);
  }

  private AFConversionDataResultListener conversionListener;
  /**
   * A null listener sends no request at all.
   */
  public void requestConversion(String param, AFConversionDataResultListener listener) {
    if(listener == null) {
      return;
    }
    if(conversionRequester == null) {
      conversionRequester = new AnalysisDataManager();
    }
    conversionRequester.fetchConversionData(param, listener);
  }


}
