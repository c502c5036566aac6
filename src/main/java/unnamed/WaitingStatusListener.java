/*
 * Socket.IO emitter listener that forwards each received argument array, unchanged, to the
 * bridge's event relay under the event name "waiting_status".
 */
package unnamed;

public final class WaitingStatusListener implements io.socket.emitter.Emitter.Listener {

    public final BridgeBase context;

    public WaitingStatusListener(BridgeBase context) {
        this.context = context;
    }

    @Override
    public void call(Object[] elements) {
        EventRelay status = this.context.eventRelay;
        status.onSocketEvent("waiting_status", elements);
    }
}
