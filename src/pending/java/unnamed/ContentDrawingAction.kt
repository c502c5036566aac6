/*
 * Placement callback that places the wrapped layout result at position 0, 0.
 */
package unnamed

class ContentDrawingAction(
    val textLayout : PlaceableResult
    ) : Function1<PlaceableResult.Placer, Unit> {
    override fun invoke(scope: PlaceableResult.Placer) {
        with(scope) {
            place(textLayout, 0, 0, 0.0F)
        }
    }
}
