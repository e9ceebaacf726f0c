/*
 * Runs one adapter load for a BannerAdBase at a given config index and hands the result to a
 * LoadTaskCallback. A load that throws destroys the adapter and is reported as an error, which
 * schedules a retry.
 */
package com.ms.sdk.wrapper.banner;

import com.ms.sdk.adapter.banner.MsBannerLoadCallback;
import com.ms.sdk.adapter.banner.mopub.BannerAdapter;

class LoadTask implements Runnable {
	
	final BannerAdBase owner;
	final BannerAdapter banner;
	final int index;
	
	LoadTask(BannerAdBase owner, BannerAdapter banner, int index) {
		this.owner = owner;
		this.banner = banner;
		this.index = index;
	}

	@Override
	public void run() {
		MsBannerLoadCallback callback = new LoadTaskCallback(this);
		try {
			this.banner.load(callback);
		} catch (Throwable e) {
			this.banner.destroy();
			callback.onError(e.getMessage());
		}
	}
	
}
