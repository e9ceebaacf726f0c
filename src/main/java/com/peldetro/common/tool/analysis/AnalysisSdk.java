/*
 * Each method makes a single call into the ALYAnalysis library with arguments and results
 * unchanged; only getAnalysisKey reads from that library's DeviceInfo utility instead.
 */
package com.peldetro.common.tool.analysis;

import android.content.Context;

import com.zaltavik.sdk.ALYAnalysis;

import java.util.Map;

/**
 * Same surface as BaseAnalysis, backed by ALYAnalysis; BaseAnalysis goes through it.
 */
public class AnalysisSdk {

	/**
	 * Only context, appKey and channel reach ALYAnalysis.init; there is no host parameter.
	 */
	public static void initAnalysis(Context context, String appKey,
			String channel) {
		ALYAnalysis.init(context, appKey, channel);
	}

	public static String getCustomerId(){
		return ALYAnalysis.getCustomerId();
	}

	public static String getUserId() {
		return ALYAnalysis.getUserId();
	}

	public static void setDebugMode(boolean enable) {
		ALYAnalysis.enalbeDebugMode(enable);
	}

	public static String getDeviceToken(Context context) {
		// The device token comes from ALYAnalysis.getDid; below, getAnalysisId maps to getAid and
		// getOpenIdentifier maps to getOpenId.
		return ALYAnalysis.getDid(context);
	}

	public static String getAnalysisId(Context context) {
		return ALYAnalysis.getAid(context);
	}

	public static void disableAccessPrivacy() {
		ALYAnalysis.disableAccessPrivacyInformation();
	}

	public static void logEvent(String actionName, Map<String, String> params) {
		ALYAnalysis.log(actionName, params);
	}

	/** The app key that the analytics SDK was started with. */
	public static String getAnalysisKey(Context context) {
		// Resolves the key from the context through the library's DeviceInfo, not through
		// ALYAnalysis.
		return com.zaltavik.analysis.utils.DeviceInfo.getAppKey(context);
	}

	public static String getOpenIdentifier(Context context) {
		return ALYAnalysis.getOpenId(context);
	}

}
