/*
 * Connects one lifecycle to a set of listeners. The constructor registers the object on the
 * lifecycle. A listener added later is told the current state straight away, and start, stop and
 * destroy events are then passed to every listener. On destroy, the object removes itself from the
 * owner's lifecycle.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;

public final class LifecycleObserverImpl implements GlideLifecycle, LifecycleObserver {
    /**
     * A HashSet, so adding the same listener twice keeps one entry, although each add still
     * replays the current state.
     */
    public final HashSet observers = new HashSet<>();
    public final LifecycleEvent lifecycle;

    public LifecycleObserverImpl(LifecycleEvent lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    @Override
    public final void addListener(LifecycleListener listener) {
        this.observers.add(listener);
        LifecycleEvent lifecycle = this.lifecycle;
        // Any state that is neither DESTROYED nor at least STARTED, such as CREATED, is replayed
        // as onStop.
        if (lifecycle.getCurrentState() == LifecycleEvent.State.DESTROYED) {
            listener.onDestroy();
        } else if (lifecycle.getCurrentState().isAtLeast(LifecycleEvent.State.STARTED)) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public final void removeListener(LifecycleListener listener) {
        this.observers.remove(listener);
    }

    @OnLifecycleEvent(LifecycleEvent.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        // Iterates the result of ListUtils.copyOf rather than the live set.
        Iterator it = ListUtils.copyOf(this.observers).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onDestroy();
        }
        // Only the observer registration is dropped; the listener set is not cleared.
        lifecycleOwner.getLifecycle().removeObserver(this);
    }

    @OnLifecycleEvent(LifecycleEvent.Event.ON_START)
    public void onStart(LifecycleOwner lifecycleOwner) {
        Iterator it = ListUtils.copyOf(this.observers).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onStart();
        }
    }

    @OnLifecycleEvent(LifecycleEvent.Event.ON_STOP)
    public void onStop(LifecycleOwner lifecycleOwner) {
        Iterator it = ListUtils.copyOf(this.observers).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onStop();
        }
    }
}
