/*
 * Routes analytics calls to one of two SDKs. AnalysisSdk (outer) is used when NetworkState reports
 * it ready and available, and BaseAnalysis (inner) is used otherwise. Most getters follow the same
 * pattern: pick the SDK, catch any Throwable, and return "" instead of null or a failure. The
 * static initialized flag lets only the first successful init set up an SDK; later calls report
 * code 1 through the callback. Identifiers and keys therefore come from whichever SDK init set up.
 */
package sdk.analysis.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.peldetro.common.adsdk.strings.IdentityCache;
import com.peldetro.common.tool.SdkLog;
import com.peldetro.common.tool.analysis.AnalysisSdk;
import com.peldetro.common.tool.analysis.BaseAnalysis;
import com.peldetro.common.tool.http.Hosts;

import java.util.Map;

public class AnalysisBridge {
  /**
   * Set to true only when an SDK init has run, and never reset.
   */
  private static boolean initialized = false;
  
  public static void init(final Context context, String outerAppId, String outerAppKey, ResultCallback callback) {
    // The application context is used, so the SDK does not hold on to an activity passed in as
    // context.
    Context applicationContext = context.getApplicationContext();
    if (NetworkState.isOuterAnalysisReady()) {
      Log.i(SdkLog.tag, "has outer analysis sdk");
      // An empty app id or key skips both init paths, invokes no callback and leaves initialized
      // false.
      if (!initialized && !TextUtils.isEmpty(outerAppId) && !TextUtils.isEmpty(outerAppKey)) {
        if (NetworkState.isOuterSdkAvailable()) {
          AnalysisSdk.initAnalysis(applicationContext, outerAppId, outerAppKey);
          initialized = true;
          if (null != callback) {
            // Example: the first call with ("a","b") reports (0, "outer:a,b"); a repeat call falls
            // through and reports (1, "inited:a,b").
            callback.onResult(0, "outer:" + outerAppId + "," + outerAppKey);
          }
          Log.i(SdkLog.tag, IdentityCache.outerInitedTag + initialized);
        }
        // This return also happens when the outer SDK is unavailable; in that case there is no
        // init and no callback, and the final log line below is skipped.
        return;
      }
    } else {
      Log.i(SdkLog.tag, "no outer analysis sdk");
    }
    if (!initialized) {
      if (!TextUtils.isEmpty(outerAppId) && !TextUtils.isEmpty(outerAppKey)) {
        // The inner SDK gets Hosts.useTestHost, so the host it uses depends on that flag at init
        // time.
        com.peldetro.common.tool.analysis.BaseAnalysis.initAnalysis(applicationContext, outerAppId, outerAppKey, Hosts.useTestHost);
        initialized = true;
        if (null != callback) {
          callback.onResult(0, "inner foreign:" + outerAppId + "," + outerAppKey);
        }
      }
    } else {
      if (null != callback) {
        callback.onResult(1, "inited:" + outerAppId + "," + outerAppKey);
      }
    }
    Log.i(SdkLog.tag, IdentityCache.innerInitedTag + initialized);
  }
  
  /**
   * The context is ignored; this returns getCustomerId(), the active SDK's customer id or "".
   */
  public static String getAnalysisId(Context context) {
    return getCustomerId();
  }
  
  /**
   * Unlike the other getters, a null identifier from the SDK is returned as null, not replaced
   * with "".
   */
  public static String fetchAnalysisId(Context context) {
    String analysisId = "";
    try {
      if (NetworkState.isOuterAnalysisReady()) {
        if (NetworkState.isOuterSdkAvailable()) {
          analysisId = AnalysisSdk.getOpenIdentifier(context);
        }
      } else if (NetworkState.isInnerAnalysisSdk()) {
        analysisId = BaseAnalysis.getOpenIdentifier(context);
      }
    } catch (Throwable t) {
      t.printStackTrace();
    }
    return analysisId;
  }
  
