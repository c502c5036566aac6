package unnamed

/** Makes AppStates.booleanStore (kind 1): the Boolean store that getAppState reads. */
class StoreFactory(val kind: Int) : () -> AppStates.BooleanStore {
    override fun invoke() = AppStates.BooleanStore()
}
