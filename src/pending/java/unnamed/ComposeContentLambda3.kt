/*
 * Composable wrapper that, when invoked, draws the given content inside a top-start aligned Box
 * and passes it the stored contentParams; the Box modifier is a StateModifier built from the
 * visibleState transition.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class ComposeContentLambda3(
    private val visibleState: TooltipTransition<Boolean>,
    private val content: @Composable (TooltipStateHolder) -> Unit,
    private val contentParams: TooltipStateHolder,
) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = StateModifier(
                Modifier,
                StateModifierBlock(visibleState)
            ),
            contentAlignment = Alignment.TopStart
        ) { content(contentParams) }
    }
}
