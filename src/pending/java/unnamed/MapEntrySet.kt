/*
 * Set view of a PersistentTrieMap's entries, with size and membership answered by the map itself.
 */
package unnamed

class MapEntrySet<K, V>(
    val map: PersistentTrieMap<K, V>
) : AbstractSet<Map.Entry<K, V>>() {
    override val size: Int
        get() = map.size

    override fun contains(element: Map.Entry<K, V>): Boolean {
        val key = element.key
        val value = map.get(key)
        // A null lookup can mean an absent key or a stored null, so containsKey decides when the
        // entry's value is null.
        return if (value != null) {
            value == element.value
        } else {
            element.value == null && map.containsKey(element.key)
        }
    }

    override fun iterator(): Iterator<Map.Entry<K, V>> {
        val path = Array<NodeIterator<K, V>>(8) { EntryNodeIterator<K, V>() }
        return MapEntryIterator(map.root, path)
    }
}
