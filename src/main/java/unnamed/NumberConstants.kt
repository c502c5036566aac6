/*
 * Holds a single integer constant, exposed as a static field for Java callers.
 */
package unnamed

object NumberConstants {
    @JvmField
    val ZERO_INT = 0

    init {
        Float.NaN.toRawBits()
        Float.NaN.toRawBits()
    }
}
