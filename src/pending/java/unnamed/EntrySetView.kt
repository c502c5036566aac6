/*
 * Entry set view backed by a SearchResultMap: size, emptiness, clearing, bulk containment and
 * iteration all go to the map, while adding entries is rejected.
 */
package unnamed

class EntrySetView<K, V>(val map: SearchResultMap<K, V>, ) : AbstractSet2<Map.Entry<K, V>>() {
    override val size: Int
        get() = map.entryCount

    override fun add(element: Map.Entry<K, V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        map.clear()
    }

    override fun containsAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        return map.containsAllEntries(elements)
    }

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    override fun iterator(): Iterator<Map.Entry<K, V>> {
        return SearchResultMap.EntryIterator(map)
    }

    override fun removeAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        // Runs the map's mutability check before handing the bulk removal to the inherited
        // implementation; retainAll below does the same.
        map.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        map.checkIsMutable()
        return super.retainAll(elements)
    }
}
