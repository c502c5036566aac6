/*
 * Holds two handlers made by the factory, one on the supplied looper and one on the main looper,
 * plus a connected flag.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientConnector {
    public static final class ContextHolder {
        public final Context applicationContext;

        public ContextHolder(Context context) {
            this.applicationContext = context;
        }
    }

    public HandlerWrapper primaryCallback;
    public HandlerWrapper secondaryCallback;

    public boolean connected;

    public ClientConnector(Context context, Looper looper, HandlerFactory handlerFactory) {
        new ContextHolder(context.getApplicationContext());
        primaryCallback = handlerFactory.createHandler(looper, null);
        Looper mainLooper = Looper.getMainLooper();
        secondaryCallback = handlerFactory.createHandler(mainLooper, null);
    }

    /**
     * Returns early when the value is unchanged, so only a real change reaches the assignment.
     */
    public final void setConnected(boolean connected) {
        if (this.connected == connected) return;
        this.connected = connected;
    }

}
