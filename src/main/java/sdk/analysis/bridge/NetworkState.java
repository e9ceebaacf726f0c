/*
 * Keeps the cached flags AnalysisBridge reads to choose its analytics SDK, and offers connectivity
 * checks built on ConnectivityManager. Both flags are process-wide statics shared by all callers.
 */
package sdk.analysis.bridge;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkState {
	/**
	 * -1 means not yet checked, 1 available, 0 unavailable.
	 */
	private static int sOuterSdkStatus = -1;
	private static boolean sOuterSdkReady = false;

	public static boolean isNetworkConnected(NetworkInfo networkInfo) {
		return networkInfo != null && networkInfo.isConnected();
	}

	public static boolean isOuterAnalysisReady() {
		// Once true, the cached flag is returned without checking again.
		if (sOuterSdkReady) {
			return true;
		}
		sOuterSdkReady = isOuterSdkAvailable();
		return sOuterSdkReady;
	}

    public static boolean isInnerAnalysisSdk() {
		return true;
	}

	public static boolean isOuterSdkAvailable() {
		try {
			// The first call moves the status from -1 to 1, so from then on this returns true.
			if (sOuterSdkStatus == -1)  {
				sOuterSdkStatus = 1;
			}
		} catch (Throwable t) {
			sOuterSdkStatus = 0;
		}
		return (sOuterSdkStatus == 1);
	}

	/**
	 * Any failure, such as a missing service, yields null, which isNetworkConnected treats as not
	 * connected.
	 */
	public static NetworkInfo getActiveNetwork(Context context) {
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager)context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			return connectivityManager.getActiveNetworkInfo();
		} catch (Throwable t) {
		}
		return null;
	}

	/**
	 * 判断网络是否连接
	 *
	 * @return true 已连接，false 未连接
	 */
	public static boolean isNetworkConnected(Context context) {
		// 通过上下文拿到ConnectivityManager
		return isNetworkConnected(getActiveNetwork(context));
	}
}
