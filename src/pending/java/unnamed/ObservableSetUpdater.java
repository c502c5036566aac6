/*
 * Merges a changed set into a shared pending snapshot without locks, then notifies when observers
 * exist. The snapshot holds null, a single Set, or a List built from earlier sets, and each call
 * adds the new set to it. Contention with other writers is handled by compare-and-set retries.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ObservableSetUpdater implements Function2 {
    public final ObservableSetHolder holder;

    public ObservableSetUpdater(ObservableSetHolder observableSetHolder) {
        this.holder = observableSetHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Set set = (Set) obj;
        SetChange setChange = (SetChange) obj2;
        ObservableSetHolder observableSetHolder = this.holder;
        AtomicReference<Object> snapshot = observableSetHolder.snapshot;
        while (true) {
            Object current = snapshot.get();
            Collection updated;
            // An empty snapshot takes the new set as it is; a single stored Set is combined with
            // the new one; a stored List has the new set appended.
            if (current == null) {
                updated = set;
            } else if (current instanceof Set) {
                updated = ArrayUtils.asCollection(new Set[]{(Set) current, set});
            } else {
                // Any other stored type is reported as an unexpected notification, and the call
                // returns null without changing the snapshot.
                if (!(current instanceof List)) {
                    androidx.compose.runtime.ComposerKt.composeRuntimeError("Unexpected notification");
                    Assertions.fail();
                    return null;
                }
                updated = AddressUtils.plus((Collection) current, ArrayUtils.toList(set));
            }
            // Retry from the top only if another writer replaced the snapshot.
            do {
                // Observers are notified only after this thread's swap succeeds, so each call
                // notifies at most once.
                if (snapshot.compareAndSet(current, updated)) {
                    if (observableSetHolder.hasObservers()) {
                        observableSetHolder.notifier.invoke(new LazyInitializer(observableSetHolder, 2));
                    }
                    return Unit.INSTANCE;
                }
            } while (snapshot.get() == current);
        }
    }
}
