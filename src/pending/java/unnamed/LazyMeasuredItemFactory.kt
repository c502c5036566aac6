/*
 * Builds measured items by index and subclasses turn key, content type and placeables into a
 * LazyMeasuredItem. Each index's placeables are measured once, then reused from placeablesCache.
 */
package unnamed

/**
 * The intermediate cache to speed up [LazyMeasuredItem] creations.
 */
abstract class LazyMeasuredItemFactory(
    childConstraints: Constraints,
    isVertical: Boolean,
    val itemProvider: ItemProvider,
    val measurer: MeasureProvider
) {

    val placeablesCache = IntObjectMap<List<PlaceableResult>>()

    /**
     * When vertical, passes the child's max width with Int.MAX_VALUE in the other max slot;
     * otherwise passes the child's max height.
     */
    val constraints = ConstraintsFactory.create(
        0,
        if (isVertical) childConstraints.maxWidth else Int.MAX_VALUE,
        0,
        if (!isVertical) childConstraints.maxHeight else Int.MAX_VALUE,
    )

    /** Creates a new [LazyMeasuredItem]. */
    fun measureItem(index: Int, constraints: Constraints): LazyMeasuredItem {
        val key = itemProvider.getKey(index)
        val contentType = itemProvider.getContentType(index)
        // The cache is keyed by index only, so the constraints parameter here, which shadows the
        // field, matters only on an index's first measure.
        val placeables = placeablesCache.getOrPut(index) {
            val placeables = measurer.measurePolicies(index)
            List(placeables.size) { placeables[it].measure(constraints) }
        }
        return createMeasuredItem(index, key, contentType, placeables, constraints)
    }

    /** Creates a new [LazyMeasuredItem] instance. */
    abstract fun createMeasuredItem(
        index: Int,
        key: Any,
        contentType: Any?,
        placeables: List<PlaceableResult>,
        constraints: Constraints
    ): LazyMeasuredItem
}
