/*
 * Read-only list over an enum's entries array in which membership and index lookups use the
 * constant's ordinal instead of scanning. Serialization writes a SerializedEnum proxy and rejects
 * direct reading.
 */
package unnamed

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.RandomAccess

class EnumEntriesList<T : Enum<T>>(val entries: Array<T>) : AbstractList2<T>(), EnumEntries<T>, RandomAccess, Serializable {
    override val size: Int get() = entries.size

    override fun get(index: Int): T {
        val size = entries.size
        if (index >= 0 && index < size) {
            return entries[index]
        }
        IndexErrors.outOfBounds("index: $index, size: $size")
    }

    override operator fun contains(element: T): Boolean {
        val ordinal = element.ordinal
        // The identity check makes a constant count as absent when its ordinal slot holds a
        // different object.
        return ordinal in entries.indices && entries[ordinal] === element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (ordinal in entries.indices && entries[ordinal] === element) ordinal else -1
    }

    /**
     * Delegates to indexOf, so both return the same ordinal or -1.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)

    // Serialized through a SerializedEnum proxy; direct deserialization is rejected
    private fun writeReplace(): Any = SerializedEnum(entries)

    private fun readObject(stream: ObjectInputStream) {
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }
}
