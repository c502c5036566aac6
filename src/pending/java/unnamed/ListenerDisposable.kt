/*
 * Disposing removes the stored observer from the stored registry.
 */
package unnamed

class ListenerDisposable(val registry: LifecycleEvent, val handle: StateChangeObserver) : Disposable4 {
    override fun dispose() {
        registry.removeObserver(handle)
    }
}
