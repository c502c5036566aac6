/*
 * Joins the value and mutable handle contracts; the adapter factory can also be called with a V.
 */
package unnamed

interface AsyncHandle<V> : ValueHandle<V>, MutableHandle<V> {
    fun createAdapter(): AsyncFactory<V>

    interface AsyncFactory<V> : MutableHandle.Factory<V>, (V) -> Unit
}
