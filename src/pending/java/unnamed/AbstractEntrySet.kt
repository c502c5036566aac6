/*
 * An entry-set base whose membership test and removal look up an entry's key in the builder map of
 * MapEntrySet and compare the stored value.
 */
package unnamed

abstract class AbstractEntrySet<E : Map.Entry<K, V>, K, V> : MutableSetBase<E>(0) {
    final override fun contains(element: E): Boolean {
        if ((element as Any?) !is Map.Entry<*, *>) {
            return false
        }
        val key = element.key
        val map = (this as MapEntrySet).builder
        val other = map[key]
        // A null lookup can mean a missing key or a key mapped to null. containsKey tells these
        // apart, so an entry (k, null) matches only when k is present.
        return if (other != null) {
            other == element.value
        } else element.value == null && map.containsKey(element.key)
    }

    final override fun remove(element: E): Boolean {
        if ((element as Any?) !is Map.Entry<*, *>) {
            return false
        }
        return (this as MapEntrySet).builder.remove(element.key, element.value)
    }

}
