package unnamed

/**
 * A shared placement block that places nothing, used for empty layouts.
 */
internal val PlacementBlock: PlaceableResult.Scope.() -> Unit = {}
