/*
 * Lays out an embedded view at its node's position, rounded to whole pixels, using its measured
 * size.
 */
package unnamed

object LayoutPositioner {
    val noOpInstance = object : NestedFlingConsumer {}

    fun applyPosition(targetView: EmbeddedViewHolder, nodeInfo: LayoutNodeInfo) {
        // The packed Long holds the x float's bits in its high 32 bits and the y float's bits in
        // its low 32 bits.
        val positionPacked = nodeInfo.node.placement.getPosition(0L)
        val x = Math.round(java.lang.Float.intBitsToFloat((positionPacked shr 32).toInt()))
        val y = Math.round(java.lang.Float.intBitsToFloat((positionPacked and 4294967295L).toInt()))
        targetView.layout(
            x,
            y,
            x + targetView.measuredWidth,
            y + targetView.measuredHeight
        )
    }
}
