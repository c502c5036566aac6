/*
 * Pads its content by the part of the insets not yet consumed. It measures the child with
 * constraints shrunk by that padding, sizes itself to the child plus padding within the incoming
 * constraints, and places the child shifted by the left and top amounts. onReset asks the owning
 * layout node to remeasure, so the padding is computed again.
 */
package unnamed

open class PaddingLayoutModifier(
    var modifier: ValueHolder5,
) : InsetsConsumerNode(), LayoutModifier {
    final override fun composeWith(other: ValueHolder5): ValueHolder5 =
        IntrinsicUnion(other, modifier)

    final override fun onReset() {
        super.onReset()
        NodeUtils.requireLayoutNode(this).requestRemeasure()
    }

    final override fun measure(
        context: MeasureContext,
        frameTicker: FrameTicker,
        constraints: Long,
    ): MeasureLayoutResult {
        // Padding is what remains of the insets after the already consumed part
        val left = insets.getLeft(context, context.layoutDirection) -
                consumedInsets.getLeft(context, context.layoutDirection)
        // Left and right are resolved with the context's layout direction, while top and bottom
        // need no direction.
        val top = insets.getTop(context) - consumedInsets.getTop(context)
        val right = insets.getRight(context, context.layoutDirection) -
                consumedInsets.getRight(context, context.layoutDirection)
        val bottom = insets.getBottom(context) - consumedInsets.getBottom(context)
        val horizontal = right + left
        val vertical = bottom + top

        // The child sees constraints shrunk by the total padding; e.g. left 16 and right 8 remove
        // 24 from the width, and the reported width adds those 24 back, clamped to the original
        // constraints.
        val placeable = frameTicker.nextFrame(
            ConstraintsFactory.offset(
                -horizontal,
                -vertical,
                constraints,
            ),
        )

        return context.layout(
            width = ConstraintsFactory.constrainWidth(placeable.width + horizontal, constraints),
            height = ConstraintsFactory.constrainHeight(placeable.height + vertical, constraints),
            alignmentLines = emptyMap(),
        ) {
            // The child's top-left corner is offset by the unconsumed left and top insets, so the
            // right and bottom padding is the space left over.
            placeable.place(
                x = left,
                y = top,
            )
        }
    }
}