  /**
   * Gives the same value as getCustomerId, but prints any Throwable's stack trace instead of
   * ignoring it.
   */
  public static String getAnalysisIdOrEmpty() {
    String analysisId = "";
    try {
      if (NetworkState.isOuterAnalysisReady()) {
        if (NetworkState.isOuterSdkAvailable()) {
          analysisId = AnalysisSdk.getCustomerId();
        }
      } else if (NetworkState.isInnerAnalysisSdk()) {
        analysisId = BaseAnalysis.getCustomerId();
      }
      if (null == analysisId) {
        analysisId = "";
      }
    } catch (Throwable t) {
      t.printStackTrace();
    }
    return analysisId;
  }
  
  /**
   * The customer id of the active SDK; no id, any error, or neither branch applying, yields "".
   */
  public static String getCustomerId() {
    String customerId = "";
    try {
      if (NetworkState.isOuterAnalysisReady()) {
        if (NetworkState.isOuterSdkAvailable()) {
          customerId = AnalysisSdk.getCustomerId();
        }
      } else if (NetworkState.isInnerAnalysisSdk()) {
        customerId = BaseAnalysis.getCustomerId();
      }
    } catch (Throwable t) {
    }
    return customerId == null ? "" : customerId;
  }
  
  public static String getDeviceToken(Context context) {
    String token = "";
    try {
      if (NetworkState.isOuterAnalysisReady() ) {
        if (NetworkState.isOuterSdkAvailable()) {
          token = AnalysisSdk.getDeviceToken(context);
        }
      } else if (NetworkState.isInnerAnalysisSdk()) {
        token = BaseAnalysis.getDeviceToken(context);
      }
      if (null == token) {
        token = "";
      }
    } catch (Throwable t) {
      t.printStackTrace();
    }
    return token;
  }
  
  /**
   * Passing false only writes a log line; the SDK's debug mode is not turned off.
   */
  public static void setDebugMode(boolean debug) {
    if (debug) {
      Log.i(SdkLog.tag, "inner analysis sdk, enable debug mode");
      try {
        if (NetworkState.isOuterAnalysisReady()) {
          if (NetworkState.isOuterSdkAvailable()) {
            AnalysisSdk.setDebugMode(true);
          }
        } else if (NetworkState.isInnerAnalysisSdk()) {
          BaseAnalysis.setDebugMode(true);
        }
      } catch (Throwable t) {
        t.printStackTrace();
      }
    } else {
      Log.i(SdkLog.tag, "inner analysis sdk, disable debug mode");
    }
  }
  
  public static void disableAccessPrivacy() {
    try {
      if (NetworkState.isOuterAnalysisReady()) {
        if (NetworkState.isOuterSdkAvailable()) {
          AnalysisSdk.disableAccessPrivacy();
        }
      } else if (NetworkState.isInnerAnalysisSdk()) {
        BaseAnalysis.disableAccessPrivacy();
      }
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }
  
  public static String getAnalysisKey(Context context) {
    String key = "";
    try {
      if (NetworkState.isOuterAnalysisReady() ) {
        if (NetworkState.isOuterSdkAvailable()) {
          key = AnalysisSdk.getAnalysisKey(context);
        }
      } else if (NetworkState.isInnerAnalysisSdk()) {
        key = BaseAnalysis.getAnalysisKey(context);
      }
      if (null == key) {
        key = "";
      }
    } catch (Throwable t) {
      t.printStackTrace();
    }
    return key;
  }
  
  /**
   * There is no try/catch here, so any exception from the SDK reaches the caller, unlike the
   * getters above.
   */
  public static void logEvent(Context context, String event, Map<String, String> params) {
    if (NetworkState.isOuterAnalysisReady()) {
      if (NetworkState.isOuterSdkAvailable()) {
        AnalysisSdk.logEvent(event, params);
      }
    } else if (NetworkState.isInnerAnalysisSdk()) {
      BaseAnalysis.logEvent(event, params);
    }
  }
  
  /**
   * init reports errCode 0 for a new initialisation and 1 when already initialised. The message
   * carries the app id and key.
   */
  public interface ResultCallback {
    void onResult(int errCode, String errMsg);
  }
}
