/*
 * Compose tooltip pieces: a styled content container, a wrapper that fades the tooltip in and out,
 * and a remembered TooltipState factory. TooltipWithTransition drives a transition from the
 * state's transition, maps its Boolean to an alpha, and passes the faded tooltip and the wrapped
 * anchor content to TooltipPopupBox for placement. TooltipContent is meant to be called inside
 * that tooltip lambda, because it needs a TooltipBoxScope receiver. rememberTooltipState gives
 * each new state the mutex from TooltipGlobals.
 */
package unnamed

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Inner spacing between the tooltip container edge and its content.
 */
val TooltipPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp)

/**
 * Default tooltip composable that will be displayed in the TooltipBox.
 */
@Composable
fun TooltipBoxScope.TooltipContent(
    modifier: Modifier = Modifier,
    maxWidth: Dp = TooltipDimens.maxWidth,
    shape: Shape = TooltipTokens.containerShape.toShape(),
    contentColor: Color = TooltipTokens.contentColor.toColor(),
    containerColor: Color = TooltipTokens.containerColor.toColor(),
    content: @Composable () -> Unit
) {
    // Both elevations are zero, so the container gets no tonal tint and no shadow.
    Surface(
        modifier = modifier,
        shape = shape,
        color = containerColor,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp
    ) {
        // widthIn comes before padding, so maxWidth caps the total width including the 8dp
        // horizontal padding on each side.
        Box(modifier = Modifier.widthIn(max = maxWidth).padding(TooltipPadding)) {
            // Content inherits contentColor through LocalContentColor unless it sets its own
            // color.
            CompositionLocalProvider(LocalContentColor provides contentColor, content = content)
        }
    }
}



/**
 * Shows [tooltip] for [content], animated by the transition of [state].
 */
@Composable
fun TooltipWithTransition(
    positionProvider: TooltipPositionProvider,
    tooltip: @Composable TooltipBoxScope.() -> Unit,
    state: TooltipState,
    modifier: Modifier = Modifier,
    focusable: Boolean = true,
    content: @Composable () -> Unit
) {
    // Follows the state's transition, whose Boolean target stands for visible or hidden.
    val transitionState = rememberTransition(state.transition, "tooltip transition")
    val anchorBounds = remember { mutableStateOf<LayoutCoordinates?>(null) }
    // Remembered so the tooltip lambda runs in the same scope object across recompositions.
    val tooltipScope = remember { TooltipBoxScopeInstance() }

    // Records where the anchor content is laid out
    val anchoredContent: @Composable () -> Unit = {
        Box(modifier = Modifier.onGloballyPositioned { anchorBounds.value = it }) {
            content()
        }
    }

    // Arguments are positional: the fading tooltip wrapper comes second and the anchor wrapper
    // comes last.
    TooltipPopupBox(
        positionProvider,
        {
            // Alpha animates from 0 to 1 as the transition becomes visible and back to 0 as it
            // hides, so the tooltip fades instead of appearing at once.
            val tooltipAlpha by transitionState.animateFloat { visible -> if (visible) 1f else 0f }
            Box(modifier = Modifier.graphicsLayer { alpha = tooltipAlpha }) {
                tooltipScope.tooltip()
            }
        },
        state,
        modifier,
        anchoredContent
    )
}




@Composable
fun rememberTooltipState(isPersistent: Boolean = false): TooltipState {
    val mutatorMutex = TooltipGlobals.mutatorMutex
    // Keyed on isPersistent and the mutex, so changing either one replaces the state with a new
    // instance.
    return remember(isPersistent, mutatorMutex) {
        TooltipState(isPersistent, mutatorMutex)
    }
}
