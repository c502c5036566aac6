/*
 * Function object that places every layer in animations on the given placement, passing true and
 * the number converted to Float.
 */
package unnamed

class TweenArrayInvoker(val animations: Array<LayerSpec>) : (MeasuredLayout.Placement, Number) -> Any {
    override fun invoke(p1: MeasuredLayout.Placement, p2: Number): Any {
        return PlacementHelper.placeAll(p1, true, animations, p2.toFloat())
    }
}
