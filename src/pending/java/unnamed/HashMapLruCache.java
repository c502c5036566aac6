package unnamed;

import java.util.HashMap;

public final class HashMapLruCache<K, V> extends LinkedEntryMap<K, V> {
    /**
     * putIfAbsent records each new node here and removeEntry drops the key, so findNode finds
     * exactly the nodes in the map.
     */
    public final HashMap<K, LinkedEntryMap.Node2<K, V>> entries = new HashMap<>();

    @Override
    public final LinkedEntryMap.Node2<K, V> findNode(K k) {
        return this.entries.get(k);
    }

    @Override
    public final V putIfAbsent(K k, V v) {
        LinkedEntryMap.Node2<K, V> node = findNode(k);
        if (node != null) {
            return node.getValue();
        }
        this.entries.put(k, put(k, v));
        return null;
    }

    @Override
    public final V removeEntry(K k) {
        V v = super.removeEntry(k);
        this.entries.remove(k);
        return v;
    }
}
