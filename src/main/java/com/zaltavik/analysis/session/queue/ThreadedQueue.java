/*
 * Gives each instance its own started HandlerThread, with a Handler on that thread's looper so
 * subclasses can post work there. A fair read-write lock, reached through the protected lock
 * helpers, lets subclasses guard the shared queue and the scheduled and flushing flags between
 * posting threads and the handler thread.
 */
package com.zaltavik.analysis.session.queue;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

abstract public class ThreadedQueue<T> {
    protected Handler handler;
    public boolean scheduled;
    public boolean flushing;

    /**
     * Fair mode hands the lock to waiting threads roughly in arrival order.
     */
    private ReadWriteLock rwLock = new ReentrantReadWriteLock(true);
    private Lock readLock = rwLock.readLock();
    private Lock writeLock = rwLock.writeLock();

    protected List<T> queue = new ArrayList<>();

    public ThreadedQueue() {
        HandlerThread handlerThread = new HandlerThread("alydbsession");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    protected void lockRead() {
        readLock.lock();
    }

    protected void unlockRead() {
        readLock.unlock();
    }

    protected void lockWrite() {
        writeLock.lock();
    }

    protected void unlockWrite() {
        writeLock.unlock();
    }
}
