/*
 * Receives the bind and unbind callbacks for a BoundServiceClient. Each callback logs the
 * component name through the client's logger. It then posts a task to the client's handler instead
 * of doing the work inside the callback. Connect passes both this connection and the binder to its
 * task; disconnect passes only the connection.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class BoundServiceConnection implements ServiceConnection {
    /**
     * The client whose logger and handler both callbacks use.
     */
    public final BoundServiceClient owner;

    public BoundServiceConnection(BoundServiceClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName className, IBinder service) {
        BoundServiceClient client = this.owner;
        client.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", className);
        ServiceConnectedTask task = new ServiceConnectedTask(this, service);
        client.getHandler().post(task);
    }

    @Override
    public final void onServiceDisconnected(final ComponentName componentName) {
        BoundServiceClient client = this.owner;
        client.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
        ServiceDisconnectedTask task = new ServiceDisconnectedTask(this);
        client.getHandler().post(task);
    }
}
