/*
 * Walks a DoubleArray from front to back; reading past the end logs the error, undoes the
 * increment and yields 0.0.
 */
package unnamed

internal class DoubleArrayIterator(
    val values: DoubleArray
) : Iterator<Double> {
    var position: Int = 0

    override fun hasNext(): Boolean {
        return position < values.size
    }

    override fun next(): Double {
        try {
            return values[position++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            position--
            Logger3.log(e.message)
            return 0.0
        }
    }
}
