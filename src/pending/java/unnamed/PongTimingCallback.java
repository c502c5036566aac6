/*
 * Answers a socket ping by emitting "pong" with the milliseconds since lastPing, or 0 when no ping
 * time is recorded.
 */
package unnamed;

import java.util.Date;

public final class PongTimingCallback implements EngineBase.SocketListener {
    public final SocketClient socket;

    public PongTimingCallback(SocketClient socketClient) {
        this.socket = socketClient;
    }

    @Override
    public final void call(Object... objArr) {
        SocketClient socket = this.socket;
        // Example: a ping at 1000 ms and this callback at 1120 ms send 120.
        socket.emit("pong", socket.lastPing != null ? new Date().getTime() - socket.lastPing.getTime() : 0L);
    }
}
