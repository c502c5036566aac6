/*
 * Keeps a drag offset in Compose snapshot state. Each update stores end minus start padding as the
 * size and shifts the offset only when the new anchor's left or top differs from the last stored
 * anchor. It then clamps the offset to the range 0 to that size. Saver persists only the offset.
 */
package unnamed

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange

internal class AnchoredDragState internal constructor(
    initialOrientation: Orientation = Orientation.Vertical,
    initialOffset: Float = 0f
) {
    // mutable state of the object.
    private val offset = mutableFloatStateOf(initialOffset)
    private val size = mutableFloatStateOf(0f)
    private val anchorIndex = mutableIntStateOf(0)
    private var bounds: RawParams = RawParams.Zero
    private var layoutSize: TextRange = TextRange.Zero
    internal val orientation = mutableStateOf(initialOrientation)

    internal fun update(
        orientation: Orientation,
        newAnchor: RawParams,
        startContentPadding: Int,
        endContentPadding: Int,
    ) {
        // With start padding 10 and end padding 110, size becomes 100 and the clamp below uses the
        // range 0 to 100.
        val lazyListSize = endContentPadding - startContentPadding
        size.floatValue = lazyListSize.toFloat()
        val anchorSize = newAnchor.left
        val spaceAfterPadding = newAnchor.top
        val targetOffset = when {
            // An unchanged left and top means no shift, even if right or bottom moved.
            anchorSize != bounds.left || spaceAfterPadding != bounds.top -> {
                val isVertical = orientation == Orientation.Vertical
                val startSpace = if (isVertical) spaceAfterPadding else anchorSize
                val endSpace = if (isVertical) newAnchor.bottom else newAnchor.right
                val offsetFromStartSpace = offset.floatValue + startContentPadding
                // Vertical example: offset 0, start padding 10, anchor top 50 and bottom 150 give
                // endSpace 150, which is above offsetFromStartSpace 10, so the first case adds
                // 140; with size 100 the clamp then brings the offset to 100.
                when {
                    // create space for displayed anchor
                    endSpace > offsetFromStartSpace ||
                            (startSpace < offset.floatValue && endSpace - startSpace > startContentPadding) ->
                        endSpace - offsetFromStartSpace

                    // create space for anchor which is above displayed content
                    startSpace < offset.floatValue && endSpace - startSpace <= startContentPadding ->
                        startSpace - offset.floatValue

                    // no operation
                    else ->
                        0f
                }
            }

            else -> 0f
        }
        offset.floatValue += targetOffset
        bounds = newAnchor
        // clamp the offset in case sizes did change
        offset.floatValue = MathUtil.clamp(offset.floatValue, 0f, lazyListSize.toFloat())
        anchorIndex.intValue = startContentPadding
    }

    /**
     * Restoring sets only the offset; orientation is Vertical and bounds are Zero, so the first
     * update after a restore compares against RawParams.Zero.
     */
    companion object {
        /**
         * Saver for [AnchoredDragState] that uses the [AnchoredDragState.offset] property only.
         */
        val Saver: Saver<AnchoredDragState, Any> = Saver(
            save = { state -> state.offset.floatValue },
            restore = { saved -> AnchoredDragState(initialOffset = saved as Float) }
        )
    }
}
