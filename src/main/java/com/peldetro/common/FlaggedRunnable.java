/*
 * Wraps a Runnable and records its state (-1 new, 1 running, 0 finished); any Exception it throws
 * is printed and swallowed.
 */
package com.peldetro.common;

public class FlaggedRunnable implements Runnable {
	Runnable runnable;
	// 0 finished 1 running -1 new
	byte state = -1;

	public FlaggedRunnable(Runnable runnable) {
		this.runnable = runnable;
	}

	public boolean isRunning() {
		return state == 1;
	}

	@Override
	public void run() {
		state = 1;
		try {
			runnable.run();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			state = 0;
		}
	}

	public FlaggedRunnable() {
	}
}
