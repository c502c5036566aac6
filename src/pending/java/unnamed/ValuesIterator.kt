/*
 * Each next returns buffer[index + 1], then advances index by two.
 */
package unnamed

class ValuesIterator<K, V>: TrieNodeBaseIterator<K, V, V>() {
    @Suppress("UNCHECKED_CAST")
    override fun next(): V = this.buffer[this.index + 1].also { this.index += 2 } as V
}
