/*
 * Exposes a byte array as an Iterable, handing each loop a fresh ByteArrayIterator over it.
 */
package unnamed

class ByteArrayIterable(val bytes : ByteArray) : Iterable<Byte> {
    override fun iterator(): Iterator<Byte> = ByteArrayIterator(bytes)
}
