/*
 * Modifier element that creates and updates a StylusHoverIconNode with the fixed
 * stylusHoverPointerIcon and an optional touch-bounds expansion.
 */
package unnamed

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.node.ModifierNodeElement

@OptIn(ExperimentalComposeUiApi::class)
internal class StylusHoverIconElement(
    val touchBoundsExpansion: DpTouchBoundsExpansion?
) : ModifierNodeElement<StylusHoverIconNode>() {

    val icon: PointerIcon = stylusHoverPointerIcon

    override fun create(): StylusHoverIconNode {
        return StylusHoverIconNode(icon, touchBoundsExpansion)
    }

    /**
     * The icon is reassigned only when it differs, and it is redisplayed only while the cursor is
     * in bounds. The expansion is copied on every update.
     */
    override fun update(node: StylusHoverIconNode) {
        if (node.icon != icon) {
            node.icon = icon
            if (node.cursorInBounds) {
                node.displayIcon()
            }
        }
        node.touchBoundsExpansion = touchBoundsExpansion
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StylusHoverIconElement) return false
        return icon == other.icon &&
                touchBoundsExpansion == other.touchBoundsExpansion
    }

    override fun hashCode(): Int {
        var hash = icon.hashCode()
        // A constant false is mixed in at the position toString labels overrideDescendants.
        // Because equals ignores it, equal elements still hash alike.
        hash = 31 * hash + false.hashCode()
        hash = 31 * hash + (touchBoundsExpansion?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String =
        "StylusHoverIconModifierElement(icon=$icon, overrideDescendants=false, touchBoundsExpansion=$touchBoundsExpansion)"
}
