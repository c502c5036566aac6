/*
 * Exposes an integer offset and an integer index to implementers.
 */
package unnamed

interface OffsetIndex {
    fun getOffset(): Int
    fun getIndex(): Int
}
