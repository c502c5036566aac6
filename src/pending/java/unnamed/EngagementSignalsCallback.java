/*
 * Binder interface for engagement signals sent across processes: the Stub decodes incoming
 * transactions and re-posts each signal to a listener through a Handler. Every signal branch casts
 * this to EngagementCallbackStub to get the listener and handler, so concrete stubs must be of
 * that type.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface EngagementSignalsCallback extends IInterface {
    /**
     * Each '$' in the literal is replaced by '.', and the resulting name is both enforced on
     * incoming calls and returned to interface queries.
     */
    public static final String DESCRIPTOR = "android$support$customtabs$IEngagementSignalsCallback".replace('$', '.');

    public abstract class Stub extends Binder implements EngagementSignalsCallback {
        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String str = DESCRIPTOR;
            // Codes 1 through 16777215 are the user call range, FIRST_CALL_TRANSACTION to
            // LAST_CALL_TRANSACTION, so only those must carry the matching interface token.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(str);
            }
            // 1598968902 is IBinder.INTERFACE_TRANSACTION, which is answered with the descriptor.
            if (code == 1598968902) {
                reply.writeString(str);
                return true;
            } else if (code == 2) {
                // Each signal reads its int value, then a presence int: non-zero means a Bundle
                // follows, zero means the extras are null; the sender must write the data in this
                // order.
                boolean isScrollingDown = data.readInt() != 0;
                Bundle bundle = data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null;
                EngagementCallbackStub stub = (EngagementCallbackStub) this;
                EngagementSignalsListener listener = stub.listener;
                // Posting runs the listener on the handler's thread instead of the binder thread,
                // and the transaction returns true at once.
                stub.handler.post(() -> listener.onVerticalScrollEvent(isScrollingDown, bundle));
                return true;
            } else if (code == 3) {
                int readInt = data.readInt();
                Bundle bundle2 = data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null;
                EngagementCallbackStub stub2 = (EngagementCallbackStub) this;
                EngagementSignalsListener listener2 = stub2.listener;
                stub2.handler.post(() -> listener2.onGreatestScrollPercentageIncreased(readInt, bundle2));
                return true;
            } else if (code != 4) {
                // Any code not handled here, code 1 included, goes to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
            } else {
                boolean didUserInteract = data.readInt() != 0;
                Bundle bundle3 = data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null;
                EngagementCallbackStub stub3 = (EngagementCallbackStub) this;
                EngagementSignalsListener listener3 = stub3.listener;
                stub3.handler.post(() -> listener3.onSessionEnded(didUserInteract, bundle3));
                return true;
            }
        }
    }
}
