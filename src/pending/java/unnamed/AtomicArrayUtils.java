/*
 * Static helpers: one adds two sizes to zzen.zzz of i, the other clears an atomic array slot only
 * if it holds a given runnable.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzen;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class AtomicArrayUtils {
    public static int computeSizeIfAgreed(int i, int i2, int i3) {
        return zzen.zzz(i) + i2 + i3;
    }

    public static boolean removeIfEquals(AtomicReferenceArray atomicReferenceArray, int i, TimedRunnable timedRunnable) {
        // Returns false, leaving the slot alone, once it holds anything else.
        do {
            if (atomicReferenceArray.compareAndSet(i, timedRunnable, null)) {
                return true;
            }
        } while (atomicReferenceArray.get(i) == timedRunnable);
        return false;
    }
}
