/*
 * Binder interface with one call that sends a Bundle and receives a Bundle back, plus a Proxy2
 * that carries that call across processes. The proxy writes the descriptor token, a presence flag
 * and the bundle, then sends transaction 1. It rethrows any remote exception, then reads a
 * presence flag and the reply bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    abstract class Stub extends BaseStub implements InstallReferrerService {
        public static final int interfaceVersion;

        static {
            interfaceVersion = 0;
        }

        public static final class Proxy2 extends BaseProxy implements InstallReferrerService {

            public Proxy2(IBinder iBinder) {
                super(iBinder);
            }

            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                int i = ParcelHelper.marker;
                // Presence flag 1 tells the remote side that a bundle follows, so the caller must
                // pass a non-null bundle.
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
                Parcel parcel = Parcel.obtain();
                try {
                    // Flags 0 makes a blocking two-way call, and readException rethrows any
                    // exception the remote side wrote into the reply.
                    remote.transact(1, data, parcel, 0);
                    parcel.readException();
                } catch (RuntimeException e) {
                    parcel.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                // A reply flag of 0 means no bundle was returned, and null is returned in that
                // case.
                Bundle bundle2 = parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
                parcel.recycle();
                return bundle2;
            }
        }
    }
}
