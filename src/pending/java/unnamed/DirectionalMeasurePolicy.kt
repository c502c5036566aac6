/*
 * A measure policy that passes its layout direction to a PopupHostView and reports a zero-size
 * layout with an empty placement block.
 */
package unnamed

class DirectionalMeasurePolicy(
    val layoutState: PopupHostView,
    val layoutDirection: LayoutDirection
) : MeasurePolicy {
    override fun measure(
        context: MeasureContext,
        measurables: List<RectMeasurable>,
        constraints: Long
    ): MeasureLayoutResult {
        // The direction is pushed on every measure pass, before the layout result is returned.
        layoutState.setParentLayoutDirection(layoutDirection)
        return context.layout(0, 0, emptyMap(), PlacementBlock)
    }
}
