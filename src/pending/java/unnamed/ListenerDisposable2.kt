package unnamed

internal class ListenerDisposable2(
    val owner: ListenerRegistry,
    val key: Any?
) : Disposable4 {
    /**
     * Removes key from the owner's listeners.
     */
    override fun dispose() {
        owner.listeners.remove(key)
    }
}
