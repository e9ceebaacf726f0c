/*
 * Forwards the privacy-authorization check to DeviceInfo with the context unchanged.
 */
package com.peldetro.common.tool;

import android.content.Context;

import com.peldetro.common.adsdk.identity.DeviceInfo;

public class PrivacyHelper {

	public static boolean isPrivacyAuthorized(Context context){
		return DeviceInfo.isPrivacyAuthorized(context);
	}
}
