/*
 * A listener-list event whose invoke only checks that the listener is non-null; the constructor
 * arguments are not kept.
 */
package unnamed;

public final class ObserverCallback implements ListenerList.Event {
    public ObserverCallback(PlayerEventListener.EventTime eventTime, PlaybackDetails playbackDetails) {
    }

    @Override
    public void invoke(Object playerEventListener) {
        ((PlayerEventListener) playerEventListener).getClass();
    }
}
