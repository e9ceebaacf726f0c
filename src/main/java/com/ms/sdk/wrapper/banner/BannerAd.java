/*
 * Concrete banner placement that reuses all of BannerAdBase's loading and display logic. It only
 * fixes the ad type as BANNER, which the base class uses as the prefix of its config key.
 */
package com.ms.sdk.wrapper.banner;

import android.app.Activity;
import android.content.Context;

import com.ms.sdk.adapter.common.MsAdType;

/**
 * Banner接口, Activity内获取一个banner广告
 */

public class BannerAd extends BannerAdBase {

	public BannerAd(Activity ctx, String adRelPlacementId) {
		super(ctx, adRelPlacementId);
	}

	/**
	 * 初始化方法参数一般给放置banner广告的Activity的引用。
	 *
	 * @param ctx 一般是Activity
	 * @param adRelPlacementId 广告对应的key
	 */
	@Deprecated
	public BannerAd(Context ctx, String adRelPlacementId) {
		super(ctx, adRelPlacementId);
	}

	@Override
	public MsAdType getAdType() {
		return MsAdType.BANNER;
	}

}
