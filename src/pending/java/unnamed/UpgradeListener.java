/*
 * Runs the forced close once an upgrade ends, whether the upgrade succeeded or failed. It first
 * removes the shared listener in slot zero from both the upgrade and upgradeError events.
 */
package unnamed;

public final class UpgradeListener implements EngineBase.Callback {
    public final EngineSocket engine;
    public final EngineBase.Callback[] listeners;
    public final ForcedCloseTask forcedCloseTask;

    public UpgradeListener(EngineSocket engineSocket, EngineBase.Callback[] callbacks, ForcedCloseTask forcedCloseTask) {
        this.engine = engineSocket;
        this.listeners = callbacks;
        this.forcedCloseTask = forcedCloseTask;
    }

    @Override
    public final void call(Object... objArr) {
        EngineSocket engineSocket = this.engine;
        // Removing both subscriptions before closing stops the other event from later triggering a
        // second close.
        engineSocket.unsubscribe("upgrade", this.listeners[0]);
        EngineSocket engineSocket2 = this.engine;
        engineSocket2.unsubscribe("upgradeError", this.listeners[0]);
        this.forcedCloseTask.run();
    }
}
