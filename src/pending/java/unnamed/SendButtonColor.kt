/*
 * Animates a color toward the given background, using a spring by default, and returns a State
 * whose value changes as the animation runs.
 */
package unnamed

import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

val DEFAULT_ANIMATION_SPEC = spring<Color>()

@Composable
fun sendButtonColor(
    background: Color,
    animationSpec: AnimationSpec<Color> = DEFAULT_ANIMATION_SPEC,
    label: String = "ColorAnimation"
): State<Color> {
    // the converter only depends on the color space of the target color
    val converter = remember(background.colorSpace) {
        (Color.VectorConverter)(background.colorSpace)
    }
    // The null fourth argument is the visibility threshold, so none is set; the label identifies
    // this animation in tooling.
    return animateValueAsState(
        background,
        converter,
        animationSpec,
        null,
        label
    )
}
