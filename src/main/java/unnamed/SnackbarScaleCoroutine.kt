/*
 * Animates the snackbar scale to 1 when it is visible and to 0.8 when it is hidden, using the
 * given animation spec.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

/**
 * SnackbarScale 애니메이션을 조작하는 코루틴
 */
suspend fun animateSnackbarScale(
    scale: Animatable<Float, AnimationVector1D>,
    visible: Boolean,
    animationSpec: AnimationSpec<Float>
) {
    scale.animateTo(
        targetValue = if (visible) 1F else 0.8F,
        animationSpec = animationSpec
    )
}
