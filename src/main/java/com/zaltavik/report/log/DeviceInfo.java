/*
 * Captures a snapshot of device, network and locale attributes when it is built from a Context. It
 * renders that snapshot either as one separator-joined line through toString or as a flat JSON
 * object through toJson. All fields are set once in the constructor. Failures in the telephony and
 * connectivity lookups are swallowed, so the fields those lookups set may stay null.
 */
package com.zaltavik.report.log;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.zaltavik.analysis.strings.LazyStringCache;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfo implements Serializable {

	private static final long serialVersionUID = 6052268655231655894L;

	private String deviceId;
	/** 手机IMEI串号 */
	private String imei;

	/** 手机IMSI串号 */
	private String imsi;

	/** 手机OS + 版本 */
	private String systemOs;

	/** 手机型号 */
	private String productModel;

	/** 手机品牌 */
	private String phoneModel;

	/** 网络状态 */
	private String netStatus;

	/** 国家代码 */
	private String localCountry;

	/** 手机分辨率（宽度x高度） */
	private String resolution;

	/** 语言 */
	private String language;

	/** 时区名称及时区id */
	private String timezone;

	private DeviceInfo() {
	}

	/**
	 * 创建一个新的实例 DeviceInfo.
	 *
	 * @param context
	 */
	public DeviceInfo(Context context) {
		super();
		// The device id comes from the same-named utils class, which is written out in full
		// because this class shares its name.
		this.deviceId = com.zaltavik.analysis.utils.DeviceInfo.getDeviceId(context);
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// IMEI and IMSI are always set to empty strings and are never read from the
			// TelephonyManager. Only the SIM country comes from it. If tm is null, the exception
			// is caught after both are set, so they stay "" while localCountry stays null.
			this.imei = "";
			this.imsi = "";
			this.localCountry = tm.getSimCountryIso();

		} catch (Throwable throwable) {
		}

		// Release string, then API level; a release of "13" with SDK 33 gives "13:33".
		this.systemOs = Build.VERSION.RELEASE + ":" + Build.VERSION.SDK_INT;

		this.productModel = Build.MODEL;
		this.phoneModel = Build.BRAND;
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			// With no active network this stays null. Otherwise it holds the network type name,
			// such as "WIFI" or "MOBILE".
			this.netStatus = info != null ? info.getTypeName() : null;
		} catch (Exception e) {
		}


		// 获取屏幕分辨率
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Width 1080 and height 2340 give "1080x2340".
		this.resolution = dm.widthPixels + "x" + dm.heightPixels;

		this.language = Locale.getDefault().getLanguage();
		TimeZone tz = TimeZone.getDefault();
		// Uses the standard-time short name plus the zone id; London gives "TimeZone GMT Timezone
		// id Europe/London".
		this.timezone = "TimeZone " + tz.getDisplayName(false, TimeZone.SHORT)
				+ " Timezone id " + tz.getID();

	}

	/**
	 * @see Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		// Fields are joined in a fixed order, so consumers that split on the separator rely on
		// this order. A null field is appended as the text "null".
		sb.append(deviceId).append(LazyStringCache.SEPARATOR).append(imei).append(LazyStringCache.SEPARATOR)
				.append(imsi).append(LazyStringCache.SEPARATOR).append(systemOs).append(LazyStringCache.SEPARATOR)
				.append(productModel).append(LazyStringCache.SEPARATOR).append(phoneModel)
				.append(LazyStringCache.SEPARATOR).append(netStatus).append(LazyStringCache.SEPARATOR)
				.append(localCountry).append(LazyStringCache.SEPARATOR).append(resolution)
				.append(LazyStringCache.SEPARATOR).append(language).append(LazyStringCache.SEPARATOR)
				.append(timezone);

		return sb.toString();
	}

	/**
	 * Builds the JSON by hand with fixed snake_case keys in the same order as toString.
	 * LogReporter stores this output as the device-info parameter of every event.
	 */
	public String toJson() {
		StringBuilder sb = new StringBuilder();

		// Each value is quoted and escaped as a JSON string; a null value is written as "".
		sb.append("{")
				.append("\"device_id\":")
				.append(JSONObject.quote(deviceId))
				.append(",").append("\"imei\":").append(JSONObject.quote(imei)).append(",").append("\"imsi\":")
				.append(JSONObject.quote(imsi)).append(",").append("\"system_os\":").append(JSONObject.quote(systemOs)).append(",")
				.append("\"product_model\":").append(JSONObject.quote(productModel)).append(",")
				.append("\"phone_model\":").append(JSONObject.quote(phoneModel)).append(",").append("\"net_status\":")
				.append(JSONObject.quote(netStatus)).append(",").append("\"local_country\":").append(JSONObject.quote(localCountry))
				.append(",").append("\"resolution\":").append(JSONObject.quote(resolution)).append(",")
				.append("\"language\":").append(JSONObject.quote(language)).append(",").append("\"timezone\":")
				.append(JSONObject.quote(timezone)).append("}");

		return sb.toString();
	}
}
