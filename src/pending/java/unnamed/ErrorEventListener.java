/*
 * Forwards a socket error to the client's listeners by logging it at FINE level and emitting it
 * again as an "error" event.
 */
package unnamed;

import java.util.logging.Level;

public final class ErrorEventListener implements EngineBase.SocketListener {
    public final SocketClient owner;

    public ErrorEventListener(SocketClient owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object... objects) {
        // Only the first argument is used, and it must be an Exception.
        Exception error = (Exception) objects[0];
        SocketClient.logger.log(Level.FINE, "error", error);
        owner.emitEvent("error", new Object[]{error});
    }
}
