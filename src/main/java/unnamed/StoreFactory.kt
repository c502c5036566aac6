package unnamed

/** Makes AppStates.secondStore2 (kind 1): the Boolean store that getAppState reads. */
class StoreFactory(val kind: Int) : () -> AppStates.BooleanStore {
    override fun invoke() = AppStates.BooleanStore()
}
