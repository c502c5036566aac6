package unnamed;

public final class StateUpdater {
    public final SuspendFunction2 updater;

    public StateUpdater(SuspendFunction2 updater) {
        this.updater = updater;
    }

    /**
     * Adds updater to the shared applyObservers under LOCK, so concurrent registrations are not
     * lost.
     */
    public final void runUpdate() {
        SuspendFunction2 updater = this.updater;
        synchronized (SnapshotObservers.LOCK) {
            SnapshotObservers.applyObservers = CollectionUtils.plus(updater, SnapshotObservers.applyObservers);
        }
    }
}
