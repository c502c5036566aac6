/*
 * Playback listener event whose invoke only casts and null-checks the listener, plus a
 * compare-and-set helper.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscriptionCallback
        implements ListenerSet.Event {

    public SubscriptionCallback(PlaybackListener.EventTime eventTime, EventArgs args) {}

    /**
     * Retries the swap while ref still holds expect by identity, and returns false once some other
     * value is stored.
     */
    public static boolean compareAndSetRetry(AtomicReference ref, Object expect, Object update) {
        do {
            if (ref.compareAndSet(expect, update)) {
                return true;
            }
        } while (ref.get() == expect);
        return false;
    }

    @Override
    public void invoke(Object value) {
        PlaybackListener p1 = (PlaybackListener) value;
        p1.getClass();
    }
}
