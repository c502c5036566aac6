/*
 * Adapts a MapBuilderIterator over map entries to MutableIterator, forwarding hasNext, next and
 * remove to it and supplying eight EntryNodeIterators built with this adapter.
 */
package unnamed

class MapEntryIterator<K, V>(map: MapBuilder<K, V>) : MutableIterator<MutableMap.MutableEntry<K, V>> {
    val base: MapBuilderIterator<K, V, MutableMap.MutableEntry<K, V>>

    init {
        // eight node iterators, each bound to this iterator
        val nodeIterators = Array<NodeIterator<K, V, MutableMap.MutableEntry<K, V>>>(8) { EntryNodeIterator<K, V>(this) }
        base = MapBuilderIterator(map, nodeIterators)
    }

    override fun hasNext(): Boolean {
        return base.hasMore
    }

    override fun next(): MutableMap.MutableEntry<K, V> {
        return base.next()
    }

    override fun remove() {
        base.remove()
    }
}
