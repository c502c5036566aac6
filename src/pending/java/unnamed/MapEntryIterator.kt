package unnamed

/**
 * 키와 값이 번갈아 담긴 배열을 두 칸씩 건너며 맵 항목을 돌려주는 반복자
 */
class MapEntryIterator<K, V>(val map: MapEntryIterator2<K, V>) : rfe<K, V, Map.Entry<K, V>>() {

    @Suppress("UNCHECKED_CAST")
    override fun next(): Map.Entry<K, V> {
        // Reads the key at c and the value at c + 1, then advances c by 2.
        val localIndex: Int = c
        c = localIndex + 2

        return od8(map, a[localIndex] as K, a[localIndex + 1] as V)
    }
}
