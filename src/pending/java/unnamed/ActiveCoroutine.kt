/*
 * Incomplete state that always reports itself active and returns itself as self.
 */
package unnamed

class ActiveCoroutine : DisabledBase(), IncompleteState {
    override fun isActive(): Boolean = true
    override val self: ActiveCoroutine
        get() = this
}
