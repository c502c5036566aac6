/*
 * Forwards each dispatched event to the stored receiver by having the event result deliver itself
 * to it.
 */
package unnamed;

public final class ReceiverCallback implements EventDispatcher.Listener {
    public final Receiver receiver;

    public ReceiverCallback(Receiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void invoke(Object obj) {
        ((EventMessage.Result) obj).deliver(this.receiver);
    }
}
