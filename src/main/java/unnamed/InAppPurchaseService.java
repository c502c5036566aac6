/*
 * Declares a three-call binder interface for a purchase service, plus a client-side Proxy. The
 * Proxy packs each call into a Parcel, sends it through the remote IBinder and reads back an
 * optional Bundle. Every call writes the same interface token before its arguments and uses its
 * own transaction code: 4 for request, 5 for requestWithExtras and 7 for query. A reply is checked
 * for a remote exception first, and then a nonzero int flag tells whether a Bundle follows.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InAppPurchaseService extends IInterface {
    Bundle requestWithExtras(String first, String second, String third, String fourth, String fifth, Bundle extras) throws RemoteException;

    Bundle query(String first, String second) throws RemoteException;

    Bundle request(String first, String second, String third, String fourth, String fifth) throws RemoteException;

    /**
     * Stub adds only a constant; the client-side marshalling lives in its nested Proxy.
     */
    abstract class Stub extends Binder implements InAppPurchaseService {
        public static final int ZERO;

        static {
            ZERO = 0;
        }

        // Client side of the binder: each call writes 5 ahead of its arguments.
        public static final class Proxy implements InAppPurchaseService {
            /**
             * Binder handle of the remote service; it must be set before any call, because every
             * method transacts on it and asBinder returns it unchanged.
             */
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final Bundle requestWithExtras(String first, String second, String third, String fourth, String fifth, Bundle extras)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.onestore.extern.iap.IInAppPurchaseService");
                    data.writeInt(5);
                    data.writeString(first);
                    data.writeString(second);
                    data.writeString(third);
                    data.writeString(fourth);
                    data.writeString(fifth);
                    // The 1 marks a non-null Bundle ahead of its contents; extras must not be
                    // null, or writeToParcel throws NullPointerException.
                    data.writeInt(1);
                    extras.writeToParcel(data, 0);
                    // Code 5 selects requestWithExtras on the receiving side, which must read the
                    // five strings and the Bundle in the same order.
                    remote.transact(5, data, reply, 0);
                    // readException rethrows any exception the service wrote into the reply, so a
                    // remote failure surfaces here before the result flag is read.
                    reply.readException();
                    // A zero flag means the service sent no Bundle, and the caller gets null.
                    return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    // Both parcels go back to the pool in finally, even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final Bundle query(String first, String second) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.onestore.extern.iap.IInAppPurchaseService");
                    data.writeInt(5);
                    data.writeString(first);
                    data.writeString(second);
                    // query sends only two strings, under transaction code 7.
                    remote.transact(7, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final Bundle request(String first, String second, String third, String fourth, String fifth) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.onestore.extern.iap.IInAppPurchaseService");
                    data.writeInt(5);
                    data.writeString(first);
                    data.writeString(second);
                    data.writeString(third);
                    data.writeString(fourth);
                    data.writeString(fifth);
                    // The layout matches requestWithExtras without the trailing Bundle, sent under
                    // transaction code 4.
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
