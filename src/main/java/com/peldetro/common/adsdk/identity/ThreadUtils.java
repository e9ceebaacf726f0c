package com.peldetro.common.adsdk.identity;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The SDK's threads: posts to the main thread (with or without a delay, and serial work, which
 * must run there), and two background pools. Cancelling a task removes its pending main-thread
 * posts and any background run that has not started.
 */
public class ThreadUtils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService pool = Executors.newCachedThreadPool();
    private static final ExecutorService secondaryPool = Executors.newCachedThreadPool();
    /**
     * Keyed by the caller's own Runnable, so cancelling needs that same object. The wrapper
     * removes the entry when the run starts, so what stays here is mostly runs that have not
     * started.
     */
    private static final Map<Runnable, Future<?>> pending = new ConcurrentHashMap<>();

    public static void post(Runnable task) {
        mainHandler.post(task);
    }

    public static void runOnMainThread(Runnable task) {
        // On the main thread the task runs before this call returns. From any other thread it is
        // only queued.
        if (isOnMainThread()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }

    public static void postToMainDelayed(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }

    /** Runs the task on the main thread once the given time (ms) has passed. */
    public static void postTimed(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }

    /** Serial work runs one task at a time on the main thread, which the ad networks need. */
    public static void executeSerially(Runnable task) {
        mainHandler.post(task);
    }

    public static void executeAsync(Runnable task) {
        submit(pool, task);
    }

    public static void executeInBackground(Runnable task) {
        submit(pool, task);
    }

    public static void executeOnPool(Runnable task) {
        submit(pool, task);
    }

    public static void executeOnSecondaryPool(Runnable task) {
        submit(secondaryPool, task);
    }

    private static void submit(ExecutorService executor, final Runnable task) {
        // Submitting the same Runnable again replaces its stored Future, so a cancel then reaches
        // only the last submission.
        pending.put(task, executor.submit(() -> {
            pending.remove(task);
            task.run();
        }));
    }

    public static void cancelBackground(Runnable task) {
        if (task == null) {
            return;
        }
        // Removes every pending post of this exact object from the main queue, whether it was
        // posted with or without a delay.
        mainHandler.removeCallbacks(task);
        Future<?> future = pending.remove(task);
        if (future != null) {
            // False lets a run that has already begun finish. Only a run that has not started is
            // stopped.
            future.cancel(false);
        }
    }

    public static void cancelTask(Runnable task) {
        cancelBackground(task);
    }

    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isClassAvailable(String className) {
        try {
            // Class.forName also initialises the class. Any Throwable, including a linkage error,
            // counts as not available.
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
