/*
 * Abstract interpolator holding a transform; subclasses compute a float from a progression between
 * two layout nodes.
 */
package unnamed

abstract class FloatInterpolator(
    val transform: Placement.PlaceableResult.(Float) -> Float
) {
    abstract fun calculate(
        progression:
            Float,
        start: LayoutNode,
        end: LayoutNode
    ): Float
}
