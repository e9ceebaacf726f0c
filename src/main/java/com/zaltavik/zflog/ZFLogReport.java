/*
 * Static front door that forwards log reports to the shared LogReporter. Deprecated overloads take
 * a Context and return false when it is null. The newer ones take the Context from
 * AnalysisController and throw IllegalArgumentException when it is null, so analysis must be
 * initialised before calling them. The WithServer variants return true once the call is made and
 * ignore the reporter's result, while the others return LogReporter's boolean.
 */
package com.zaltavik.zflog;

import android.content.Context;

import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.utils.AlyLog;
import com.zaltavik.report.log.LogReporter;

import java.util.HashMap;

public class ZFLogReport {

	/**
	 * Protected, so only this package or subclasses can install the listener on the shared
	 * reporter.
	 */
	protected static void registerListener(ZFReportListener listener) {
		LogReporter.getInstance().setListener(listener);
	}
	
	
	/**
	 * Returns true whenever context is non-null, whatever reportLog does.
	 */
	@Deprecated
	public static boolean logReportWithServer(Context context, String serverEntranceUrl, String gameId, String logTag, String log) {
		if (context == null) {
			if (ALYSDKConstant.debugLog) {
				AlyLog.info("logReportWithServerRequest can't run normally, because the context is null.");
			}
			return false;
		}
		LogReporter.getInstance().reportLog(context, serverEntranceUrl, gameId, logTag, log);
		return true;
	}
	
	@Deprecated
	public static boolean logReport(Context context, String serverEntranceUrl, String gameId, String logTag, String log) {
		if (context == null) {
			if (ALYSDKConstant.debugLog) {
				AlyLog.info("logReportRequest can't run normally, because the context is null.");
			}
			return false;
		}
		// This notice is gated by sDebugLog, while the null-context message above uses debugLog.
		if (ALYSDKConstant.sDebugLog) {
			AlyLog.info("Method deprecated, gameId is not necessary any more, use logReportRequest method without gameId");
		}
		return LogReporter.getInstance().reportLog(context, serverEntranceUrl, gameId, logTag, log);
	}
	@Deprecated
	public static boolean logReport(Context context, String serverEntranceUrl, String gameId, String logTag) {
		if (context == null) {
			if (ALYSDKConstant.debugLog) {
				AlyLog.info("logReportRequest can't run normally, because the context is null.");
			}
			return false;
		}
		if (ALYSDKConstant.sDebugLog) {
			AlyLog.info("Method deprecated, gameId is not necessary any more, use logReportRequest method without gameId");
		}
		return LogReporter.getInstance().reportLogSimple(context, serverEntranceUrl, gameId, logTag);
	}
	

	/**
	 * Like the deprecated form but takes the Context from AnalysisController, throwing instead of
	 * returning false.
	 */
	public static boolean logReportWithServer(String serverEntranceUrl, String gameId, String logTag, String log) {
		Context context = AnalysisController.getInstance().getContext();
		if (context == null) {
			throw new IllegalArgumentException("The analysis sdk is not inited, the context can't be null.");
		}
		LogReporter.getInstance().reportLog(context, serverEntranceUrl, gameId, logTag, log);
		return true;
	}
	
	/**
	 * Result comes from reportLogSimple; a missing Context throws rather than returning false.
	 */
	public static boolean logReport(String serverEntranceUrl, String gameId, String logTag) {
		Context context = AnalysisController.getInstance().getContext();
		if (context == null) {
			throw new IllegalArgumentException("The analysis sdk is not inited, the context can't be null.");
		}
		return LogReporter.getInstance().reportLogSimple(context, serverEntranceUrl, gameId, logTag);
	}
	
	/**
	 * Forwards the extra map with the log body; always returns true once the Context exists.
	 */
	public static boolean logReportWithServerAndExtraMap(String serverEntranceUrl, String gameId, String logTag, String log, HashMap<String, String> map) {
		Context context = AnalysisController.getInstance().getContext();
		if (context == null) {
			throw new IllegalArgumentException("The analysis sdk is not inited, the context can't be null.");
		}
		LogReporter.getInstance().reportLogWithExtra(context, serverEntranceUrl, gameId, logTag, log, map);
		return true;
	}
	
	/**
	 * Sends no log body; the map is passed to reportLogWithMap, whose result is returned.
	 */
	public static boolean logReportWithExtraMap(String serverEntranceUrl, String gameId, String logTag, HashMap<String, String> map) {
		Context context = AnalysisController.getInstance().getContext();
		if (context == null) {
			throw new IllegalArgumentException("The analysis sdk is not inited, the context can't be null.");
		}
		return LogReporter.getInstance().reportLogWithMap(context, serverEntranceUrl, gameId, logTag, map);
	}
	
}
