/*
 * Force-closes an engine socket. It first runs handleClose with the reason "forced close" and no
 * error, then schedules the transport's own close on the event loop.
 */
package unnamed;

public final class ForcedCloseTask implements Runnable {
    public final EngineSocket engine;

    public ForcedCloseTask(EngineSocket engineSocket) {
        this.engine = engineSocket;
    }

    @Override
    public final void run() {
        EngineSocket engineSocket = this.engine;
        engineSocket.handleClose("forced close", null);
        EngineSocket.LOGGER.fine("socket closing - telling transport to close");
        EventLoop.execute(new TransportCloseTask(engineSocket.transport));
    }
}
