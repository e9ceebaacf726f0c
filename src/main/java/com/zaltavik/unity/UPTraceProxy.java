/*
 * Static bridge that Unity calls to reach the analytics, login, log-report and duration-report
 * libraries, mostly by forwarding its arguments. Unity sends key/value data as a JSON string whose
 * "array" holds {"k","v"} objects, and convertJsonToMap turns that into a HashMap before
 * forwarding. Results go back to Unity through a message method found by reflection:
 * ensureActivity resolves the Activity and that method, and initTrace stores the game object and
 * method names that the callback passes to it. initTrace should therefore run before
 * getConversionData, so that its listener has names to send with.
 */
package com.zaltavik.unity;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.zaltavik.account.ALYLogin;
import com.zaltavik.analysis.basicdata.conversion.AFConversionDataResultListener;
import com.zaltavik.analysis.strings.LazyStringCache;
import com.zaltavik.duration.DurationReport;
import com.zaltavik.sdk.ALYAnalysis;
import com.zaltavik.zflog.ZFLogReport;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Unity 跟踪分析代理类，为Unity应用提供跟踪功能支持
 */
public class UPTraceProxy extends UnityProxyBase {

	/**
	 * Name of the Unity game object set by initTrace; passed as the first argument to the message
	 * method and null until initTrace runs.
	 */
	private static String unityObjectName = null;

	/**
	 * Name of the receiving method on that game object, set by initTrace and passed as the second
	 * argument.
	 */
	private static String unityMethodName = null;

	/**
	 * Event name sent back to Unity when conversion data is fetched successfully.
	 */
	public static final String conversionSuccessCallback = "AF_OnConversionDataSuccess";

	/**
	 * Event name sent back to Unity when fetching conversion data fails.
	 */
	public static final String conversionFailCallback = "AF_OnConversionDataFail";

	/**
	 * Found by findActivityByReflection; while it is null, callbacks to Unity are skipped and
	 * ensureActivity retries the lookup.
	 */
	private static Method messageMethod = null;

	/**
	 * Object the message method is invoked on; it is set in the same step as messageMethod.
	 */
	private static Object messageTarget = null;

