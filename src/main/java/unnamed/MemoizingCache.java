/*
 * Builds each key's value once through the subclass's create, under the map's lock, and returns
 * the stored value, null included, on later gets.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class MemoizingCache<K, V> {

	private final Map cache;

	public MemoizingCache() {
		cache = new HashMap();
	}

	public V get(K key) {
		Object value;
		synchronized (cache) {
			if (!cache.containsKey(key)) {
				V created = create(key);
				cache.put(key, created);
				return created;
			}
			value = cache.get(key);
		}
		return (V) value;
	}

	public abstract V create(K key);
}
