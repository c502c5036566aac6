package unnamed;

public final class ReceiverCallback implements EventDispatcher.Listener {
    public final Receiver receiver;

    public ReceiverCallback(Receiver receiver) {
        this.receiver = receiver;
    }

    @Override // unnamed.EventDispatcher.Listener
    public final void invoke(Object obj) {
        ((EventMessage.Result) obj).deliver(this.receiver);
    }
}
