/*
 * Supplies default flow-line measuring in which isReversed picks the main axis. When true, the
 * main axis is horizontal, using widths, horizontalArrangement and the layout direction. When
 * false, it is vertical, using heights and verticalArrangement. Arrangement, sizing, constraints
 * and placement all consult the same flag. placeHelper turns the measured sizes into a layout
 * whose placement runs through FlowLinePlacement.
 */
package unnamed

interface RowArrangement : LineMeasurePolicy {
    val lineAlignment: LineAlignment
    val isReversed: Boolean
    val horizontalArrangement: Arrangements.Horizontal
    val verticalArrangement: Arrangements.Vertical

    override fun populateMainAxisPositions(
        totalSize: Int,
        sizes: IntArray,
        sizes1: IntArray,
        density: MeasureContext
    ) {
        if (isReversed) {
            // Only the horizontal arrangement receives the layout direction; the vertical one is
            // called without it.
            horizontalArrangement.arrange(density, totalSize, sizes, density.layoutDirection, sizes1)
        } else {
            verticalArrangement.arrange(density, totalSize, sizes, sizes1)
        }
    }

    override fun mainAxisSize(placeable: PlaceableResult): Int {
        return if (isReversed) {
            placeable.measuredWidth
        } else {
            placeable.measuredHeight
        }
    }

    override fun crossAxisSize(placeable: PlaceableResult): Int {
        return if (isReversed) {
            placeable.measuredHeight
        } else {
            placeable.measuredWidth
        }
    }

    /**
     * The reversed branch passes (minWidth, maxWidth, 0, minHeight), while the other passes (0,
     * minHeight, minWidth, maxWidth), so the two ranges swap argument slots. The boolean picks the
     * fitting builder over the plain factory.
     */
    override fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Boolean): Long {
        return if (isReversed) {
            if (maxHeight) {
                Constraints.fitPrioritizingWidth(minWidth, maxWidth, 0, minHeight)
            } else {
                ConstraintsFactory.create(minWidth, maxWidth, 0, minHeight)
            }
        } else {
            if (maxHeight) {
                Constraints.fitPrioritizingHeight(0, minHeight, minWidth, maxWidth)
            } else {
                ConstraintsFactory.create(0, minHeight, minWidth, maxWidth)
            }
        }
    }

    override fun placeHelper(
        placeables: Array<PlaceableResult>,
        context: MeasureContext,
        offsets: IntArray,
        width: Int,
        height: Int,
        positions: IntArray,
        mainAxisSize: Int,
        crossAxisLayoutSize: Int,
        layoutDirection: Int
    ): MeasureLayoutResult {
        // When not reversed, width and height swap; for example, width 300 and height 100 become a
        // layout 100 wide and 300 high.
        val layoutWidth = if (isReversed) width else height
        val layoutHeight = if (isReversed) height else width
        val direction = if (isReversed) LayoutDirection.Ltr else context.layoutDirection
        // The placement block gets this policy, the computed positions and offsets, the original
        // height and the chosen direction.
        val placement = FlowLinePlacement(positions, mainAxisSize, crossAxisLayoutSize, layoutDirection, placeables, this, height, direction, offsets)
        return context.layout(layoutWidth, layoutHeight, emptyMap(), placement)
    }


}
