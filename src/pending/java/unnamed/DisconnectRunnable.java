/*
 * Shuts down a SocketSession. When it is connected, it logs at FINE and sends a packet built with
 * 1 before closing.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class DisconnectRunnable implements Runnable {
    public final SocketSession client;

    public DisconnectRunnable(SocketSession socketSession) {
        this.client = socketSession;
    }

    @Override
    public final void run() {
        SocketSession socketSession = this.client;
        if (socketSession.connected) {
            Logger logger = SocketSession.LOG;
            if (logger.isLoggable(Level.FINE)) {
                logger.fine("performing disconnect (" + socketSession.sessionId + ")");
            }
            socketSession.send(new SocketPacket<>(1));
        }
        socketSession.close();
        // connected is read again after close, so "io client disconnect" is reported only if the
        // flag is still set at that point.
        if (socketSession.connected) {
            socketSession.notifyDisconnect("io client disconnect");
        }
    }
}
