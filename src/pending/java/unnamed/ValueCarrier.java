/*
 * Listener event that keeps only the value passed in, dropping eventTime and playbackPositionUs;
 * invoke only null-checks the listener.
 */
package unnamed;

public final class ValueCarrier implements ListenerNotifier.Event {

    @Override
    public final void invoke(Object it) {
        ((PlayerEventListener) it).getClass();
    }
    public ValueCarrier(PlayerEventListener.EventTime eventTime, Object value, long playbackPositionUs) {
        this.value = value;
    }
    public final Object value;
}
