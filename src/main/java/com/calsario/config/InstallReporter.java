/*
 * Builds the parameters of an install report sent to a fixed HTTPS URL, by extending BaseRequest
 * and overriding its hooks for URL, params, user agent, retry and response handling. getParams
 * gathers flags for three package names, an installer flag, stored retention values, app, locale
 * and device data, fields from the AnalysisController state, and an advertising id. It returns
 * null when pdtId, userId or the source param is empty; otherwise it adds attribution keys driven
 * by the referrer string saved in PrefsStore and writes a channel summary back to PrefsStore.
 * encodeValue and decodeValue wrap URL coding so that null or empty input yields an empty string.
 */
package com.calsario.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.zaltavik.analysis.basicdata.BaseRequest;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.strings.LazyStringCache;
import com.zaltavik.analysis.utils.AlyLog;
import com.zaltavik.analysis.utils.DeviceInfo;
import com.zaltavik.analysis.utils.crypto.SecureCodec;
import com.zaltavik.analysis.utils.prefs.PrefsStore;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InstallReporter extends BaseRequest {

	@Override
	public String getUrl() {
		return "https://stat.analytics.example/install";
	}

	@Override
	public Map getParams() {
		// A ConcurrentHashMap throws on a null key or value, so the three flags start at "0" and
		// always hold a non-null value even if the package scan fails.
		ConcurrentHashMap<String, String> params = new ConcurrentHashMap<String, String>();
		String primaryInstalled = "0";
		String secondaryInstalled = "0";
		String tertiaryInstalled = "0";
		Context context = AnalysisController.getInstance().getContext();
		// Any exception while listing packages is printed and swallowed, and flags not yet set
		// stay at "0".
		try {
			PackageManager manager = context.getPackageManager();
			List<PackageInfo> packages = manager.getInstalledPackages(PackageManager.GET_PERMISSIONS);
			// A package matching one of the three names sets only that flag, and no flag is ever
			// reset to "0" later in the loop.
			for (PackageInfo pinfo : packages) {
				if (pinfo.packageName.equals(LazyStringCache.PACKAGE_PRIMARY)) {
					primaryInstalled = "1";
				} else if (pinfo.packageName.equals(LazyStringCache.PACKAGE_SECONDARY)) {
					secondaryInstalled = "1";
				} else if (pinfo.packageName.equals(LazyStringCache.PACKAGE_TERTIARY)) {
					tertiaryInstalled = "1";
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		putIfNotEmpty(params, LazyStringCache.KEY_PRIMARY_INSTALLED, primaryInstalled);
		putIfNotEmpty(params, LazyStringCache.KEY_SECONDARY_INSTALLED, secondaryInstalled);
		putIfNotEmpty(params, LazyStringCache.KEY_TERTIARY_INSTALLED, tertiaryInstalled);

		// getInstallerFlag yields "1" only when the installer of this app is com.android.vending,
		// and "0" otherwise or on any exception.
		String isGooglePlayInstall = getInstallerFlag(context);
		putIfNotEmpty(params, LazyStringCache.KEY_INSTALLER_FLAG, isGooglePlayInstall);

		String monthRetention = PrefsStore.getString(LazyStringCache.KEY_MONTH_RETENTION);
		putIfNotEmpty(params, LazyStringCache.KEY_MONTH_RETENTION, monthRetention);

		String weekRetention = PrefsStore.getString(LazyStringCache.KEY_WEEK_RETENTION);
		putIfNotEmpty(params, LazyStringCache.KEY_WEEK_RETENTION, weekRetention);

		String packageName = context.getPackageName();
		if (!TextUtils.isEmpty(packageName)) {
			putIfNotEmpty(params, LazyStringCache.KEY_PACKAGE_NAME, packageName);
		}

		putIfNotEmpty(params, LazyStringCache.KEY_PACKAGE_EXTRA, "");

		int versionCode = DeviceInfo.getVersionCode(context);
		putIfNotEmpty(params, LazyStringCache.KEY_VERSION_CODE, String.valueOf(versionCode));
		putIfNotEmpty(params, LazyStringCache.KEY_VERSION_EXTRA, "");

		String language = Locale.getDefault().getLanguage();
		if (!TextUtils.isEmpty(language)) {
			putIfNotEmpty(params, LazyStringCache.KEY_LANGUAGE, language);
		}

		// Set when any of the three required values below is empty. It is only checked after the
		// map is built, so every later lookup, including the advertising-id wait, still runs.
		boolean notEnoughParameters = false;

		String pdtId = AnalysisController.getInstance().getState().channel;
		if (!TextUtils.isEmpty(pdtId)) {
			putIfNotEmpty(params, LazyStringCache.KEY_PDT_ID, pdtId);
		} else {
			notEnoughParameters = true;
			if (ALYSDKConstant.sDebugLog)
				AlyLog.info("===> pdtid notEnoughParameters");
		}

		int type = AnalysisController.getInstance().getState().type;
		putIfNotEmpty(params, LazyStringCache.KEY_TYPE, String.valueOf(type));

		String userId = AnalysisController.getInstance().getState().userId;
		if (!TextUtils.isEmpty(userId)) {
			putIfNotEmpty(params, LazyStringCache.KEY_USE_ID, userId);
		} else {
			notEnoughParameters = true;
			if (ALYSDKConstant.sDebugLog)
				AlyLog.info("===> getUseId notEnoughParameters");
		}

		String sourceParam = DeviceInfo.getSourceParam(context);
		if (!TextUtils.isEmpty(sourceParam)) {
			putIfNotEmpty(params, LazyStringCache.KEY_PAR1, sourceParam);
		} else {
			notEnoughParameters = true;
			if (ALYSDKConstant.sDebugLog)
				AlyLog.info("===> par1 notEnoughParameters");
		}

		String installReferrer = DeviceInfo.getInstallReferrer(context);
		if (!TextUtils.isEmpty(installReferrer)) {
			putIfNotEmpty(params, LazyStringCache.KEY_INSTALL_REFERRER, installReferrer);
		}

		String brand = DeviceInfo.getBrand();
		if (!TextUtils.isEmpty(brand)) {
			putIfNotEmpty(params, LazyStringCache.KEY_BRAND, brand);
		}

		String model = DeviceInfo.getModel();
		if (!TextUtils.isEmpty(model)) {
			putIfNotEmpty(params, LazyStringCache.KEY_MODEL, model);
		}

		// String.valueOf of an int is never empty, so this check always passes.
		String osApiLevel = String.valueOf(DeviceInfo.getOsApiLevel());
		if (!TextUtils.isEmpty(osApiLevel)) {
			putIfNotEmpty(params, LazyStringCache.KEY_OS_API_LEVEL, osApiLevel);
		}

		String timezone = DeviceInfo.getTimezone();
		if (!TextUtils.isEmpty(timezone)) {
			putIfNotEmpty(params, LazyStringCache.KEY_TIMEZONE, timezone);
		}

		putIfNotEmpty(params, "o", "");

		String promotion = AnalysisController.getInstance().getState().promotion;
		if (!TextUtils.isEmpty(promotion)) {
			putIfNotEmpty(params, LazyStringCache.KEY_PROMOTION, promotion);
		}

		// The advertising id may not be available yet; retry a few times.
		String idfa = DeviceInfo.getAdvertisingId(context);
		int idfatimes = 0;
		// Waits at most 3 × 200 ms = 600 ms more on this thread for the advertising id. An
		// interrupt ends the wait and stays set for the caller.
		while (TextUtils.isEmpty(idfa) && idfatimes < 3) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				break;
			}
			idfa = DeviceInfo.getAdvertisingId(context);
			idfatimes++;
		}

		if (!TextUtils.isEmpty(idfa)) {
			putIfNotEmpty(params, LazyStringCache.KEY_ADVERTISING_ID, idfa);
		}

		String openId = DeviceInfo.getOpenId();
		if (!TextUtils.isEmpty(openId)) {
			putIfNotEmpty(params, LazyStringCache.KEY_OPEN_ID, openId);
		}

		int installCount = ConfigLoader.getInstallCount(context);
		putIfNotEmpty(params, LazyStringCache.KEY_INSTALL_COUNT, String.valueOf(installCount));

		// If any of pdtId, userId or the source param was missing, the whole map is dropped and
		// null is returned. The attribution preference below is then not saved either.
		if (notEnoughParameters) {
			return null;
		}else{
			String referrers = PrefsStore.getString(LazyStringCache.PREF_REFERRERS);
			String referrersMatch = PrefsStore.getString(LazyStringCache.PREF_REFERRERS_MATCH);
			// Only the exact stored string "1" counts as a match; null or any other value gives
			// false.
			boolean match = referrersMatch != null && referrersMatch.equals("1");
			String separator = LazyStringCache.SEPARATOR;
			// With no stored referrers, channel and source type depend only on match and
			// isApkPromotion. For example, match false on a non-promotion APK sets both to
			// SOURCE_UNMATCHED, while match true on a promotion APK with an empty channel gives
			// CHANNEL_DEFAULT_PROMOTION and SOURCE_MATCHED_PROMOTION.
			if(TextUtils.isEmpty(referrers)){
				String channel = ConfigLoader.getChannel();
				if(!TextUtils.isEmpty(promotion) && ConfigLoader.isApkPromotion()){
					putIfNotEmpty(params, LazyStringCache.KEY_REFERRER_PROMOTION, promotion);
					// The sign encodes PROMOTION_PAYLOAD keyed with userId, the separator and the
					// promotion. userId is non-empty here, because an empty one already led to the
					// null return.
					String s = SecureCodec.encodeWithKey(LazyStringCache.PROMOTION_PAYLOAD, AnalysisController.getInstance().getState().userId + separator + promotion);
					putIfNotEmpty(params, LazyStringCache.KEY_PROMOTION_SIGN, s);
				}
				if(!match){
					putIfNotEmpty(params, LazyStringCache.KEY_CHANNEL, ConfigLoader.isApkPromotion() ? (TextUtils.isEmpty(channel) ? LazyStringCache.CHANNEL_DEFAULT_PROMOTION : channel) : LazyStringCache.SOURCE_UNMATCHED);
					putIfNotEmpty(params, LazyStringCache.KEY_SOURCE_TYPE, LazyStringCache.SOURCE_UNMATCHED);
				}else{
					putIfNotEmpty(params, LazyStringCache.KEY_CHANNEL, ConfigLoader.isApkPromotion() ? (TextUtils.isEmpty(channel) ? LazyStringCache.CHANNEL_DEFAULT_PROMOTION : channel) : LazyStringCache.SOURCE_MATCHED);
					putIfNotEmpty(params, LazyStringCache.KEY_SOURCE_TYPE, ConfigLoader.isApkPromotion() ? LazyStringCache.SOURCE_MATCHED_PROMOTION : LazyStringCache.SOURCE_MATCHED);
				}
			}else{
				// The stored string is URL-decoded, split into pairs, and each pair split into key
				// and value. String.split reads both separators as regular expressions.
				referrers = decodeValue(referrers);
				String[] array = referrers.split(LazyStringCache.REFERRER_PAIR_SEPARATOR);
				boolean has_chn = false;
				boolean no_chn = false;
				boolean no_source = false;
				for(String s : array){
					String[] sp = s.split(LazyStringCache.REFERRER_KEY_VALUE_SEPARATOR);
					// Pairs that do not split into exactly two parts are skipped. Because split
					// drops trailing empty strings, "k=" yields one part. Pairs with an empty key
					// or value are logged but not added.
					if(sp.length == 2){
						String key = sp[0];
						String value = sp[1];
						if(!(TextUtils.isEmpty(key) || TextUtils.isEmpty(value))){
							// Keys are compared after trimming, but the untrimmed key is the one
							// put into the map.
							if(key.trim().equals(LazyStringCache.KEY_CHANNEL.trim())){
								has_chn = true;
							}else if(key.trim().equals(LazyStringCache.KEY_PROMOTION_SIGN.trim())){
								// The sign value from the referrer is not sent as received. It is
								// replaced by its encoding keyed with userId plus the separator.
								value = SecureCodec.encodeWithKey(value, AnalysisController.getInstance().getState().userId + separator);
							}else if(LazyStringCache.KEY_REFERRER_CHANNEL.equals(key.trim())){
								// When several pairs carry this key, the flag reflects only the
								// last one.
								no_chn = ConfigLoader.isInvalidChannel(value);
							}else if(LazyStringCache.KEY_REFERRER_SOURCE.equals(key.trim())){
								no_source = ConfigLoader.isInvalidSource(value);
							}
							putIfNotEmpty(params, key, value);
						}
						if(ALYSDKConstant.sDebugLog)
							AlyLog.info("===> sendAppsflyer referrers key:"+key+"="+value);
					}
				}
				// A fixed fallback channel is added when no pair supplied a non-empty value for
				// KEY_CHANNEL.
				if(!has_chn){
					putIfNotEmpty(params, LazyStringCache.KEY_CHANNEL, "unkown");
				}
				if(!match){
					// The referrer channel is overwritten only when both the channel and the
					// source were judged invalid. For example, match true with no_chn true and
					// no_source false keeps the referrer channel and sets the source type to
					// SOURCE_MATCHED_PROMOTION.
					if(no_chn && no_source){
						putIfNotEmpty(params, LazyStringCache.KEY_CHANNEL, LazyStringCache.SOURCE_UNMATCHED);
					}
					putIfNotEmpty(params, LazyStringCache.KEY_SOURCE_TYPE, LazyStringCache.SOURCE_UNMATCHED);
				}else{
					if(no_chn && no_source){
						putIfNotEmpty(params, LazyStringCache.KEY_CHANNEL, LazyStringCache.SOURCE_MATCHED);
					}
					putIfNotEmpty(params, LazyStringCache.KEY_SOURCE_TYPE, no_chn && no_source ? LazyStringCache.SOURCE_MATCHED : LazyStringCache.SOURCE_MATCHED_PROMOTION);
				}
			}
			// Saves one URL-encoded string made of channel, referrer promotion and attribution
			// extra joined by commas. Each part is URL-decoded first and is empty when absent, so
			// a channel X with no promotion or extra is saved as the encoding of "X,,".
			PrefsStore.save(LazyStringCache.PREF_INSTALL_ATTRIBUTION, encodeValue(decodeValue(params.get(LazyStringCache.KEY_CHANNEL)) + "," + (TextUtils.isEmpty(params.get(LazyStringCache.KEY_REFERRER_PROMOTION)) ? "" : decodeValue(params.get(LazyStringCache.KEY_REFERRER_PROMOTION))) + "," + (TextUtils.isEmpty(params.get(LazyStringCache.KEY_ATTRIBUTION_EXTRA)) ? "" : decodeValue(params.get(LazyStringCache.KEY_ATTRIBUTION_EXTRA)))));
		}
		// Reached only when pdtId, userId and the source param were all non-empty.
		return params;
	}

	private String encodeValue(String value){
		String v = "";
		if(!TextUtils.isEmpty(value)){
			// The one-argument URLEncoder.encode uses the platform default charset.
			v = URLEncoder.encode(value);
		}
		return v;
	}

	private String decodeValue(String value){
		String v = "";
		if(!TextUtils.isEmpty(value)){
			// The one-argument URLDecoder.decode uses the platform default charset, so it must
			// match encodeValue for a saved value to round-trip.
			v = URLDecoder.decode(value);
		}
		return v;
	}

	@Override
	public String getUserAgent() {
		return LazyStringCache.USER_AGENT;
	}

	@Override
	public boolean shouldRetry() {
		// Retries while getRetryCount() is below 6 and the controller reports a network
		// connection. A count of 5 still retries; a count of 6 stops.
		return getRetryCount() < 6 && AnalysisController.getInstance().isNetworkConnected();
	}

	private String getInstallerFlag(Context context) {
		try {
			// Any exception from the package manager, such as an unknown package, is reported as
			// "0" rather than failing the whole request.
			String packageName = context.getPackageName();
			String installer = context.getPackageManager().getInstallerPackageName(packageName);
			if (installer != null && installer.equals("com.android.vending")) {
				return "1";
			} else {
				return "0";
			}

		} catch (Exception e) {
			return "0";
		}
	}

	@Override
	public boolean allowNullParams() {
		return false;
	}

	@Override
	public boolean acceptEmptyResponse() {
		return true;
	}

}
