/*
 * Adds content-size animation to a modifier, using a spring with stiffness 400 and the
 * integer-size visibility threshold.
 */
package unnamed

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

fun Modifier.withSpring() = this.animateContentSize(
  animationSpec = spring(stiffness = 400f, visibilityThreshold = IntSize.VisibilityThreshold),
)
