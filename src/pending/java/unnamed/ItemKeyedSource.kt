package unnamed

/**
 * Source whose pages are loaded by keys of type [Key] taken from loaded items of type [Value].
 */
@fa3
abstract class ItemKeyedSource<Key : Any, Value : Any> : androidx.paging.DataSource<Key, Value>(androidx.paging.DataSource.KeyType.ITEM_KEYED) {
    abstract class LoadParams<Value>

    /**
     * LoadInitialParams is a LoadParams, so code taking LoadParams accepts both.
     */
    abstract class LoadInitialParams<Value> : LoadParams<Value>()

    /**
     * Holds a key that may be null.
     */
    class KeyParams<Key>(val key: Key?)

    /**
     * Holds a key that must not be null.
     */
    class NonNullKeyParams<Key : Any>(val key: Key)

    /**
     * Paging around an item needs a non-null key; only loadInitial accepts a null key.
     */
    abstract fun loadBefore(params: NonNullKeyParams<Key>, callback: ya6)

    abstract fun loadAfter(params: NonNullKeyParams<Key>, callback: ya6)

    abstract fun loadInitial(params: KeyParams<Key>, callback: za6)

    /**
     * Returns the key of the given item.
     */
    abstract fun getKey(item: Value): Key
}
