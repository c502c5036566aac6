/*
 * Ties a disposable handle to lifecycle events. On the event with ordinal 1 it builds the handle
 * from the factory and stores it in the shared holder; on ordinal 4 it disposes the handle and
 * clears the holder.
 */
package unnamed;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function1;

public final class StateChangeObserver implements StateObserver {
    public final Function1 factory;
    public final Ref.ObjectRef holder;
    public final ObservedOwner lifecycleOwner;

    public StateChangeObserver(ObservedOwner lifecycleOwner, Ref.ObjectRef holder, Function1 factory) {
        this.lifecycleOwner = lifecycleOwner;
        this.holder = holder;
        this.factory = factory;
    }

    @Override
    public final void onStateChanged(StateOwner source, LifecycleStates.Event event) {
        int ordinal = event.ordinal();
        if (ordinal == 1) {
            this.holder.element = this.factory.invoke(this.lifecycleOwner);
        } else if (ordinal == 4) {
            // A null element means no handle was created or it was already cleared, so dispose is
            // skipped; the holder always ends up null afterwards.
            Disposer handle = (Disposer) this.holder.element;
            if (handle != null) {
                handle.dispose();
            }
            this.holder.element = null;
        }
    }
}
