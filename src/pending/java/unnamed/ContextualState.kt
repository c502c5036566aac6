/*
 * Exposes a MutableValue, forwarding its members to the delegate, together with a coroutine
 * context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ContextualState<T>(
    private val delegate: MutableValue<T>,
    override val coroutineContext: CoroutineContext
) : StateSource<T>, MutableValue<T> by delegate
