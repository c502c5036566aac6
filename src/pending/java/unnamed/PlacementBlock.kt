/*
 * Provides placement blocks: an empty one that places nothing, and PlaceAllBlock, which places
 * every given placeable at offset 0,0 in list order, so they all share one origin.
 */
package unnamed

import java.util.ArrayList

internal val PlacementBlock: PlaceableResult.Scope.() -> Unit = {}

class PlaceAllBlock(val placeables: ArrayList<PlaceableResult>) :
    (PlaceableResult.Scope) -> Unit {
    override fun invoke(scope: PlaceableResult.Scope) {
        for (i in 0 until placeables.size) {
            val placeable = placeables[i]
            scope.place(placeable, 0, 0)
        }
    }
}
