/*
 * On the engine's close event, resets the client: it cleans up, zeroes the backoff attempt count,
 * marks the state CLOSED and emits "close" with the reason. It then reconnects if reconnection is
 * enabled and not skipped.
 */
package unnamed;

public final class SocketCloseListener implements EngineBase.SocketListener {

    public final SocketClient socket;

    public SocketCloseListener(SocketClient socket) {
        this.socket = socket;
    }

    @Override
    public void call(Object... args) {
        // args[0] must be the String reason; an empty array throws.
        String reason = (String) args[0];
        Object[] handleArgs = {reason};

        SocketClient.logger.fine("onclose");

        SocketClient worker = socket;
        worker.cleanup();
        worker.backoff.attempts = 0;
        worker.readyState = SocketClient.ReadyState.CLOSED;
        worker.emit("close", handleArgs);
        if (worker.reconnection && !worker.skipReconnect) {
            worker.reconnect();
        }
    }
}
