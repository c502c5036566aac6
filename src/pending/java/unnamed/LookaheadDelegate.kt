/*
 * Lookahead-pass view of a node coordinator. It reads geometry and context values through
 * nodeCoordinator, but keeps its own position, measure result and alignment lines.
 * applyMeasureResult stores a result and updates the measured size and alignment lines. placeAt
 * moves the delegate and then places children through that result. The delegate counts as attached
 * once a result is stored.
 */
package unnamed

import java.util.LinkedHashMap

abstract class LookaheadDelegate(
    val nodeCoordinator: LayoutNodeRef
) : LayoutNodeInfo(), LayoutMeasureScope {
    override val layoutNode: LayoutNode
        get() = nodeCoordinator.layoutNode

    override val parentCoordinates: LayoutNodeInfo?
        get() = nodeCoordinator.wrappedBy?.lookaheadDelegate

    override val parentLayoutCoordinates: LayoutNodeInfo?
        get() = nodeCoordinator.wrapped?.lookaheadDelegate

    override val isAttached: Boolean
        get() = currentMeasureResult != null

    override val density: Float
        get() = nodeCoordinator.density

    override val layoutDirection: LayoutDirection
        get() = nodeCoordinator.layoutNode.layoutDirection

    override val fontScale: Float
        get() = nodeCoordinator.fontScale

    override val parentData: Any?
        get() = nodeCoordinator.parentData

    override var position = 0L
        get() = field
        private set

    /**
     * Packs width into the high 32 bits and height into the low 32 bits: width 100 and height 50
     * give (100 shl 32) or 50.
     */
    val measuredSize: Long
        get() = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)

    var currentMeasureResult: MeasureLayoutResult? = null

    /**
     * Throws until applyMeasureResult has stored a non-null result, so placement must follow
     * measurement.
     */
    override val measureResult: MeasureLayoutResult
        get() {
            return currentMeasureResult ?: error("LookaheadDelegate has not been measured yet when measureResult is requested.")
        }

    override val isLookingAhead: Boolean
        get() = true

    override val coordinator: PlayerEvent = NodeCoordinates(this)
    val cachedAlignmentLinesMap: IntValueMap<AlignmentLineKey> = Utils.newObjectIntMap()

    var alignmentLines: LinkedHashMap<Any, Int>? = null

    override fun placeAt(
        position: Long,
        zIndex: Float,
        layerBlock: Function1<LayerScope, Unit>?
    ) {
        setPosition(position)
        if (isPlacingForAlignment) return
        remeasure()
    }

    override fun onAttach() {
        placeAt(position, 0f, null)
    }

    open fun remeasure() {
        measureResult.placeChildren()
    }

    fun setPosition(q: Long) {
        // Notifications run only on an actual change. Rulers are captured on every call unless
        // shallow placing, and this needs a measure result.
        if (!IntOffsets.isSame(position, q)) {
            this.position = q
            val p = nodeCoordinator
            p.layoutNode.layoutDelegate.lookaheadPassDelegate?.notifyPositionChanged()
            LayoutNodeInfo.invalidateAlignmentLinesFromPositionChange(p)
        }
        if (!isShallowPlacing) captureRulers(measureResult)
    }

    /**
     * Walks up the wrappedBy chain and sums each delegate's position, excluding the ancestor's
     * own. When includeMotionFrameOfReference is true, delegates placed under a motion frame of
     * reference are skipped. ancestor must be on the chain, or the !! at the top throws.
     */
    fun positionInAncestor(
        ancestor: LookaheadDelegate,
        includeMotionFrameOfReference: Boolean
    ): Long {
        var position = 0L
        var lookahead = this
        while (!lookahead.equals(ancestor)) {
            if (!lookahead.isPlacedUnderMotionFrameOfReference || !includeMotionFrameOfReference) {
                position = IntOffsets.add(position, lookahead.position)
            }
            lookahead = lookahead.nodeCoordinator.wrappedBy!!.lookaheadDelegate!!
        }
        return position
    }

    companion object {
        @JvmStatic
        fun applyMeasureResult(al: LookaheadDelegate, result: MeasureLayoutResult?) {
            // A null result resets the measured size to 0, and once stored below it makes the
            // delegate unattached.
            if (result == null) {
                al.updateMeasuredSize(0L)
            } else {
                al.updateMeasuredSize(
                    result.width.toLong() shl 32 or
                        (result.height.toLong() and 0xFFFFFFFFL)
                )
            }

            if (al.currentMeasureResult != result && result != null) {
                // Alignment maps are compared by content. The pass delegate is notified and the
                // cached map refilled only when the maps differ and at least one is non-empty.
                if (((al.alignmentLines != null && al.alignmentLines!!.isNotEmpty()) ||
                        result.alignmentLines.isNotEmpty()) && result.alignmentLines != al.alignmentLines
                ) {
                    al.nodeCoordinator.layoutNode.layoutDelegate.lookaheadPassDelegate!!.alignmentLines.onAlignmentsChanged()
                    val alignmentLines = al.alignmentLines ?: LinkedHashMap<Any, Int>().also {
                        al.alignmentLines = it
                    }
                    alignmentLines.clear()
                    alignmentLines.putAll(result.alignmentLines)
                }
            }
            al.currentMeasureResult = result
        }
    }
}
