/*
 * Maps integer keys to sets of weak references to observers, so a registered object can still be
 * garbage collected.
 */
package unnamed;

import android.util.SparseIntArray;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;

public final class ObserverRegistry {
    public final HashMap<Integer, HashSet<WeakReference<Object>>> observers;

    public ObserverRegistry() {
        new SparseIntArray();
        this.observers = new HashMap<>();
    }
}
