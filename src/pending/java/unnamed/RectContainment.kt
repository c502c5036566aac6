/*
 * Checks whether a point lies inside a rectangle, edges included.
 */
package unnamed

internal object RectContainment {
    fun containsPoint(rect: RawParams, x: Float, y: Float): Boolean {
        return x <= rect.right && rect.left <= x &&
            y <= rect.bottom && rect.top <= y
    }
}
