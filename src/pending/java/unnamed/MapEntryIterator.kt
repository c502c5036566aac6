package unnamed

import kotlinx.collections.immutable.implementations.immutableMap.MutableMapEntry
import kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator

/**
 * 키와 값이 번갈아 담긴 배열을 두 칸씩 건너며 맵 항목을 돌려주는 반복자
 */
class MapEntryIterator<K, V>(val map: MapEntryIterator2<K, V>) : TrieNodeBaseIterator<K, V, Map.Entry<K, V>>() {

    @Suppress("UNCHECKED_CAST")
    override fun next(): Map.Entry<K, V> {
        // Reads the key at index and the value at index + 1, then advances index by 2.
        val localIndex: Int = index
        index = localIndex + 2

        return MutableMapEntry(map, buffer[localIndex] as K, buffer[localIndex + 1] as V)
    }
}
