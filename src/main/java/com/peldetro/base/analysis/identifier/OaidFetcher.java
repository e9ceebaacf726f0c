/*
 * Obtains an OAID through a bound service using raw Binder transactions. fetchOaid binds with an
 * intent whose action and package come from StringCache, waits on a worker thread for
 * OaidBinderConnection to hand over the binder, calls transactions 1 and 2 through
 * OaidServiceProxy, and unbinds before returning an OaidInfo. Failures end in a single
 * IOException.
 */
package com.peldetro.base.analysis.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.peldetro.base.analysis.strings.StringCache;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class OaidFetcher {
    /**
     * Blocks until the service connects (at most 10 s), so it must run off the main thread; the
     * callback is delivered on the main looper and would never arrive while it waits.
     */
    public static OaidInfo fetchOaid(Context context) throws Exception {
        // Plain threads without a looper get null, which never equals the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }
        // Package lookup result is not used; a missing package is tolerated.
        try {
            context.getPackageManager().getPackageInfo(StringCache.probePackageName, 0);
        } catch (Exception ignored) {
        }

        try {
            OaidBinderConnection connection = new OaidBinderConnection();
            Intent intent = new Intent(StringCache.oaidServiceAction);
            intent.setPackage(StringCache.oaidServicePackage);
            // BIND_AUTO_CREATE starts the service if needed; false means no matching service or a
            // refused bind.
            boolean connected = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            if (connected) {
                try {
                    // takeBinder waits at most 10 s; a service that never connects gives a null
                    // binder, which fails the calls below.
                    OaidServiceProxy proxy = new OaidServiceProxy(connection.takeBinder());
                    // Both transactions use the one binder taken here; the flag comes from
                    // transaction 2, sent with true.
                    return new OaidInfo(proxy.getOaid(), proxy.limitTracking(true));
                } finally {
                    context.unbindService(connection);
                }
            } else {
                // A refused bind is unbound too, as the platform asks.
                context.unbindService(connection);
            }
        } catch (Throwable ignored) {
        }
        // Reached after a refused bind or any swallowed failure, such as a timeout, an interrupt
        // or a RemoteException.
        throw new IOException(StringCache.oaidUnavailableMessage);
    }

    /**
     * Passes the binder from the main-thread callback to the waiting worker through a one-slot
     * queue.
     */
    private static final class OaidBinderConnection implements ServiceConnection {
        /**
         * Makes takeBinder single-use; a second call throws.
         */
        boolean connected = false;

        private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

        public IBinder takeBinder() throws InterruptedException {
            if (connected) {
                throw new IllegalStateException();
            }

            connected = true;
            // Returns null after 10 seconds without a callback instead of throwing.
            return binderQueue.poll(10, TimeUnit.SECONDS);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // The first put cannot block because the queue starts empty.
                binderQueue.put(service);
            } catch (InterruptedException ignored) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    private static final class OaidServiceProxy implements IInterface {
        private IBinder binder;

        public OaidServiceProxy(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }

        public String getOaid() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The remote side checks this token before dispatching code 1.
                data.writeInterfaceToken(StringCache.oaidInterfaceDescriptor);
                binder.transact(1, data, reply, 0);
                // Rethrows any exception the service wrote before the string is read.
                reply.readException();
                return reply.readString();
            } finally {
                // Both parcels return to the pool even when transact throws.
                reply.recycle();
                data.recycle();
            }
        }

        public boolean limitTracking(boolean limitTracking) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringCache.oaidInterfaceDescriptor);
                // Booleans travel as ints; on the way back any non-zero int reads as true.
                data.writeInt(limitTracking ? 1 : 0);
                binder.transact(2, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }

    public static final class OaidInfo {
        private final String oaid;
        private final boolean limitTracking;  // 是否开启追踪限制
        OaidInfo(String oaid, boolean limitTracking) {
            this.oaid = oaid;
            this.limitTracking = limitTracking;
        }
        public String getOaid() {
            return oaid;
        }
    }
}
