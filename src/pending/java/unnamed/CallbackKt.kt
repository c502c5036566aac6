/*
 * Wraps onEvent in a BackPressedCallback and registers it on holder, scoped to owner when one is
 * given.
 */
package unnamed

fun subscribe(holder: StateHolder, owner: CallbackOwner? = null, onEvent: Function1<*, *>) {
    val callback = BackPressedCallback(onEvent)
    if (owner != null) {
        holder.addScopedCallback(owner, callback)
    } else {
        holder.addCallback(callback)
    }
}
