/*
 * Defers a close until an upgrade ends. It subscribes the shared listener stored in slot zero to
 * both the upgrade and upgradeError events on the socket.
 */
package unnamed;

public final class UpgradeCleanupTask implements Runnable {
    public final EngineSocket engine;
    public final EngineBase.Callback[] listeners;

    public UpgradeCleanupTask(EngineSocket engineSocket, EngineBase.Callback[] callbacks) {
        this.engine = engineSocket;
        this.listeners = callbacks;
    }

    @Override
    public final void run() {
        EngineSocket engineSocket = this.engine;
        // Both events get the same listener, so whichever fires first closes the socket and
        // removes both subscriptions.
        engineSocket.subscribe("upgrade", this.listeners[0]);
        EngineSocket engineSocket2 = this.engine;
        engineSocket2.subscribe("upgradeError", this.listeners[0]);
    }
}
