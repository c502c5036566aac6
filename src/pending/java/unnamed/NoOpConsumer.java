/*
 * Listener action that casts each listener to PlayerEventListener and does nothing more; the
 * constructor arguments are not kept.
 */
package unnamed;

public final class NoOpConsumer implements ListenerList.Listener {
    public NoOpConsumer(PlayerEventListener.EventTime eventTime, NodeTraversalKt payload) {
    }

    @Override
    public final void invoke(Object listener) {
        PlayerEventListener playerEventListener = (PlayerEventListener) listener;
        playerEventListener.getClass();
    }
}
