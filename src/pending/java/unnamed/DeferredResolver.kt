/*
 * Computes a value lazily by kind. Kind 0 indexes the items of an ItemHolder source into a
 * KeyedMap. Any other kind returns findViewRegisterViewModelStoreVisitor on a View source. A
 * source of the wrong type fails the cast.
 */
package unnamed

import android.view.View

class DeferredResolver(private val source: Any?, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val factories = (source as ItemHolder).items
                val mapBuilder = ValueMap<Any, Any>(factories.size)
                for (factory in factories) {
                    // Items with a payload get a JoinedKey of code and payload, and items without
                    // one are keyed by code alone.
                    val key = if (factory.payload != null) JoinedKey(factory.code, factory.payload) else factory.code
                    KeyedMap.add(mapBuilder, key, factory)
                }
                return KeyedMap(mapBuilder)
            }
            else -> {
                return (source as View).findViewRegisterViewModelStoreVisitor()
            }
        }
    }
}
