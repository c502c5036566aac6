/*
 * Entry-set contains and remove that look the key up in the EntrySetView's SearchResultMap; an
 * entry matches only when its key is found and the stored value equals the entry's value.
 */
package unnamed

abstract class AbstractMapEntrySet<E : Map.Entry<K, V>, K, V> : AbstractSet2<E>(0) {
	override operator fun contains(element: Any?): Boolean {
		if (element !is Map.Entry<*, *>) {
			return false
		}
		val entry = element
		// Every subclass must be an EntrySetView, or this cast throws.
		val map: SearchResultMap =
            (this as EntrySetView).map
        val i = map.indexOfKey(entry.key)
		if (i < 0) {
			return false
		}
		return map.valueArray!![i] == entry.value
	}

	override fun remove(element: Any?): Boolean {
		if (element !is Map.Entry<*, *>) {
			return false
		}
		val entry = element
		val map: SearchResultMap =
            (this as EntrySetView).map
        map.ensureMutable()
		val i = map.indexOfKey(entry.key)
		if (i >= 0 && map.valueArray!![i] == entry.value) {
			map.removeEntryAt(i)
			return true
		}
		return false
	}
}
