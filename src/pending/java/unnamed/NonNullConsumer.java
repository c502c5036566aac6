/*
 * Event whose invoke only null-checks the listener cast to PlayerEventListener, and whose
 * constructor argument is discarded.
 */
package unnamed;

public final class NonNullConsumer implements ListenerGroup.Event {
    public NonNullConsumer(PlayerEventListener.EventTime eventTime) {
    }

    @Override
    public final void invoke(Object obj) {
        ((PlayerEventListener) obj).getClass();
    }
}
