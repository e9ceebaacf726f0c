/*
 * Passes a successful load on to showBanner with the loaded adapter and its config index.
 */
package com.ms.sdk.wrapper.banner;

class LoadedRunnable implements Runnable {
	
	final LoadTaskCallback callback;
	
	LoadedRunnable(LoadTaskCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		this.callback.task.owner.showBanner(this.callback.task.index, this.callback.task.banner);
	}
	
}
