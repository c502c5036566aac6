/*
 * Subscribes a session to its socket's open, packet and close events and stores one disposable
 * handle per subscription, in registration order. Each listener forwards its event to the owning
 * session.
 */
package unnamed;

import java.util.LinkedList;
import java.util.logging.Logger;

public final class SocketEventQueue extends LinkedList<Disposable2> {
    public final SocketSession owner;
    public SocketEventQueue(SocketClient socket, SocketSession socketSession) {
        super();
        this.owner = socketSession;
        // owner is assigned first because these listeners read it whenever an event arrives, which
        // can happen as soon as they are registered.
        EventEmitter.Listener openListener = new EventEmitter.Listener() {
            @Override
            public final void call(Object... args)
            {
                SocketSession.onOpen(SocketEventQueue.this.owner);
            }
        };
        socket.on("open", openListener);
        // Each handle records the socket, the event name and the listener just registered.
        add(new SocketIO2(socket, "open", openListener));
        EventEmitter.Listener packetListener = new EventEmitter.Listener() {
            @Override
            public final void call(Object... args)
            {
                // The packet event's first argument is cast to SocketPacket; any other type throws
                // ClassCastException.
                SocketSession.onPacket(SocketEventQueue.this.owner, (SocketPacket) args[0]);
            }
        };
        socket.on("packet", packetListener);
        add(new SocketIO2(socket, "packet", packetListener));
        EventEmitter.Listener closeListener = new EventEmitter.Listener() {
            @Override
            public final void call(Object... args)
            {
                SocketSession session = SocketEventQueue.this.owner;
                // A close event with no arguments is passed on with a null reason.
                String reason = args.length > 0 ? (String) args[0] : null;
                Logger logger = SocketSession.LOGGER;
                session.onClose(reason);
            }
        };
        socket.on("close", closeListener);
        add(new SocketIO2(socket, "close", closeListener));
    }
}
