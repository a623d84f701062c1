/*
 * Defines a binder interface with two calls, one that opens a session with a callback and one that
 * warms up with a flags value, plus the client side that reaches a remote implementation.
 * asInterface turns an IBinder into this interface, and Proxy packs each call into a Parcel, sends
 * it with transact and reads back a boolean. Caller and service must agree on the descriptor
 * string and on the transaction codes.
 */
package android.support.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICustomTabsService extends IInterface {
    boolean newSession(ICustomTabsCallback callback) throws RemoteException;

    boolean warmup(long flags) throws RemoteException;

    abstract class Stub extends Binder implements ICustomTabsService {
        /**
         * A null binder gives null. A binder whose local interface for this descriptor is already
         * an implementation, as in the same process, is returned as it is. Any other binder is
         * wrapped in a Proxy.
         */
        public static ICustomTabsService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iface = binder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            if (iface != null && iface instanceof ICustomTabsService) {
                return (ICustomTabsService) iface;
            }
            return new Proxy(binder);
        }

        public static class Proxy implements ICustomTabsService {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(flags);
                    // Code 2 selects warmup on the service side. Flags 0 makes the call wait, so
                    // reply is filled when transact returns.
                    mRemote.transact(2, data, reply, 0);
                    // Rethrows any exception the service wrote into the reply before the result is
                    // read. A nonzero int reads as true.
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean newSession(ICustomTabsCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeStrongBinder(callback.asBinder());
                    // Code 3 selects newSession. The callback travels as a binder, so the service
                    // can call back into this process.
                    mRemote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
