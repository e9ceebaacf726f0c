/*
 * Requests the config URL from ServerUrls by GET, since isPost is not overridden. The query holds
 * the channel, SDK version and app key from AnalysisController state, plus the build version code.
 * An empty reply is retried while the network is connected.
 */
package com.zaltavik.analysis.basicdata.config;

import com.zaltavik.analysis.analysiscore.BuildConfig;
import com.zaltavik.analysis.basicdata.BaseRequest;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.report.ServerUrls;
import com.zaltavik.analysis.strings.LazyStringCache;
import com.zaltavik.analysis.utils.DeviceInfoUtils;

import java.util.HashMap;
import java.util.Map;

public class EventConfigRequest extends BaseRequest {
	public EventConfigRequest() {
	}

	private Map<String, String> params;

	@Override
	public String getUrl() {
		return ServerUrls.getConfigUrl();
	}

	@Override
	public Map getParams() {
		// The map is built once and reused by later calls. If reading state throws, the partly
		// filled map is kept, so this never returns null and the null-params check never fails.
		if (params == null) {
			params = new HashMap<String, String>();
			try {
				putIfNotEmpty(params, LazyStringCache.cachedString108,
						AnalysisController.getInstance().getState().channel);
				int sdkVersion = AnalysisController.getInstance().getState().sdkVersion;
				putIfNotEmpty(params, LazyStringCache.cachedString111,
						String.valueOf(sdkVersion));
				putIfNotEmpty(params, LazyStringCache.cachedString128,
						String.valueOf(BuildConfig.VERSION_CODE));
				putIfNotEmpty(params, LazyStringCache.cachedString129,
						AnalysisController.getInstance().getState().appKey);

			} catch (Throwable e) {
			}
		}
		return params;
	}

	@Override
	public String getUserAgent() {
		return DeviceInfoUtils.getUserAgent(AnalysisController.getInstance()
				.getContext());
	}


	@Override
	public boolean allowNullParams() {
		return false;
	}

	@Override
	public boolean shouldRetry() {
		// Retry counts 0, 1 and 2 allow a retry, so at most four attempts run.
		return getRetryCount() < 3
				&& AnalysisController.getInstance().isNetworkConnected();

	}

}
