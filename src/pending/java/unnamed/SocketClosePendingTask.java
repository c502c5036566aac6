/*
 * Starts closing an engine socket that is OPENING or OPEN by setting it to CLOSING and choosing
 * when to force-close it. The close runs after pending writes drain, after an upgrade ends, or at
 * once. A socket in any other state is left untouched.
 */
package unnamed;

public final class SocketClosePendingTask implements Runnable {
    public final EngineSocket engine;

    public SocketClosePendingTask(EngineSocket engineSocket) {
        this.engine = engineSocket;
    }

    @Override
    public final void run() {
        EngineSocket engineSocket = this.engine;
        if (engineSocket.readyState == EngineSocket.ReadyState.OPENING || engineSocket.readyState == EngineSocket.ReadyState.OPEN) {
            engineSocket.readyState = EngineSocket.ReadyState.CLOSING;
            final ForcedCloseTask forcedCloseTask = new ForcedCloseTask(engineSocket);
            // A one-slot array lets the UpgradeListener reach itself after construction, so it can
            // unsubscribe the same instance from both events.
            final EngineBase.Callback[] listeners = new EngineBase.Callback[1];
            listeners[0] = new UpgradeListener(engineSocket, listeners, forcedCloseTask);
            final UpgradeCleanupTask upgradeCleanupTask = new UpgradeCleanupTask(engineSocket, listeners);
            if (engineSocket.writeBuffer.size() > 0) {
                // Waits for the write buffer to drain before closing
                engineSocket.subscribe("drain", new EngineBase.Callback() {
                    @Override
                    public final void call(Object... objArr) {
                        if (SocketClosePendingTask.this.engine.upgrading) {
                            upgradeCleanupTask.run();
                            return;
                        }
                        forcedCloseTask.run();
                    }
                });
            } else if (engineSocket.upgrading) {
                upgradeCleanupTask.run();
            } else {
                forcedCloseTask.run();
            }
        }
    }
}
