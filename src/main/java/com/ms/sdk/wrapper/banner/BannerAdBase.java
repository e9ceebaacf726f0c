/*
 * Manages one banner placement. It resolves the placement's config, loads every configured ad
 * network adapter, and shows in a RelativeLayout the loaded adapter with the lowest config index
 * so far. Construction calls initConfig, which posts refreshTask after 2 s. refreshTask runs
 * loadBanners, which waits on OnlineConfig's network listener when offline. Each adapter goes
 * through loadAdapter to a LoadTask, whose LoadTaskCallback either calls scheduleRetry or posts
 * showBanner. destroy sets a flag that later shows and scheduled retries check, and it tears down
 * the view on the main thread.
 */
package com.ms.sdk.wrapper.banner;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.ms.sdk.MsSDK;
import com.ms.sdk.adapter.banner.BannerAdapterFactory;
import com.ms.sdk.adapter.banner.MsBannerListener;
import com.ms.sdk.adapter.banner.mopub.BannerAdapter;
import com.ms.sdk.adapter.common.AffInfo;
import com.ms.sdk.adapter.common.MsAdType;
import com.ms.sdk.init.state.SdkState;
import com.ms.sdk.managerad.config.BannerConfig;
import com.ms.sdk.managerad.config.INetworkListener;
import com.ms.sdk.managerad.config.OnlineConfig;
import com.ms.sdk.string.AdsStrTable;
import com.peldetro.common.FlaggedRunnable;
import com.peldetro.common.adsdk.identity.ThreadUtils;
import com.peldetro.common.adsdk.identity.TrackingParams;
import com.peldetro.common.adsdk.strings.IdentityCache;
import com.peldetro.common.tool.SdkLog;
import com.peldetro.common.tool.ThreadHelper;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import sdk.analysis.bridge.NetworkState;

/**
 * Banner广告基类, 在Activity内获取一个banner广告视图
 */

abstract class BannerAdBase implements INetworkListener {

	/**
	 * Held weakly so the banner does not keep the Activity alive. get() can return null once the
	 * Activity is collected.
	 */
	private WeakReference<Context> contextRef;
	String placeId;
	/**
	 * Null when neither the placement key nor the default placement has a config. getBannerView
	 * then hides the layout.
	 */
	private BannerConfig config;
	private boolean destroyed;
	private RelativeLayout bannerLayout;
	private MsBannerAdListener adListener;
	private BannerAdapter currentBanner;
	/**
	 * pendingNetwork marks a load skipped while offline. listenerRegistered stops the network
	 * listener from being added twice. hidden keeps onBannerShown from making the layout visible.
	 */
	private boolean pendingNetwork, listenerRegistered, hidden;
	/**
	 * 当前展示的广告在配置中的序号, 序号越小优先级越高
	 */
	private int showIndex = 99;
	
	/**
	 * Retry attempts per config index. scheduleRetry compares them against SdkState's retry limit,
	 * and a successful load resets them to 0.
	 */
	SparseIntArray retryCounts = new SparseIntArray(5);
	/**
	 * initConfig must run last, because it reads contextRef and placeId, which are set just before
	 * it, and it posts the first refresh.
	 */
	protected BannerAdBase( Activity ctx, String adRelPlacementId)
	{
		if(ctx == null){
			throw new IllegalArgumentException("activity is null");
		}
		contextRef = new WeakReference<Context>(ctx);
		placeId = adRelPlacementId;
		initConfig();
	}
	/**
	 * 初始化方法参数一般给放置banner广告的Activity的引用。
	 * 
	 * @param ctx 一般是Activity
	 * @param adRelPlacementId 广告对应的key
	 */

	protected BannerAdBase(Context ctx, String adRelPlacementId)
	{
		if(ctx == null){
			throw new IllegalArgumentException("context is null");
		}
		// A non-Activity context is replaced by MsSDK.getContext(). Only an Activity is kept as
		// passed.
		Context context = !(ctx instanceof Activity) ? MsSDK.getContext() : ctx;
		contextRef = new WeakReference<Context>(context);
		placeId = adRelPlacementId;
		initConfig();
	}

