package unnamed

/**
 * Builds the block that reads the store's state: a final cached state is returned as is,
 * otherwise the store is initialized first and a failure there is reported as a read failure.
 */
@Suppress("unused")
fun readStateCoroutine(store: Store<Any?>): suspend Scope.() -> State<Any?> = block@{
    // A final state is returned without initializing the store or reading it again.
    val state = store.state
    if (state.value is FinalState<*>) {
        return@block state.value
    }
    try {
        store.initialize()
    } catch (e: Throwable) {
        return@block ReadFailure(e, -1)
    }
    // Reached only when initialize returned without throwing.
    store.readData(false)
}
