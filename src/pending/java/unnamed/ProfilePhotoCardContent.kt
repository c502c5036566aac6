/*
 * Draws a clickable surface around content. The modifier chain enforces the minimum touch size,
 * then paints the shape in a color derived from color and elevation, with a border and a shadow.
 * It then adds a ripple click that can be disabled, then child semantics. Content sits in a Box
 * that passes its minimum constraints down.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun ProfilePhotoCardContent(
    modifier: Modifier,
    shape: Shape,
    color: Color,
    elevation: Dp,
    border: BorderStroke?,
    interactionSource: MutableInteractionSource?,
    enabled: Boolean,
    onClick: () -> Unit,
    shadowElevation: Dp,
    content: @Composable () -> Unit
) {
    // Order matters: the minimum size comes first, so the surface, shadow and ripple cover the
    // enlarged area. propagateMinConstraints then makes content at least that large.
    Box(
        modifier = modifier
            .minimumInteractiveComponentSize()
            .surface(
                shape,
                surfaceColorAtElevation(color, elevation),
                border,
                with(LocalDensity.current) { shadowElevation.toPx() }
            )
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = enabled,
                onClick = onClick
            )
            .childSemantics(),
        propagateMinConstraints = true
    ) {
        content()
    }
}
