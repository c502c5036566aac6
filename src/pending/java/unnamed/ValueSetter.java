/*
 * Player event callback whose constructor discards its arguments and whose invoke only calls
 * getClass on the listener, throwing if it is null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ValueSetter implements ListenerGroup.Event {

    public ValueSetter(PlayerEventListener.EventTime eventTime, int value, int extra, boolean flag) {
    }

    /**
     * Returns after a successful swap, or stops once the field no longer holds expected because
     * another thread replaced it.
     */
    public static void casLoop(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, Job2 job2, StateMarker expected, StateNode update) {
        do {
            if (atomicReferenceFieldUpdater.compareAndSet(job2, expected, update)) {
                return;
            }
        } while (atomicReferenceFieldUpdater.get(job2) == expected);
    }

    @Override
    public void invoke(Object obj) {
        ((PlayerEventListener) obj).getClass();
    }

}
