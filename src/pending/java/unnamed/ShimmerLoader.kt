/*
 * While isLoading is true, shows a 16 dp loading indicator in the given color. Otherwise it shows
 * an ActionButton whose click lambda is remembered per handler, so recomposition reuses the lambda
 * until the handler changes.
 */
package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ShimmerLoader(
    isLoading: Boolean,
    color: Color,
    handler: ActionHandler
) {
    if (isLoading) {
        LoadingAnimations.loadingIndicator(
            Modifier.size(16.dp),
            color,
            2.5.dp
        )
    } else {
        ActionButton(
            remember(handler) { { handler.perform() } },
            color
        )
    }
}
