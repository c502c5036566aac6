package unnamed

class ManagedValuesHolder : t5b {
    val store: hs7 = hs7()

    /**
     * Unless store.c is set, a store already marked d throws instead of entering again.
     */
    init {
        if (!store.c) {
            if (store.d) {
                error("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
            }
            store.a()
            store.d = true
        }
    }
}