	protected abstract MsAdType getAdType();

	/**
	 * 销毁banner, 清空并隐藏banner视图
	 */
	public void destroy()
	{
		// The flag is set first, so a showBanner that runs after this line sees destroyed and adds
		// no view.
		setHidden(true);
		destroyed = true;
		// View and adapter teardown is posted to the main thread. The steps after this block run
		// at once on the caller's thread.
		ThreadUtils.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				if(currentBanner != null)
				{
					currentBanner.destroy();
					currentBanner = null;
				}
				if(bannerLayout != null)
				{
					bannerLayout.clearAnimation();
					bannerLayout.setVisibility(View.GONE);
					bannerLayout.removeAllViews();
					bannerLayout = null;
					SdkLog.logInfo("MsBannerAd destroy() mParentView call removeAllViews() ");
				}
			}
		});
		// Stops a pending refresh and detaches from network changes so no new load starts after
		// destroy.
		ThreadUtils.cancelBackground(refreshTask);
		OnlineConfig.getInstance().removeNetworkListener(this);
		retryCounts.clear();
		SdkLog.logInfo("MsBannerAd destroy() at: "+placeId);
	}
	
	public View getBannerView()
	{
		// The layout is created lazily when none exists, for example after destroy has set it to
		// null.
		if(bannerLayout == null)
		{
			bannerLayout = new RelativeLayout(contextRef.get());
		}
		// Off the main thread, the layout is returned without its visibility being touched.
		if(!ThreadHelper.isOnMainThread()){
			Log.w(SdkState.getVersion(), "请在UI线程调用关于banner广告的方法");
			return bannerLayout;
		}
		
		try{
			// Without a config nothing will load, so the empty layout is hidden.
			if(config == null){
				bannerLayout.setVisibility(View.GONE);
				return bannerLayout;
			}
		}catch (Throwable e) {
		}
		return bannerLayout;
	}
	
	/**
	 * Once the network is available, a load that loadBanners deferred is reposted after 300 ms. If
	 * no load was deferred, a refresh is reposted only when the connection changed. In both cases
	 * a refresh that is already running is not interrupted. The listener then removes itself, so
	 * loadBanners registers it again the next time it finds no network.
	 */
	@Override
	public void onNetworkChanged(boolean available, boolean changed) {
		if(available){
			if(pendingNetwork){
				pendingNetwork = false;
				if(!refreshTask.isRunning()){
					// Cancelled first so at most one refresh is queued.
					ThreadUtils.cancelBackground(refreshTask);
					ThreadUtils.postDelayed(refreshTask, 300);
				}
			}else {
				if(changed && !refreshTask.isRunning()){
					ThreadUtils.cancelBackground(refreshTask);
					ThreadUtils.postDelayed(refreshTask, 300);
				}
			}
			listenerRegistered = false;
			OnlineConfig.getInstance().removeNetworkListener(this);
		}
	}
	
	/**
	 * 重新加载广告
	 */
	public void reload() {
		// The reset goes to the shown adapter. With nothing shown, or after destroy, it does
		// nothing.
		if(currentBanner != null && !destroyed)
			currentBanner.reset();
	}

	/**
	 * 设置广告回调监听
	 *
	 * @param bannerAdListener
	 */
	public void setBannerAdListener(MsBannerAdListener bannerAdListener) {
		adListener = bannerAdListener;
	}

	/**
	 * 设置是否隐藏banner
	 * @param hiden
	 */
	public void setHidden(boolean hidden){
		// Checked only when a banner finishes its show delay, so hiding never makes an already
		// visible layout invisible.
		this.hidden = hidden;
	}
	
	/**
	 * Any exception from loadBanners is swallowed, so that refresh ends without a retry.
	 */
	private FlaggedRunnable refreshTask = new FlaggedRunnable(new Runnable() {
		
		@Override
		public void run() {
			try{
				loadBanners();
			}catch (Throwable e) {
			}
		}
	});
	
	private void loadBanners()
	{
		// Offline, the load is deferred. pendingNetwork tells onNetworkChanged to repost this task
		// once the network returns.
		boolean available=NetworkState.isNetworkConnected(MsSDK.getContext());
		if(!available){
			pendingNetwork = true;
			if(!listenerRegistered){
				listenerRegistered = true;
				OnlineConfig.getInstance().addNetworkListener(BannerAdBase.this);
			}
			return;
		}
		
		ArrayList<AffInfo> adInfos = config.getAffInfos();
		// Every configured adapter is loaded in parallel. showBanner keeps the one with the
		// lowest index that has loaded.
		for (int ii = 0; ii < adInfos.size(); ii++) {
			final int index = ii;
			AffInfo info = adInfos.get(index);
			
			// Unknown network names give no adapter, and those entries are skipped. Indexes still
			// follow positions in the config list, so priority is unaffected.
			final BannerAdapter banner = BannerAdapterFactory.createBannerAdapter(contextRef.get(), info.affName);
			if(banner == null) {
				SdkLog.logErrorWithThrowable("MsBannerFactory return null with: " + info.affName, null);
				continue;
			}
			banner.setAffInfo(info);
			banner.setAdType(getAdType());
			// Only clicks are forwarded here. Load results arrive through the LoadTask callback.
			banner.setListener(new MsBannerListener() {
				@Override
				public void onClicked() {
					try {
						SdkLog.logInfo("MsBannerAd: " + placeId + " onClicked " + banner.getAffInfo().affName);
						// The app listener is notified through ThreadHelper.post, separately from
						// the click tracking below.
						ThreadHelper.post(new Runnable() {
							@Override
							public void run() {
								if (adListener != null) {
									adListener.onClicked();
								}
							}
						});
						HashMap<String, String> map = new HashMap<String, String>();
						if (banner != null && banner.getAffInfo() != null && banner.getAffInfo().affJson != null) {
							// The network's JSON is URL-encoded before it goes into the click
							// tracking event.
							map.put(AdsStrTable.ADS_MAP_KEY_NAME___aff_info, URLEncoder.encode(banner.getAffInfo().affJson, IdentityCache.ENCODING));
						}
						map.put(AdsStrTable.ADS_MAP_KEY_NAME___ad_id, placeId);
						TrackingParams.newInstance().setPageName(AdsStrTable.ADS_KEY_NAME__NEW_BRA_CLICK).addHashParams(map).saveWithDefault();
					} catch (Throwable e) {

					}
				}
			});
			loadAdapter(index, banner);
		}
	}
	
	private void initConfig()
	{
		try{
			// The key joins the ad type and placement with "_". An unknown placement falls back to
			// the default placement, and placeId is rewritten to it, so later logs and tracking
			// report the default id.
			config = OnlineConfig.getInstance().getBannerConfig(getAdType() + "_" + placeId);
			if(config == null)
			{
				config = OnlineConfig.getInstance().getBannerConfig(getAdType() + "_" + AdsStrTable.DEFAULT_PLACEMENT);
				placeId = AdsStrTable.DEFAULT_PLACEMENT;
			}else
			{
				config = OnlineConfig.getInstance().getBannerConfig(getAdType() + "_" + placeId);
			}
			if(bannerLayout == null)
			{
				bannerLayout = new RelativeLayout(contextRef.get());
			}
			// The first load starts 2 s after construction unless a refresh is already running.
			if(!refreshTask.isRunning()){
				ThreadUtils.postDelayed(refreshTask, 2000);
			}
		}
		catch (Throwable e) {
			SdkLog.errorWithPrefix("横幅广告位"+placeId+"初始化发生错误，请稍后重试"+e.getMessage());
		}
	}
	
	final void showBanner(final int index, final BannerAdapter banner) {
		try{
			// A finished load is dropped when the view is gone, the banner was destroyed, or a
			// banner of equal or higher priority is shown. With showIndex 1, an adapter at index 2
			// is destroyed, while one at index 0 replaces it.
			if (bannerLayout == null || destroyed || index >= showIndex) {
				// A loaded banner that is not shown is let go.
				if (banner != currentBanner) {
					banner.destroy();
				}
				return;
			}
			// The previous view is removed and its adapter destroyed before the new banner takes
			// its place.
			bannerLayout.removeAllViews();
			if (currentBanner != null) {
				currentBanner.destroy();
			}
			showIndex = index;
			currentBanner = banner;
			
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			
			bannerLayout.addView(banner.getView(), params);
			FlaggedRunnable r = new FlaggedRunnable(new Runnable() {
				@Override
				public void run() {
					onBannerShown(banner);
				}
			});
			// Visibility and the displayed callback wait 3 s after the view is added.
			ThreadHelper.postTimed(r, 3 * 1000);
		}catch (Throwable e) {
		}
	}
	
	/**
	 * Makes the layout visible unless hidden, notifies the app listener, and records a show
	 * tracking event. The event carries the network's JSON, the optional secondary info and the
	 * placement id.
	 */
	private void onBannerShown(BannerAdapter banner) {
		SdkLog.logInfo("MsBannerAd: "+placeId+", set banner to visible, isHiden:"+hidden);
		if(!hidden)
			bannerLayout.setVisibility(View.VISIBLE);
		if(adListener != null){
			adListener.onDisplayed();
		}
		
		try {
			HashMap<String, String> map = new HashMap<String, String>();
			if(banner != null && banner.getAffInfo() != null && banner.getAffInfo().affJson != null) {
				map.put(AdsStrTable.ADS_MAP_KEY_NAME___aff_info, URLEncoder.encode(banner.getAffInfo().affJson, IdentityCache.ENCODING));
			}
			if(banner.getAffInfo().saffInfo != null) {
				map.put("__s_aff_info", URLEncoder.encode(banner.getAffInfo().saffInfo, IdentityCache.ENCODING));
			}
			map.put(AdsStrTable.ADS_MAP_KEY_NAME___ad_id, placeId);
			TrackingParams.newInstance().setPageName(AdsStrTable.ADS_KEY_NAME__NEW_BRA_SHOW).addHashParams(map).saveWithDefault();
		} catch (Throwable e) {
			
		}
	}

	/**
	 * Reloads the adapter at index after SdkState's per-attempt delay plus errorDelay, up to
	 * SdkState's retry count. With a limit of 3, the fourth failure in a row schedules nothing.
	 * LoadTaskCallback resets the count to 0 on success.
	 */
	final void scheduleRetry(final int index, final BannerAdapter banner, long errorDelay) {
		int maxRetry = SdkState.getInstance().getRetryCount();
		int retry = 0;
		if (retryCounts.indexOfKey(index) >= 0) {
			retry = retryCounts.get(index);
		}
		if (retry >= maxRetry) {
			return;
		}
		// The delay is looked up with the attempt number before it is incremented, so the first
		// retry uses getRetryDelay(0).
		long delay = SdkState.getInstance().getRetryDelay(retry);
		retry++;
		retryCounts.put(index, retry);
		ThreadHelper.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				// A banner destroyed meanwhile loads no more.
				if (!destroyed) {
					BannerAdBase.this.loadAdapter(index, banner);
				}
			}
		}, delay + errorDelay);
	}
	
	/**
	 * Queues a LoadTask through ThreadUtils.executeSerially only when the adapter reports neither
	 * hasLoaded nor isReady. An adapter already loaded is therefore not reloaded by a refresh or
	 * retry.
	 */
	private void loadAdapter(int index, final BannerAdapter banner) {
		boolean loaded = false;
		boolean loading = false;
		if (banner.hasLoaded()) {
			loaded = true;
		}
		if (banner.isReady()) {
			loading = true;
		}
		if (!loading && !loaded) {
			ThreadUtils.executeSerially(new LoadTask(this, banner, index));
		}
	}

}
