package unnamed;

import java.util.HashMap;

public final class HashMapLruCache<K, V> extends LinkedEntryMap<K, V> {
    /**
     * removeEntry drops the key here too, so findNode never returns a removed node.
     */
    public final HashMap<K, LinkedEntryMap.Node2<K, V>> entries = new HashMap<>();

    @Override
    public final LinkedEntryMap.Node2<K, V> findNode(K k) {
        return this.entries.get(k);
    }

    @Override
    public final V removeEntry(K k) {
        V v = super.removeEntry(k);
        this.entries.remove(k);
        return v;
    }
}
