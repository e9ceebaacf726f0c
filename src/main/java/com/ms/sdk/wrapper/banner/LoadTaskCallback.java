/*
 * Routes an adapter's load outcome back to its owning BannerAdBase. Errors become scheduleRetry
 * calls. Successes reset the index's retry count and post a LoadedRunnable that shows the banner.
 */
package com.ms.sdk.wrapper.banner;

import android.text.TextUtils;

import com.ms.sdk.adapter.banner.MsBannerLoadCallback;
import com.peldetro.common.FlaggedRunnable;
import com.peldetro.common.tool.SdkLog;
import com.peldetro.common.tool.ThreadHelper;

class LoadTaskCallback implements MsBannerLoadCallback {
	
	final LoadTask task;
	
	LoadTaskCallback(LoadTask task) {
		this.task = task;
	}

	@Override
	public void onError(String reason) {
		try {
			// With a backoff of 0, only SdkState's retry delay applies. For an adapter whose name
			// contains the checked substring, the three matched messages add 35, 45 or 15 minutes.
			// A no-fill, for example, waits an extra 2,700,000 ms.
			long backoff = 0;
			// extra delay (ms) for known facebook errors
			if (!TextUtils.isEmpty(reason) && this.task.banner.getAffInfo().affName.contains("facebook")) {
				if (reason.contains("Ad was re-loaded too frequently")) {
					backoff = 35 * 60 * 1000;
				} else if (reason.contains("No fill")) {
					backoff = 45 * 60 * 1000;
				} else if (reason.contains("Application is blocked")) {
					backoff = 15 * 60 * 1000;
				}
			}
			this.task.owner.scheduleRetry(this.task.index, this.task.banner, backoff);
		} catch (Throwable ignore) {
		}
	}

	@Override
	public void onLoaded() {
		try {
			SdkLog.logInfo("MsBannerAd: " + this.task.owner.placeId + ": onLoaded " + this.task.banner.getAffInfo().affName);
			// reset retry count
			this.task.owner.retryCounts.put(this.task.index, 0);
			// show the banner
			ThreadHelper.post(new FlaggedRunnable(new LoadedRunnable(this)));
		} catch (Throwable ignore) {
		}
	}
	
}
