/*
 * Static pass-through to ThreadUtils: posts runnables immediately, after a delay or with a time
 * argument, and reports whether the caller is on the main thread.
 */
package com.peldetro.common.tool;

import com.peldetro.common.adsdk.identity.ThreadUtils;

public class ThreadHelper {

	public static void post(Runnable runnable){
		ThreadUtils.post(runnable);
	}

	public static void postDelayed(Runnable runnable,long delay){
		ThreadUtils.postDelayed(runnable, delay);
	}

	public static void postTimed(Runnable runnable,long time){
		ThreadUtils.postTimed(runnable, time);
	}

	public static boolean isOnMainThread(){
		return ThreadUtils.isOnMainThread();
	}
}
