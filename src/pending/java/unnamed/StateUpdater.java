/*
 * Registers an apply observer by swapping SnapshotObservers.applyObservers for a collection that
 * also contains this updater.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class StateUpdater {
    public final Function2 updater;

    public StateUpdater(Function2 updater) {
        this.updater = updater;
    }

    public final void runUpdate() {
        Function2 updater = this.updater;
        // The read and the replacement happen under the shared lock, so two concurrent
        // registrations cannot overwrite each other.
        synchronized (SnapshotObservers.LOCK) {
            SnapshotObservers.applyObservers = CollectionUtils.plus(updater, SnapshotObservers.applyObservers);
        }
    }
}
