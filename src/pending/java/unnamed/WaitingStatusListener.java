package unnamed;

public final class WaitingStatusListener implements EngineBase.SocketListener {

    public final WaitingSocketHandler context;

    public WaitingStatusListener(WaitingSocketHandler context) {
        this.context = context;
    }

    /**
     * Forwards every payload unchanged to the relay under the event name "waiting_status".
     */
    @Override
    public void call(Object[] elements) {
        EventRelay status = this.context.eventRelay;
        status.onSocketEvent("waiting_status", elements);
    }
}
