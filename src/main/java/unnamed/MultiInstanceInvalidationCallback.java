/*
 * Client side of Room's multi-instance invalidation callback over Binder. The Proxy turns an
 * invalidateTables call into a one-way transaction on the remote binder that carries the changed
 * table names.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
    void invalidateTables(String[] tables) throws RemoteException;

    public abstract class Stub extends Binder implements MultiInstanceInvalidationCallback {
        public static final int DEFAULT_CODE = 0;

        public static final class Proxy implements MultiInstanceInvalidationCallback {
            public IBinder remote;

            @Override
            public final void invalidateTables(String[] strArr) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                try {
                    // The interface token must match the one the receiving stub enforces, or the
                    // remote side rejects the parcel.
                    parcelObtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    parcelObtain.writeStringArray(strArr);
                    // Transaction code 1 is the first call code of this interface. Flag 1 is
                    // IBinder.FLAG_ONEWAY, so the call does not wait and no reply parcel is
                    // passed.
                    if (!this.remote.transact(1, parcelObtain, null, 1)) {
                        int i = Stub.DEFAULT_CODE;
                    }
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws RemoteException.
                    parcelObtain.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
