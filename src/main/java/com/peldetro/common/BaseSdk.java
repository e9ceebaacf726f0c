/*
 * Runs one-time SDK startup and holds process-wide state. initSdk keeps the application context,
 * may turn on SdkLog and loads the identity string table through ThreadUtils.executeAsync. It then
 * sets up device info, OpenTextHandle, tracking identifiers and params, storage figures and the
 * analysis bridge, in that order.
 */
package com.peldetro.common;

import android.content.Context;

import com.peldetro.common.adsdk.identity.DeviceInfo;
import com.peldetro.common.adsdk.identity.ThreadUtils;
import com.peldetro.common.adsdk.identity.TrackingParams;
import com.peldetro.common.adsdk.strings.IdentityCache;
import com.peldetro.common.tool.SdkLog;
import com.peldetro.common.tool.device.StorageInfo;
import com.peldetro.common.tool.http.Hosts;
import com.peldetro.sdk.utils.OpenTextHandle;
import sdk.analysis.bridge.AnalysisBridge;

public class BaseSdk {
	/**
	 * Set by the first initSdk call and never reset, so every later call returns at once.
	 */
	private static boolean initialized = false;
	private static Context appContext;
	// 是否开启日志
	private static boolean devLogEnabled = false;
	// 是否开启测试模式
	private static boolean debugEnabled = false;

	public static Context getAppContext() {
		return appContext;
	}

	public static boolean isDevLogEnabled() {
		return devLogEnabled;
	}

	public static boolean isDebugEnabled() {
		return debugEnabled;
	}

	/**
	 * The host flag is assigned even when initSdk has already run and returns early.
	 */
	public static void setupSdk(Context context, boolean useTestHost) {
		Hosts.useTestHost = useTestHost;
		initSdk(context);
	}

	public static void initSdk(Context context) {
		if (initialized) {
			return;
		}
		// Set before the work below, so an exception partway through still blocks a retry.
		initialized = true;

		appContext = context.getApplicationContext();

		SdkLog.enableFileLogging(context);

		// This anonymous subclass overrides run, so FlaggedRunnable's state flag and exception
		// catch do not apply to it.
		ThreadUtils.executeAsync(new FlaggedRunnable() {

			@Override
			public void run() {
				if (!IdentityCache.ensureLoaded()) {
					SdkLog.logInfo("BaseStrTable exist empty string.....");
				}
			}
		});

		DeviceInfo.init(context.getApplicationContext());
		OpenTextHandle.init(context.getApplicationContext());
		TrackingParams.putIdentifiers();
		TrackingParams.initParams();
		StorageInfo.refresh();

		AnalysisBridge.init(context.getApplicationContext(), null, null, null);
	}

	public static void setDebugEnabled(boolean enabled) {
		debugEnabled = enabled;
	}
}
