/*
 * Placement lambda that places the placeable at the origin, using a z-index read from the config
 * as a FloatProvider. A zIndex of any other type makes the cast throw ClassCastException.
 */
package unnamed

class PainterDrawLambda(
    private val painter: PlaceableResult,
    private val density: LayoutConfig,
) : Function1<PlaceableResult.PlacementScope, Unit> {
    override fun invoke(scope: PlaceableResult.PlacementScope) {
        scope.place(
            painter,
            0,
            0,
            (density.zIndex as FloatProvider).floatValue()
        )
    }
}
