/*
 * Listener event that does nothing with its constructor arguments; invoke casts each listener to
 * PlayerEventListener, so any other type throws ClassCastException.
 */
package unnamed;

public final class ConsumerCallback implements ListenerNotifier.Event {

    public ConsumerCallback(PlayerEventListener.EventTime eventTime, boolean flag) {
    }

    @Override
    public final void invoke(Object listener) {
        ((PlayerEventListener) listener).getClass();
    }
}
