/*
 * Links the purchase client to the in-app purchase service. On connect it stores the service
 * interface in the client, marks the listener's state as connected and calls onConnected. On
 * disconnect it clears the interface, marks the state as disconnected and reports an
 * "onestoreConnectError" failure.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.onestore.iap.api.PurchaseClient;

public final class OneStoreServiceConnection implements ServiceConnection {
    public final PurchaseClient purchaseClient;
    public final PurchaseConnectionListener connectionListener;

    public OneStoreServiceConnection(PurchaseClient client, PurchaseConnectionListener listener) {
        purchaseClient = client;
        connectionListener = listener;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        InAppPurchaseService c = null;
        int i = InAppPurchaseService.Stub.interfaceVersion;
        // A null binder leaves the interface null, but the state is still marked connected and
        // onConnected still runs.
        if (service != null) {
            IInterface queryLocalInterface = service.queryLocalInterface("com.onestore.extern.iap.IInAppPurchaseService");
            // A binder in the same process returns its own implementation; otherwise a Proxy2
            // wraps the binder for remote calls.
            if (queryLocalInterface != null && (queryLocalInterface instanceof InAppPurchaseService)) {
                c = (InAppPurchaseService) queryLocalInterface;
            } else {
                InAppPurchaseService.Stub.Proxy2 proxy2 = new InAppPurchaseService.Stub.Proxy2();
                c = proxy2;
                proxy2.remote = service;
            }
        }
        purchaseClient.c = c;
        connectionListener.state.connected.set(true);
        connectionListener.callback.onConnected();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        purchaseClient.c = null;
        connectionListener.state.connected.set(false);
        connectionListener.callback.this$0.onFailPurchase("onestoreConnectError");
    }
}
