/*
 * Keeps a navigation entry in a shared list according to lifecycle events, never adding it twice.
 */
package unnamed;

import androidx.navigation.NavBackStackEntry;
import java.util.List;

public final class ObserverRegistrar implements StateChangeObserver {
    public final boolean autoAdd;
    public final List observers;
    public final NavBackStackEntry observer;

    public ObserverRegistrar(NavBackStackEntry gm8, List list, boolean z) {
        this.autoAdd = z;
        this.observers = list;
        this.observer = gm8;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event lifecycleEvent) {
        boolean z = this.autoAdd;
        List list = this.observers;
        NavBackStackEntry gm8 = this.observer;
        // With autoAdd set, any event adds the entry, not just ON_START.
        if (z && !list.contains(gm8)) {
            list.add(gm8);
        }
        if (lifecycleEvent == Lifecycle.Event.ON_START && !list.contains(gm8)) {
            list.add(gm8);
        }
        // ON_STOP removes the entry last, so it ends up absent even when autoAdd has just added
        // it.
        if (lifecycleEvent == Lifecycle.Event.ON_STOP) {
            list.remove(gm8);
        }
    }
}
