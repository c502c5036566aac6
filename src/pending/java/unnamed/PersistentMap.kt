package unnamed

/**
 * Immutable hash map: the root node holds the entries and the size is kept alongside.
 */
open class PersistentMap<K, V>(
        private val root: HashMapNode<K, V>,
        private val size: Int
) : ReadOnlyMap<K, V>() {

    /**
     * Removes the item pointed to by [key], if it exists, using [mutator] for the node updates.
     * Returns this same instance when the underlying nodes report no change.
     */
    fun remove2(key: K, mutator: Mutator): PersistentMap<K, V> {
        val hash = key.hashCode()
        // Lookup starts at depth 0 of the node tree.
        val result = root.removeInternal(hash, 0, key, mutator) ?: return this
        // The size changes by sizeDelta, for example -1 for one removed entry.
        return PersistentMap(result.node, size + result.sizeDelta)
    }

    override fun containsKey(key: K): Boolean {
        val hash = key.hashCode()
        return root.containsKeyInternal(hash, 0, key)
    }

    override operator fun get(key: K): V? {
        val hash = key.hashCode()
        return root.getInternal(hash, 0, key)
    }

    companion object {
        /**
         * One shared empty instance serves every type; it holds no entries, so no value of a wrong
         * type can be read from it.
         */
        val EMPTY = PersistentMap<Any?, Any?>(
                HashMapNode.EMPTY as HashMapNode<Any?, Any?>,
                0
        ) as PersistentMap<Any?, Nothing>
    }
}
