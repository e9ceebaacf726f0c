/*
 * Process-wide singleton that exposes top and bottom game banners by placement id on top of
 * MsSDKUnityBannerImpl. It passes 0 for top and 1 for bottom. initGameBannerWithActivity hands the
 * superclass the activity and the proxy callback through which display and click events reach
 * per-placement listeners. The listeners live in a concurrent map keyed by placement id, so they
 * can be replaced or removed from other threads while events are dispatched.
 */
package com.ms.sdk.wrapper.banner;

import android.app.Activity;
import android.text.TextUtils;

import com.ms.sdk.string.AdsStrTable;
import com.ms.sdk.unity.MsPolyProxyCallback;
import com.ms.sdk.unity.MsSDKUnityBannerImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MsGameEasyBannerWrapper extends MsSDKUnityBannerImpl {

	/**
	 * Holds at most one listener per placement id. ConcurrentHashMap rejects null values, which is
	 * why a null listener is never stored.
	 */
	private Map<String, MsBannerAdListener> listeners = new ConcurrentHashMap<String, MsBannerAdListener>(2);
	private MsPolyProxyCallback polyCallback = new MsPolyProxyCallback(){

		@Override
		public void invokeUnitySendMessage(String function, String message, String placementId) {
			try {
				// Events with an empty function or placement, or for a placement with no listener,
				// are dropped. Only the show and click function names reach the listener, and any
				// other function is ignored.
				if (TextUtils.isEmpty(function) || TextUtils.isEmpty(placementId)
						|| !listeners.containsKey(placementId)) {
					return;
				}
				MsBannerAdListener callback = listeners.get(placementId);
				if (callback == null) {
					return;
				}
				if (AdsStrTable.Function_Banner_DidShow.equals(function)) {
					callback.onDisplayed();
				} else if (AdsStrTable.Function_Banner_DidClick.equals(function)) {
					callback.onClicked();
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}

	};

	/**
	 * volatile makes the double-checked locking in getInstance publish a fully built instance.
	 */
	private static volatile MsGameEasyBannerWrapper instance;
	public static MsGameEasyBannerWrapper getInstance()
	{
		if (instance == null) {
			synchronized (MsGameEasyBannerWrapper.class) {
				if(instance == null)
				{
					instance = new MsGameEasyBannerWrapper();
				}
			}
		}
		return instance;
	}
	
	/**
	 * 初始化游戏banner
	 *
	 * @param activity
	 */
	public void initGameBannerWithActivity(final Activity activity) {
		setGameActivity(activity);
		setPolyProxyCallback(polyCallback);
	}
	
	/**
	 * 设置顶部banner的顶部padding
	 *
	 * @param value
	 */
	@Deprecated
	public void setTopBannerForHuaWeiP20(final int value) {
		setTopBannerTopPadding(value);
	}
	/**
	 * 展示自定义banner
	 *
	 * @param adRelPlacementId 自定义banner的广告位Id
	 */
	public void showTopBannerAtADPlaceId(final String adRelPlacementId) {
		showBanner(adRelPlacementId, 0);
	}

	/**
	 * 展示自定义banner
	 *
	 * @param adRelPlacementId 自定义banner的广告位Id
	 */
	public void showBottomBannerAtADPlaceId(final String adRelPlacementId) {
		showBanner(adRelPlacementId, 1);
	}
	
	/**
	 * 移除游戏自定义banner
	 * @param adRelPlacementId 自定义banner的广告位Id
	 */
	public void removeGameBannerAtADPlaceId(final String adRelPlacementId)
	{
		removeBanner(adRelPlacementId);
	}
	
	/**
	 * 隐藏顶部banner
	 */
	public void hideTopBanner() {
		hideBanner(0);
	}
	
	/**
	 * 隐藏底部banner
	 */
	public void hideBottomBanner() {
		hideBanner(1);
	}

	/**
	 * Registers the listener for the given placement; a null listener only removes the existing one.
	 *
	 * @param adRelPlacementId The placement id of the banner.
	 * @param adWrapperListener The callback for this ad.
	 */
	public void addBannerCallbackAtADPlaceId(final String adRelPlacementId, final MsBannerAdListener adWrapperListener) {
		listeners.remove(adRelPlacementId);
		if(adWrapperListener != null) {
			listeners.put(adRelPlacementId, adWrapperListener);
		}
	}

	public void removeBannerCallbackAtADPlaceId(final String adRelPlacementId) {
		listeners.remove(adRelPlacementId);
	}

}
