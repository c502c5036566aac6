package unnamed

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Places the popup centered above its anchor, keeping it inside the window horizontally.
 */
class TooltipPositionProvider(val gap: Int) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val anchorLeft = anchorBounds.left
        val anchorWidth = anchorBounds.width

        // if the tooltip is off the screen -> adjust the tooltip so it is on the screen
        val tooltipWidth = popupContentSize.width
        // Centers over the anchor: an anchor from 100 to 200 with a 40 wide tooltip gives (100 -
        // 40) / 2 + 100 = 130.
        var tooltipX = (anchorWidth - tooltipWidth) / 2 + anchorLeft
        if (tooltipX < 0) {
            // Aligns the tooltip's left edge with the anchor's left edge.
            tooltipX = anchorBounds.left
        } else if (tooltipX + tooltipWidth > windowSize.width) {
            // Aligns the tooltip's right edge with the anchor's right edge.
            tooltipX = anchorBounds.right - tooltipWidth
        }

        val anchorTop = anchorBounds.top
        // gap separates the tooltip's bottom from the anchor's top; top 300, height 50 and gap 8
        // give 242.
        var tooltipY = anchorTop - popupContentSize.height - gap
        if (tooltipY < 0) {
            // there's not enough space on top -> place the tooltip under the anchor
            tooltipY = anchorBounds.bottom + gap
        }

        return IntOffset(tooltipX, tooltipY)
    }
}
