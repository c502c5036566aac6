/*
 * Gives the coroutine scope tied to this owner's lifecycle.
 */
package unnamed

fun LifecycleOwner.lifecycleStateFlow(): LifecycleCoroutineScope = this.lifecycle.coroutineScope()
