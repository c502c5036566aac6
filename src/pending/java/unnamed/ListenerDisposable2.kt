package unnamed

internal class ListenerDisposable2(
    val owner: ListenerRegistry,
    val key: Any?
) : Disposable4 {
    /**
     * Removes whatever the owner's entries hold under key.
     */
    override fun dispose() {
        owner.entries.remove(key)
    }
}
