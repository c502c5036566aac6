/*
 * Static helpers for a compare-and-set retry on an AtomicReference, for throwing a length error,
 * and for appending four parts to a builder.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class MiscUtils {
    /**
     * Retries the swap while the reference still holds obj, compared by identity. It returns true
     * once the swap succeeds, and false as soon as another value is seen.
     */
    public static boolean compareAndSetUntilChanged(AtomicReference atomicReference, Object obj, Object obj2) {
        while (!atomicReference.compareAndSet(obj, obj2)) {
            if (atomicReference.get() != obj) {
                return false;
            }
        }
        return true;
    }

    /**
     * Always throws IllegalArgumentException and never returns normally.
     */
    public static void throwLengthTooLarge(int i, int i2) {
        throw new IllegalArgumentException("Length too large: " + i + i2);
    }

    public static void appendAll(StringBuilder sb, Constraints3 constraints3, String str, Constraints3 constraints32, String str2) {
        sb.append(constraints3);
        sb.append(str);
        sb.append(constraints32);
        sb.append(str2);
    }
}
