/*
 * Base for read-only persistent maps that builds size, the Map views, equality, hashing and
 * printing on PersistentMap's count; every member casts this to PersistentMap, so subclasses must
 * implement it.
 */
package unnamed

internal abstract class ReadOnlyMap<K, V> : Map<K, V> {
    final override val size: Int
        get() = (this as PersistentMap<K, V>).count

    final override val keys: Set<K>
        get() = KeySet(this as PersistentMap<K, V>)

    final override val values: Collection<V>
        get() = ValueCollection(this as PersistentMap<K, V>)

    final override val entries: Set<Map.Entry<K, V>>
        get() = MapEntrySet(this as PersistentMap<K, V>)

    /**
     * Linear scan over all entries, comparing values with ==.
     */
    override fun containsValue(value: V): Boolean {
        entries.let { entries ->
            if (entries.isEmpty()) return false
            for (item in entries) {
                if (item.value==value) return true
            }
            return false
        }
    }

    final override fun isEmpty(): Boolean {
        return (this as PersistentMap<K, V>).count == 0
    }

    /**
     * Entries that refer to the map itself print as (this Map), so printing does not recurse.
     */
    final override fun toString(): String = entries.joinToString(", ", prefix = "{", postfix = "}", transform = {
        val key = if (it.key === this) "(this Map)" else it.key.toString()
        val value = if (it.value === this) "(this Map)" else it.value.toString()
        "$key=$value"
    })

    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Map<*, *>) return false
        if ((this as PersistentMap<K, V>).count != other.size) return false
        // Every entry of the other map must be present here with an equal value
        return other.entries.all { entry ->
            val key = entry.key
            val value = entry.value
            val ourValue = get(key as K)
            // A null from get can mean a null value or no key, so containsKey settles which.
            value == ourValue && (ourValue != null || containsKey(key as K))
        }
    }

    final override fun hashCode(): Int = entries.hashCode()
}
