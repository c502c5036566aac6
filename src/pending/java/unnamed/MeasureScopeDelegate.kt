/*
 * A MeasureScope backed by a node delegate, which supplies density, font scale and layout
 * direction. The layout call checks the size and wraps it, with the placement block, in a result
 * object. That result's placeChildren runs the block later against the delegate's placement scope,
 * so measuring and placing happen as separate steps.
 */
package unnamed

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.RulerScope
import androidx.compose.ui.unit.LayoutDirection

internal class MeasureScopeDelegate(
    val delegate: NodeDelegate,
    var measurePolicy: MeasurePolicy,
) : MeasureContext, MeasureScope by delegate {

    var pending = false

    override val density: Float
        get() = delegate.density

    override val fontScale: Float
        get() = delegate.fontScale

    /**
     * Always false: this scope never reports lookahead measurement.
     */
    override val isLookingAhead: Boolean
        get() = false

    override val layoutDirection: LayoutDirection
        get() = delegate.layoutNode.layoutDirection

    override fun layout(
        width: Int,
        height: Int,
        alignmentLines: Map<AlignmentLine, Int>,
        rulers: (RulerScope.() -> Unit)?,
        placementBlock: Placeable.PlacementScope.() -> Unit,
    ): MeasureResult {
        // Masking off the low 24 bits rejects sizes above 0xFFFFFF and all negative sizes; both -1
        // and 16777216 fail.
        if (width and 0xFFFFFF.inv() != 0 || height and 0xFFFFFF.inv() != 0) {
            throwIllegalState(
                "Size($width x $height) is out of range. Each dimension must be between 0 and " +
                        "${0xFFFFFF}."
            )
        }
        return MeasureResultImpl(
            width, height, alignmentLines, rulers, placementBlock, this
        )
    }

    class MeasureResultImpl(
        override val width: Int,
        override val height: Int,
        override val alignmentLines: Map<AlignmentLine, Int>,
        override val rulers: (RulerScope.() -> Unit)?,
        private val placeChildrenBlock: Placeable.PlacementScope.() -> Unit,
        private val owner: MeasureScopeDelegate
    ) : MeasureResult {
        override fun placeChildren() {
            val scope = owner.delegate.placementScope
            scope.placeChildrenBlock()
        }
    }

}
