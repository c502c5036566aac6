/*
 * Playback-listener event whose invoke only casts the listener, plus a static helper that clears a
 * field through an AtomicReferenceFieldUpdater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class StringEventDispatch
        implements ListenerList.Event {

    public StringEventDispatch(PlaybackListener.EventTime eventTime, String value) {
    }

    @Override
    public void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }

    // Sets the field to null, retrying only while it still holds the expected value.
    public static boolean compareAndClear(
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater,
            ReferenceHolder holder,
            Object obj) {
        // Returns true only when this call stored null; false means the field already holds a
        // different value.
        do {
            if (atomicReferenceFieldUpdater.compareAndSet(holder, obj,
                    null)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(holder) ==
                obj);
        return false;
    }
}
