package unnamed

/**
 * Map from int keys to values, held in parallel arrays that are kept sorted by key.
 * Removed entries are marked with a tombstone and compacted lazily.
 */
class SparseArrayMap<E>(initialCapacity: Int = 0) : Cloneable {
    /**
     * When true, the arrays may hold tombstones, so index-based accessors compact before reading.
     */
    var garbage = false
    // initialCapacity is not used; storage always starts with room for ten entries
    var keys: IntArray = IntArray(idealIntArraySize(10))
    var values: Array<Any?> = arrayOfNulls<Any>(keys.size)
    var size = 0

    /**
     * Retrieves the map value that correlates with [key], or `null` if no such value
     * exists.
     *
     * Time complexity of this method is O(lgN).
     */
    operator fun get(key: Int): E? {
        // generic binary search
        val i = ArraySearch.binarySearch(keys, size, key)

        return when {
            // A slot holding the tombstone counts as absent.
            i >= 0 && values[i] !== ScatterMapCompactor.TOMBSTONE -> values[i] as E
            else -> null
        }
    }

    /**
     * Returns the key stored at [index], compacting the arrays first if needed.
     *
     * The mappings are ordered by key value.
     */
    fun keyAt(index: Int): Int {
        if (garbage) {
            ScatterMapCompactor.compact(this)
        }

        return keys[index]
    }

    /**
     * Returns the number of key-value mappings that this SparseArray currently stores.
     */
    fun size(): Int {
        if (garbage) {
            ScatterMapCompactor.compact(this)
        }

        return size
    }

    /**
     * Puts [element] under [key]: replaces an existing mapping, reuses a tombstone slot at the
     * key's position, or shifts the following entries so that the keys stay sorted.
     */
    fun insert(key: Int, element: E) {
        var index: Int
        val i = ArraySearch.binarySearch(keys, size, key)

        if (i >= 0) {
            // This is an update, rather than an insert
            values[i] = element
            return
        }

        // A negative search result is the bitwise inverse of the insertion point, e.g. -3 gives
        // index 2.
        index = i.inv()
        // A tombstone at the insertion point lies between the neighbouring keys, so reusing it
        // keeps the order.
        if (index < size && values[index] === ScatterMapCompactor.TOMBSTONE) {
            keys[index] = key
            values[index] = element
            return
        }

        // Compacting only when full may free enough room to avoid growing the arrays.
        if (garbage && size >= keys.size) {
            ScatterMapCompactor.compact(this)

            // Search again because indices may have changed.
            index = ArraySearch.binarySearch(keys, size, key).inv()
        }

        if (size >= keys.size) {
            val n = idealIntArraySize(size + 1)

            keys = keys.copyOf(newSize = n)
            values = values.copyOf(newSize = n)
        }

        // Shifts the entries after the insertion point one slot right to open a gap.
        val n: Int = size - index
        if (n != 0) {
            System.arraycopy(keys, index, keys, index + 1, n)
            System.arraycopy(values, index, values, index + 1, n)
        }
        keys[index] = key
        values.set(index, element)
        size++
    }

    /**
     * Returns the value for the `index`th key-value mapping that this SparseArray stores.
     *
     * The mappings are ordered by key value.
     *
     * @param index the index of the value to return; must be within the range `0...size()-1`.
     *
     * @return the value stored at the given `index`
     * @throws ArrayIndexOutOfBoundsException if `index` is not less than the length of the value array
     *
     * @see .keyAt
     */
    fun valueAt(index: Int): E {
        if (garbage) {
            ScatterMapCompactor.compact(this)
        }
        if (index >= values.size) {
            throw ArrayIndexOutOfBoundsException()
        }

        return values.get(index) as E
    }

    /**
     * The arrays are copied so later puts on either map stay separate; the stored values
     * themselves are shared.
     */
    public override fun clone(): SparseArrayMap<E> {
        val clone = super.clone() as SparseArrayMap<E>

        clone.keys = keys.clone()
        clone.values = values.clone()
        return clone
    }

    /**
     * Puts a key/value pair into the array, optimizing for the case where the key is greater than all
     * existing keys in the array.
     */
    fun put(key: Int, value: E) {
        // Keys above the current largest are appended without a search or shifting.
        if (size == 0 || key > keys.get(size - 1)) {
            if (garbage && size >= keys.size) {
                ScatterMapCompactor.compact(this)
            }

            val pos = size
            if (pos >= keys.size) {
                val n = idealIntArraySize(pos + 1)

                keys = keys.copyOf(newSize = n)
                values = values.copyOf(newSize = n)
            }

            keys.set(pos, key)
            values.set(pos, value)
            size = pos + 1
            return
        }
        insert(key, value)
    }

    /**
     * Returns a string containing a concise, human-readable description of this object.
     */
    override fun toString(): String {
        if (size() <= 0) {
            return "{}"
        }
        // Initial capacity assumes about 28 characters per entry.
        val buffer = StringBuilder(size * 28)
        buffer.append('{')
        for (i in 0 until size) {
            if (i > 0) {
                buffer.append(", ")
            }
            val key: Int = keyAt(i)
            buffer.append(key)
            buffer.append('=')
            val value = valueAt(i)
            // A map stored inside itself is printed as a marker to avoid endless recursion.
            if (value !== this) {
                buffer.append(value)
            } else {
                buffer.append("(this Map)")
            }
        }
        buffer.append('}')
        return buffer.toString()
    }
}

// Array length for [need] entries, rounded so that its byte size is a power of two minus 12.
private fun idealIntArraySize(need: Int): Int {
    // E.g. need 10 gives 40 bytes; the smallest candidate at least that large is 64 - 12 = 52, so
    // 13 entries.
    var bytes = need * 4
    for (i in 4 until 32) {
        val candidate = (1 shl i) - 12
        if (bytes <= candidate) {
            bytes = candidate
            break
        }
    }
    return bytes / 4
}
