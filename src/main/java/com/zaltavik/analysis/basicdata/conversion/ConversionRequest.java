/*
 * Supplies the feature URL, a caller-given body, the device user agent and parameters as overrides
 * of BasePoster. The parameters come from AnalysisController state, PrefsStore, LazyStringCache
 * constants and the build version code. Up to three retries are allowed while the network is
 * connected.
 */
package com.zaltavik.analysis.basicdata.conversion;

import com.zaltavik.analysis.analysiscore.BuildConfig;
import com.zaltavik.analysis.basicdata.BasePoster;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.report.ServerUrls;
import com.zaltavik.analysis.strings.LazyStringCache;
import com.zaltavik.analysis.utils.DeviceInfoUtils;
import com.zaltavik.analysis.utils.prefs.PrefsStore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConversionRequest extends BasePoster{
	private static String tokenParam = "token";
	private static String sdkVersionParam = "sdk_ver";
	private static String platformParam = "pf";
	private static String productIdParam = "product_id";
	private static String ubtKeysParam = "ubt_keys";

	public ConversionRequest(String body) {
		this.body = body;
	}

	@Override
	public String getUrl() {
		return ServerUrls.getFeatureUrl();
	}

	@Override
	public Map getParams() {
		// ConcurrentHashMap rejects null keys and values; putIfNotEmpty is relied on to handle missing
		// state such as a null token.
		ConcurrentHashMap<String, String> params = new ConcurrentHashMap<String, String>();
		// A new map is built on every call, unlike EventConfigRequest's cached map, so each call
		// reads the current token, channel and stored value.
		putIfNotEmpty(params, ubtKeysParam, "SCTYPE_CAMPAIGN_OUT");
		putIfNotEmpty(params, tokenParam, AnalysisController.getInstance().getState().token);
		putIfNotEmpty(params, productIdParam, AnalysisController.getInstance().getState().channel);
		// The key is left out whenever the stored lookup gives null.
		putIfNotEmpty(params, LazyStringCache.afUidParamKey, PrefsStore.getString(LazyStringCache.cachedString053));
		putIfNotEmpty(params, platformParam, LazyStringCache.platformValue);
		putIfNotEmpty(params, sdkVersionParam, String.valueOf(BuildConfig.VERSION_CODE));
		putIfNotEmpty(params, LazyStringCache.cachedString113, String.valueOf(1));
		return params;
	}
	private String body;

	@Override
	public String getBody() {
		return body;
	}

	@Override
	public String getUserAgent() {
		return DeviceInfoUtils.getUserAgent(AnalysisController.getInstance().getContext());
	}

	

	@Override
	public boolean allowNullParams() {
		return false;
	}

	@Override
	public boolean shouldRetry() {
		// This uses the same limit as EventConfigRequest: counts 0 to 2 allow a retry only while
		// connected.
		return getRetryCount()<3 && AnalysisController.getInstance().isNetworkConnected();
	}

}
