/*
 * Lifecycle observer that forwards each lifecycle event and its source to
 * StateHost.handleStateChanged, together with the captured state holder and host.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class StateChangeObserver2 implements LifecycleEventObserver {
    public final StateHolder stateHolder;
    public final StateHost host;

    /**
     * The constructor takes host first, then stateHolder.
     */
    public StateChangeObserver2(StateHost host, StateHolder stateHolder) {
        this.stateHolder = stateHolder;
        this.host = host;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        StateHost.handleStateChanged(this.stateHolder, this.host, source, event);
    }
}
