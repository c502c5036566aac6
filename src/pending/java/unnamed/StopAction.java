package unnamed;

/**
 * A size-bounded LRU cache that recycles each pooled key when its entry is evicted.
 */
public final class StopAction extends SizedLruCache {
    @Override
    public final void onItemEvicted(Object key, Object value) {
        ((ObjectKeyCache.PooledKey) key).recycle();
    }

    public StopAction(long size) {
        super(size);
    }
}
