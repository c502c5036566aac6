/*
 * Functional interface mapping bounds, a Long, a count and direction to an Int size.
 */
package unnamed

fun interface LayoutSizeCalculator {
    fun calculateSize(boundsHolder: BoundsHolder, value: Long, count: Int, layoutDirection: LayoutDirection): Int
}