	/**
	 * Shared callback used by getConversionData's listener: it wraps the event name and data in a
	 * JSON object under LazyStringCache.KEY_EVENT and KEY_DATA, leaves out the extra argument, and
	 * invokes the message method with the stored object and method names.
	 */
	private static TraceCallback traceCallback = new TraceCallback() {

		@Override
		public void sendTraceData(String eventName, String data, String extra) {
			if (messageMethod != null) {
				try {
					JSONObject json = new JSONObject();
					json.put(LazyStringCache.KEY_EVENT, eventName);
					json.put(LazyStringCache.KEY_DATA, data);
					String dataStr = json.toString();
					// Errors from the reflective call, including ones thrown on the receiving
					// side, are caught and only printed, so a failed callback does not propagate
					// to the caller.
					messageMethod.invoke(messageTarget, unityObjectName, unityMethodName, dataStr);
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}
	};

	/**
	 * Stores the Unity names first so later callbacks can use them, then resolves the Activity and
	 * message method; the analytics SDK is initialised only when an Activity was found, otherwise
	 * only a failure line is logged.
	 */
	public static void initTrace(String gameObjectName, String methodName, String appId, String appSecret,
			int dataCenterId) {
		setUnityObjectName(gameObjectName);
		setUnityMethodName(methodName);
		ensureActivity(); // 需要获取到activity
		if (getActivity() != null) {
			ALYAnalysis.initWithZone(getActivity(), appId, appSecret, dataCenterId);
			Log.i(TAG, "---- unity iniAndroidSDK(" + appId + "," + (dataCenterId) + ") Susscess-----");
		} else {
			Log.i(TAG, "---- unity iniAndroidSDK(" + appId + "," + (dataCenterId) + ") Fail-----");
		}
	}

	public static void logMap(String eventName, String jsonStr) {
		// An empty string, unparseable JSON or a missing or empty "array" produces no map, and
		// then no event is logged at all.
		if (!TextUtils.isEmpty(jsonStr)) {
			try {
				HashMap<String, String> params = convertJsonToMap(jsonStr);
				if (params != null) {
					ALYAnalysis.log(eventName, params);
				}
			} catch (Exception e) {
			}

		}
	}

	/**
	 * Reads the top-level "array" and turns each element's "k" and "v" into a map entry; pairs
	 * with an empty key or value are skipped and a repeated key keeps the later value. For example
	 * {"array":[{"k":"a","v":"1"},{"k":"","v":"2"},{"k":"a","v":"3"}]} gives {a=3}. Returns null
	 * for empty input, invalid JSON, a missing or empty array, or an element that is not an
	 * object.
	 */
	public static HashMap<String, String> convertJsonToMap(String jsonStr) {
		if (!TextUtils.isEmpty(jsonStr)) {
			try {
				JSONObject jsonObject = new JSONObject(jsonStr);
				JSONArray array = jsonObject.optJSONArray("array");
				if (array != null && array.length() > 0) {
					HashMap params = new HashMap();

					for (int i = 0; i < array.length(); i++) {
						JSONObject json = array.getJSONObject(i);
						String key = json.optString("k");
						String value = json.optString("v");
						if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
							params.put(key, value);
						}
					}
					return params;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Same parsing as convertJsonToMap, but typed with Object values; the stored values are still
	 * the strings read by optString.
	 */
	public static HashMap<String, Object> jsonToMap(String jsonStr) {
		if (!TextUtils.isEmpty(jsonStr)) {
			try {
				JSONObject jsonObject = new JSONObject(jsonStr);
				JSONArray array = jsonObject.optJSONArray("array");
				if (array != null && array.length() > 0) {
					HashMap params = new HashMap();

					for (int i = 0; i < array.length(); i++) {
						JSONObject json = array.getJSONObject(i);
						String key = json.optString("k");
						String value = json.optString("v");
						if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
							params.put(key, value);
						}
					}
					return params;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public static void logString(String eventName, String value) {
		ALYAnalysis.log(eventName, value);
	}

	/**
	 * 记录事件
	 * 
	 * @param keyName
	 *            事件名称
	 */
	public static void logKey(String keyName) {
		ALYAnalysis.log(keyName);
	}

	/**
	 * log 一次事件记录
	 * 
	 * @param keyName
	 *            事件名称
	 */
	public static void countKey(String keyName) {
		ALYAnalysis.count(keyName);
	}

	/**
	 * 强制不使用隐私数据获取设备信息
	 */
	public static void disableAccessPrivacyInformation() {
		ALYAnalysis.disableAccessPrivacyInformation();
	}

	/**
	 * 设置用于跟踪的用户id，可用于识别不同的用户
	 * 
	 * @param customId
	 *            用户id
	 */
	public static void setCustomerId(String customId) {
		ALYAnalysis.setCustomerId(customId);
	}

	/**
	 * 获取设置的用户Id,未有设置返回空字符串
	 */
	public static String getCustomerId() {
		return ALYAnalysis.getCustomerId();
	}

	/**
	 * 获取设备openId
	 * 
	 * @return openId
	 */
	public static String getOpenId() {
		Activity activity = getActivity();
		if (activity == null) {
			// activity 为null时，试图通过遍历活动状态栈的方式获取当前的Activity
			ensureActivity();
			activity = getActivity();
			if (activity == null) {
				Log.i(TAG, "Fail to Call getOpenId(), because of the activity object is not got.");
				// An empty string, not null, tells the caller that no Activity could be found.
				return "";
			}
		}
		return ALYAnalysis.getOpenId(activity.getApplicationContext());
	}

	/**
	 * 获取已登录userId
	 * 
	 * @return userId
	 */
	public static String getUserId() {
		// The Activity is only checked here, not passed on; without it the method returns "" and
		// the SDK is not asked.
		if (getActivity() == null) {
			// activity 为null时，试图通过遍历活动状态栈的方式获取当前的Activity
			ensureActivity();
			if (getActivity() == null) {
				Log.i(TAG, "Fail to Call getUserId(), because of the activity object is not got.");
				return "";
			}
		}
		return ALYAnalysis.getUserId();
	}

	/**
	 * 统计用户行为
	 * 
	 * @param moduleName
	 *            模块名称
	 * @param position
	 *            点击位置
	 * @param typeName
	 *            事件类型
	 * @param content
	 *            事件内容
	 */
	public static void logReportWithServer(String moduleName, String position, String typeName, String content) {
		ZFLogReport.logReportWithServer(moduleName, position, typeName, content);
	}

	/**
	 * 统计用户行为
	 * 
	 * @param moduleName
	 *            模块名称
	 * @param position
	 *            点击位置
	 * @param typeName
	 *            事件类型
	 * @param content
	 *            事件内容
	 * @param extraJsonStr
	 *            扩展点物据
	 */
	public static void logReportWithServerAndExtraJson(String moduleName, String position, String typeName,
			String content, String extraJsonStr) {
		// convertJsonToMap returns null for empty or invalid extra JSON, so the report may receive
		// a null map.
		ZFLogReport.logReportWithServerAndExtraMap(moduleName, position, typeName, content,
				convertJsonToMap(extraJsonStr));
	}

	/**
	 * 本地统计
	 * 
	 * @param moduleName
	 *            模块名称
	 * @param position
	 *            点击位置
	 * @param typeName
	 *            事件类型
	 */
	public static void logReport(String moduleName, String position, String typeName) {
		ZFLogReport.logReport(moduleName, position, typeName);
	}

	/**
	 * 本地统计
	 * 
	 * @param moduleName
	 *            模块名称
	 * @param position
	 *            点击位置
	 * @param typeName
	 *            事件类型
	 * @param extraJsonStr
	 *            扩张字串
	 */
	public static void logReportWithExtraJson(String moduleName, String position, String typeName, String extraJsonStr) {
		// As in logReportWithServerAndExtraJson, empty or invalid extra JSON reaches the report as
		// a null map.
		ZFLogReport.logReportWithExtraMap(moduleName, position, typeName, convertJsonToMap(extraJsonStr));
	}

	/**
	 * 游客登录
	 * 
	 * @param account
	 *            游戏角色id
	 */
	public static void guestLogin(String account) {
		ALYLogin.guestLogin(account);
	}

	/**
	 * 综合账号登录
	 * 
	 * @param account
	 *            第三方登录账号(facebook等，若无，直接传id)
	 * @param id
	 *            游戏角色id
	 * @param sign
	 *            登录类型
	 */
	public static void commonLogin(String account, String id, String sign) {
		// Arguments go to ALYLogin.commonLogin in the order sign, id, account, the reverse of this
		// method's parameter order.
		ALYLogin.commonLogin(sign, id, account);
	}

	/**
	 * 华为免验证登录
	 * 
	 * @param openId
	 *            华为openId
	 * @param playerId
	 *            游戏角色id
	 * @param displayName
	 *            华为姓名
	 * @param sign
	 *            登录类型
	 */
	public static void huaWeiLoginNonAuth(String openId, String playerId, String displayName, String sign) {
		ALYLogin.huaWeiLoginNonAuth(openId, playerId, displayName, sign);
	}

	/**
	 * 华为标准授权过程登录
	 * 
	 * @param authCode
	 *            授权码
	 * @param playerId
	 *            游戏角色id
	 * @param displayName
	 *            华为姓名
	 * @param ageRange
	 *            年龄段
	 * @param accessToken
	 *            token
	 * @param sign
	 *            登录类型
	 */
	public static void huaWeiLogin(String authCode, String playerId, String displayName, String ageRange,
			String accessToken, String openId, String unionId, String sign) {
		ALYLogin.huaWeiLogin(authCode, playerId, displayName, ageRange, accessToken, openId, unionId, sign);
	}

	/**
	 * facebook登录统计
	 * 
	 * @param account
	 *            游戏角色id
	 */
	public static void facebookLogin(String account, String uid, String sign) {
		ALYLogin.facebookLogin(account, uid, sign);
	}

	/**
	 * 初始化
	 * 
	 * @param serverIp
	 *            统计服务器ip
	 * @param serverDir
	 *            统计服务器域名
	 * @param gameId
	 *            游戏id
	 * @param channelId
	 *            渠道id
	 */
	public static void initReport(String serverIp, String serverDir, String gameId, String channelId) {
		DurationReport.initReport(serverIp, serverDir, gameId, channelId);
	}

	/**
	 * app切换到后台
	 */
	public static void onAppPause() {
		DurationReport.onAppPause();
	}

	/**
	 * app切换到前台
	 */
	public static void onAppResume() {
		DurationReport.onAppResume();
	}

	/**
	 * twitter登录
	 * 
	 * @param account
	 *            游戏角色ID
	 * @param uid
	 *            游戏账号ID
	 * @param token
	 *            登录token
	 * @param secret
	 *            登录秘钥
	 */
	public static void twitterLogin(String account, String uid, String token, String secret) {
		// uid is converted to a long: "123" gives 123, while an empty, non-numeric or out-of-range
		// value such as "abc" or "99999999999999999999" leaves 0.
		long longUid = 0L;
		if (!TextUtils.isEmpty(uid)) {
			try {
				longUid = Long.parseLong(uid);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}

		ALYLogin.twitterLogin(account, longUid, token, secret);
	}

	/**
	 * 门户游戏登录
	 * 
	 * @param account
	 *            游戏账号
	 * @param appChannel
	 *            登录门户渠道
	 */
	public static void portalLogin(String account, String appChannel) {
		ALYLogin.portalLogin(account, appChannel);
	}

	/**
	 * Tries the reflective lookup first, and again while the message method is unknown, because
	 * it also resolves the message method. The running-Activity scan only fills in the Activity.
	 */
	private static void ensureActivity() {
		if (getActivity() == null || getMessageMethod() == null) {
			findActivityByReflection();
		}
		// setActivity ignores null, so when this scan also fails the Activity stays unset.
		if (getActivity() == null) {
			// 流程走到这，尝试通过遍历的方式获取当前的Activity
			setActivity(getCurrentActivity());
		}
	}

	/**
	 * 通过反射的方式，获取Unity当前运行的Activity
	 */

	private static void findActivityByReflection() {
		try {
			// Any step below can throw (class or field missing, a non-static field read with a
			// null receiver, a failed cast); any Throwable ends the whole lookup and is only
			// printed, leaving whatever was already stored.
			Class targetClass = Class.forName(LazyStringCache.TARGET_CLASS_NAME);
			if (targetClass != null) {
				Field fld = targetClass.getDeclaredField(LazyStringCache.TARGET_ACTIVITY_FIELD); // 获取静态变量
				fld.setAccessible(true); // 设置可访问
				Object currActivity = fld.get(null); // 获取给定静态变量的值
				if ((currActivity != null) && (currActivity instanceof Activity)) { // 若Activity存在，则直接使用
					setActivity((Activity) currActivity);
				} else {
					// 若Activity不存在，则遍历字段，进而获取
					Field[] flds = targetClass.getDeclaredFields();
					if (flds != null) {
						for (Field tfld : flds) {
							String fieldClassType = tfld.getType().getName();
							// The first static field whose declared type name equals
							// LazyStringCache.ACTIVITY_TYPE_NAME is taken; if its value is null,
							// setActivity ignores it.
							if (fieldClassType.equals(LazyStringCache.ACTIVITY_TYPE_NAME)) {
								tfld.setAccessible(true);
								currActivity = tfld.get(null);
								setActivity((Activity) currActivity);
								break;
							}
						}
					}
				}

				// 获取到Activity后，再遍历其字段找到消息对象及其消息方法，用于回调
				currActivity = getActivity();
				if (currActivity != null) {
					Object target = null;
					Class tempClass = currActivity.getClass();

					// Activity 可能为多层继承，所以沿父类逐层查找
					while (tempClass != null) {
						try {
							Field[] tflds = tempClass.getDeclaredFields();
							if (tflds != null) {
								for (Field tfld : tflds) {
									String fieldClassType = tfld.getType().getName();
									if (LazyStringCache.TARGET_CLASS_NAME.equals(fieldClassType)) {
										tfld.setAccessible(true);
										target = tfld.get(currActivity);
										break;
									}
								}
							}
						} catch (Throwable e) {
							e.printStackTrace();
						}
						tempClass = tempClass.getSuperclass();
					}

					// getDeclaredMethods sees only methods declared on the target's own class, not
					// inherited ones; the first one named LazyStringCache.MESSAGE_METHOD_NAME is
					// stored together with the target.
					if (target != null) {
						Method[] uMethods = target.getClass().getDeclaredMethods();
						if (uMethods != null) {
							for (Method m : uMethods) {
								if (m.getName().equals(LazyStringCache.MESSAGE_METHOD_NAME)) {
									m.setAccessible(true);
									setMessageMethod(m);
									setMessageTarget(target);
									break;
								}
							}
						}
					}
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private static void setUnityObjectName(String gameObjectName) {
		unityObjectName = gameObjectName;
	}

	private static String getUnityObjectName() {
		return unityObjectName;
	}

	private static void setUnityMethodName(String methodName) {
		unityMethodName = methodName;
	}

	private static void setMessageTarget(Object obj) {
		messageTarget = obj;
	}

	private static Object getMessageTarget() {
		return messageTarget;
	}

	private static void setMessageMethod(Method method) {
		messageMethod = method;
	}

	private static Method getMessageMethod() {
		return messageMethod;
	}

	/**
	 * Builds the same message as traceCallback but also adds the extra argument under
	 * LazyStringCache.KEY_EXTRA; nothing is sent while the message method is unresolved.
	 */
	private void sendTraceData(String eventName, String data, String extra) {
		Method sendMethod = getMessageMethod();
		if (sendMethod != null) {
			try {
				JSONObject json = new JSONObject();
				json.put(LazyStringCache.KEY_EVENT, eventName);
				json.put(LazyStringCache.KEY_DATA, data);
				json.put(LazyStringCache.KEY_EXTRA, extra);
				String dataStr = json.toString();
				sendMethod.invoke(getMessageTarget(), unityObjectName, unityMethodName, dataStr);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取Conversion数据
	 */
	public static void getConversionData(String params) {
		// Resolves the Activity and message method first; without an Activity no request is made
		// and no callback is ever sent.
		ensureActivity();
		if (getActivity() == null) {
			return;
		}
		if (!TextUtils.isEmpty(params)) {
			try {
				jsonToMap(params);
			} catch (Exception e) {
			}
		}
		// The raw params string is forwarded; each outcome becomes a callback with the matching
		// event name and an empty extra, which traceCallback does not send.
		ALYAnalysis.getConversionData(params, new AFConversionDataResultListener() {
			@Override
			public void onSuccess(String s) {
				traceCallback.sendTraceData(UPTraceProxy.conversionSuccessCallback, s, "");
			}

			@Override
			public void onFail(String s) {
				traceCallback.sendTraceData(UPTraceProxy.conversionFailCallback, s, "");
			}
		});
	}
}
