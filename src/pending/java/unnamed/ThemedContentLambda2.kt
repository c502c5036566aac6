/*
 * Wraps content in a Box aligned to the top start. The Box modifier applies withTapAction with a
 * SideEffectLambda that remember builds once from the first state passed in.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.remember

@Composable
fun ThemedContentLambda2(state: HostState, content: @Composable () -> Unit) {
  val deps = remember { SideEffectLambda(state, 4) }
  Box(modifier = Modifier.withTapAction(deps), contentAlignment = Alignment.TopStart) {
    content()
  }
}
