package unnamed

import java.util.concurrent.ConcurrentHashMap

class HashTrieMap(styles: List<Attribute<*>>) : AttributeHolder<Attribute<*>, Attribute<*>>() {

    init {
        arrayMap = EmptyAttributeArray
        for (style in styles) {
            // The id comes from the key's name, so keys with equal names share an id.
            val key = style.key
            val string = key.name
            // Look up the id registered for this key name, registering a new one when missing.
            val hash = with(FACTORY) { ids.getOrComputeHash(string) { nextId() } }

            // Storage moves from empty, to a single entry, to a multi-entry array. In the
            // single-entry case a style with the same id replaces the stored one.
            when (arrayMap.size) {
                0 -> arrayMap = SingleAttributeArray(style, hash)
                1 -> {
                    val single = arrayMap as SingleAttributeArray<Attribute<*>>
                    val index = single.index
                    if (index == hash) {
                        arrayMap = SingleAttributeArray(style, hash)
                    } else {
                        val multi = MultiAttributeArray<Attribute<*>>()
                        // The multi-entry array starts with 20 empty slots.
                        multi.data = arrayOfNulls(20)
                        multi.count = 0
                        arrayMap = multi
                        // The existing entry is copied into the new array before the incoming
                        // style is added.
                        multi.set(index, single.value)
                        arrayMap.set(hash, style)
                    }
                }
                else -> arrayMap.set(hash, style)
            }
        }
    }

    class HashTrieMapBuilder(size: Int) : KeyRegistry(size) {

        // Synchronizes on this map only when a new value has to be computed.
        fun ConcurrentHashMap<String, Int>.getOrComputeHash(key: String, compute: (String) -> Int): Int {
            get(key)?.let { return it }

            // Check again under the lock so that two threads don't both compute a value.
            synchronized(this) {
                get(key)?.let { return it }

                val result = compute(key)
                // The computed value is returned even if putIfAbsent finds a value already stored.
                putIfAbsent(key, result)
                return result
            }
        }

        companion object {
            /**
             * Every empty list maps to the one shared EMPTY instance.
             */
            internal fun of(styles: List<Attribute<*>>): HashTrieMap {
                if (styles.isEmpty()) {
                    return EMPTY
                }
                return HashTrieMap(styles)
            }
        }
    }

    companion object {
        internal val FACTORY = HashTrieMapBuilder(3)

        internal val EMPTY = HashTrieMap(emptyList())
    }
}
