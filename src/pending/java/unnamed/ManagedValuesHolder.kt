package unnamed

class ManagedValuesHolder : androidx.compose.runtime.retain.RetainObserver {
    val store: androidx.compose.runtime.retain.ManagedRetainedValuesStore = androidx.compose.runtime.retain.ManagedRetainedValuesStore()

    /**
     * Unless store.isDisposed is set, a store already marked isContentComposed throws instead of entering again.
     */
    init {
        if (!store.isDisposed) {
            if (store.isContentComposed) {
                error("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
            }
            store.purgeUnusedExitedValues()
            store.isContentComposed = true
        }
    }
}
