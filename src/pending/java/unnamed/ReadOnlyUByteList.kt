/*
 * Presents a ByteArray as a read-only collection of unsigned bytes, reading storage directly on
 * each call, so later writes to the array show through.
 */
package unnamed

class ReadOnlyUByteList(val storage : ByteArray) : Collection<UByte> {

    override val size : Int get() = storage.size

    /**
     * Matches by bit pattern: UByte 255 becomes byte -1 before the lookup.
     */
    override fun contains(element : UByte) : Boolean = element.toByte() in storage

    override fun containsAll(elements : Collection<UByte>) : Boolean {
        // Any element that is not a UByte at runtime makes the result false; an empty collection
        // gives true.
        return (elements as Collection<*>).all { it is UByte && it.toByte() in storage }
    }

    override fun isEmpty() : Boolean = storage.isEmpty()

    override fun iterator() : Iterator<UByte> = UByteArrayIterator(storage)

    class UByteArrayIterator(private val storage : ByteArray) : Iterator<UByte> {
        private var index = 0

        override fun hasNext() : Boolean = index < storage.size

        // Past the end it throws NoSuchElementException carrying the index, e.g. "3" for a
        // three-byte array.
        override fun next() : UByte =
            if (index < storage.size) {
                storage[index++].toUByte()
            } else {
                throw NoSuchElementException(index.toString())
            }
    }

    // Compares the backing arrays by reference
    override fun equals(other : Any?) : Boolean =
        other is ReadOnlyUByteList && storage == other.storage

    /**
     * A content hash still agrees with reference equality, since one array always has one content.
     */
    override fun hashCode() : Int = storage.contentHashCode()

    override fun toString() : String = "UByteArray(storage=${storage.contentToString()})"
}
