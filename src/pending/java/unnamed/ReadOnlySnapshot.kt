package unnamed

// a snapshot that is read-only and thus cannot have any state objects modified in it. A new snapshot is
// required to modify state objects.
class ReadOnlySnapshot(
        id: SnapshotId,
        invalid: SnapshotIdSet,
        override val readObserver: ((Any) -> Unit)?
) : Snapshot(id, invalid) {
    /**
     * The count starts at 1 for the creator's own reference, and reaching 0 triggers the disposal
     * notice.
     */
    private var refCount = 1

    override val readOnly: Boolean get() = true

    override fun dispose() {
        // The disposed check stops a second dispose from decrementing the count twice.
        if (!disposed) {
            decrementRefCount()
            super.dispose()
        }
    }

    override val writeObserver: ((Any) -> Unit)? get() = null

    override fun incrementRefCount() {
        refCount += 1
    }

    override fun decrementRefCount() {
        refCount -= 1
        if (refCount == 0) {
            notifyDisposed()
        }
    }

    /**
     * The nested snapshot shares this id and invalid set and merges both read observers.
     */
    override fun takeNestedSnapshot(readObserver: ((Any) -> Unit)?): Snapshot {
        validateOpen(this)

        return NestedReadOnlySnapshot(
                id,
                invalid,
                mergedReadObserver(readObserver, this.readObserver, true),
                this
        )
    }

    override fun checkForWrites() {
    }

    override fun reportWrite(state: StateObject) {
        error("Cannot modify a state object in a read-only snapshot")
    }
}
