/*
 * Defines a data-free coroutine context element whose key is one shared Key instance.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class CoroutineContextElement : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = KEY

    class Key : CoroutineContext.Key<CoroutineContextElement>

    companion object {
        val KEY = Key()
    }
}
