package unnamed

/** Makes AppStates.scrollStateStore: the Int store that holds the today-card list's scroll state. */
class FirstStoreFactory : () -> AppStates.IntStore {
    override fun invoke() = AppStates.IntStore()
}
