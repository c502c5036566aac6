/*
 * Iterator over a ShortArray whose next, when called past the end, returns 0 and reports the error
 * instead of throwing; remove always throws.
 */
package unnamed

internal class ShortArrayIterator(private val array: ShortArray) : MutableIterator<Short> {
    private var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun next(): Short {
        var result = 0.toShort()
        try {
            result = array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Stepping index back keeps hasNext false, so repeated calls fail the same way.
            index--
            Logger3.report(e.message)
        }
        return result
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
