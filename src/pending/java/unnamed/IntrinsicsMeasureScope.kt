/*
 * Adapts an IntrinsicMeasureScope into a MeasureScope, delegating everything except layout
 * direction and layout. Its layout only records size, alignment lines and rulers; placementBlock
 * is not kept, and placeChildren does nothing.
 */
package unnamed

internal class IntrinsicsMeasureScope(
    private val scope: IntrinsicMeasureScope,
    override val layoutDirection: LayoutDirection
) : MeasureScope, IntrinsicMeasureScope by scope {

    override fun layout(
        width: Int,
        height: Int,
        alignmentLines: Map<AlignmentLine, Int>,
        rulers: (RulerScope.() -> Unit)?,
        placementBlock: Placeable.PlacementScope.() -> Unit
    ): MeasureResult {
        // Negative sizes are clamped to zero, so -5 becomes 0 before the range check.
        val w = if (width < 0) 0 else width
        val h = if (height < 0) 0 else height
        // Each dimension has to fit into 24 bits.
        require((w and 0xFFFFFF.inv()) == 0 && (h and 0xFFFFFF.inv()) == 0) {
            "Size($w x $h) is out of range. Each dimension must be between 0 and 16777215."
        }
        // Both dimensions passed the 24-bit check above; for example, 16777216 would have failed
        // it.
        return SizedMeasureResult(
            w,
            h,
            alignmentLines,
            rulers
        )
    }
}

internal class SizedMeasureResult(
    override val width: Int,
    override val height: Int,
    override val alignmentLines: Map<AlignmentLine, Int>,
    override val rulers: (RulerScope.() -> Unit)?
) : MeasureResult {
    override fun placeChildren() {}
}
