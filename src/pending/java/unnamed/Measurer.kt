/*
 * Computes an Int measurement from an input, a packed long and an index.
 */
package unnamed

interface Measurer {
    fun measure(input: MeasureInput, packed: Long, index: Int): Int
}
