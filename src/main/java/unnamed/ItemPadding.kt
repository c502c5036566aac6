/*
 * Builds a thin rectangle at a character index. The index is mapped through the TransformedText
 * offset mapping into the laid-out text. The cursor rect for that position is read from the
 * TextLayoutResult, and its horizontal edges are then replaced by a 2dp span.
 */
package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.dp

// Returns a 2dp wide rect at the given offset, mirrored within width when reverse is set.
fun calculateItemPadding(
    density: Placeable.PlacementScope,
    index: Int,
    itemsMeasure: TransformedText,
    padding: TextLayoutResult?,
    reverse: Boolean,
    width: Int
): Rect {
    // A null layout result falls back to Rect.Zero, so the span starts at x = 0.
    val paddingInPx = padding?.getCursorRect(itemsMeasure.offsetMapping.originalToTransformed(index)) ?: Rect.Zero
    val left = paddingInPx.left
    val right = with(density) { 2.0f.dp.roundToPx() }
    return paddingInPx.copy(
        left = when (reverse) {
            // With width 100, left 10 and 2dp rounding to 5px, reverse gives 85..90 and no reverse
            // gives 10..15. The top and bottom are kept from the cursor rect.
            true -> width - left - right
            false -> left
        },
        right = when (reverse) {
            true -> width - left
            false -> left + right
        }
    )
}
