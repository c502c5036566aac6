/*
 * Composables that draw a verification badge icon, a tooltip-hosting badge and a speech-bubble
 * status chip. VerificationBadge remembers a tooltip placement, a position provider and a
 * coroutine scope, then gives them to the tooltip host with separate tooltip and anchor content.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope

/**
 * Renders the status image under the label "Badge", padded by size around the given modifier.
 */
@Composable
fun BadgeIcon(
    status: Placeholder,
    size: Float,
    modifier: Modifier
) {
    ImageContent.render(
        status,
        "Badge",
        ModifierFactory.padding(modifier, size)
    )
}

@Composable
fun VerificationBadge(
    status: VerificationStatus,
    modifier: Modifier,
    horizontalPadding: Float,
    spacing: Float,
    showLabel: Boolean = true
) {
    // Placement and scope both go to the anchor content, which can then open the tooltip from a
    // coroutine.
    val placement = Tooltips.rememberPlacement()
    // Position provider remembered with an argument of 2f.
    val positionProvider = PositionProviders.remember(2f)
    val scope = rememberCoroutineScope()
    Tooltips.host(
        positionProvider,
        BadgeTooltipContent(status, positionProvider),
        placement,
        modifier,
        false,
        BadgeAnchorContent(showLabel, scope, placement, status, horizontalPadding, spacing)
    )
}

/**
 * Draws the chip as a surface clipped to a bubble shape with a tail, using theme container and
 * content colors.
 */
@Composable
fun StatusChip(
    config: VerificationStatus,
    modifier: TailPlacement,
    padding: Int,
    actionIcon: Modifier
) {
    // The TailPlacement passed as modifier, together with padding, sets the shape of the bubble
    // tail.
    val tail = BubbleTailShape(modifier, padding)
    val containerColor = AppTheme.colors().containerColor
    val contentColor = AppTheme.colors().contentColor
    val content = ChipContent(modifier, config)
    val surfaceModifier = Modifier.Companion
    // Shadow elevation of 6 lifts the chip above the content it points at.
    Surfaces.surface(
        modifier = surfaceModifier,
        shape = tail,
        color = containerColor,
        contentColor = contentColor,
        shadowElevation = 6f,
        content = content
    )
}
