/*
 * Two static helpers: one mixes a double and two ints into a hash, and one retries a
 * compare-and-set on a continuation field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class CasUtils {

    /**
     * Computes (hash of d plus j) times j2 in int arithmetic, which wraps on overflow.
     */
    public static int combineHash(int j, int j2, double d) {
        return (Double.valueOf(d).hashCode() + j) * j2;
    }

    public static boolean compareAndSetLoop(final AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, final CancellableContinuation cancellableContinuation,
                                      final Object o, final CompletedState completedState) {
        // Retries the swap only while the field still holds o; once another value appears, it
        // returns false instead of overwriting.
        do {
            if (atomicReferenceFieldUpdater.compareAndSet(cancellableContinuation, o, completedState)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(cancellableContinuation) == o);
        return false;
    }
}
