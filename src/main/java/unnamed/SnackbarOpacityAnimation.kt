/*
 * Animates a snackbar's opacity to 1 when it is visible or to 0 otherwise, then calls
 * onSnackbarDismiss.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

private class SnackbarOpacityAnimation(
    private val opacityAnimation: Animatable<Float, AnimationVector1D>,
    private val snackbarVisible: Boolean,
    private val animationSpec: AnimationSpec<Float>,
    private val onSnackbarDismiss: () -> Unit
) {
    suspend operator fun invoke() {
        val targetAlpha = if (snackbarVisible) 1f else 0f
        opacityAnimation.animateTo(targetValue = targetAlpha, animationSpec = animationSpec)
        // Called in both directions, but only after animateTo finishes. If the animation is
        // interrupted, animateTo throws a cancellation and this call is skipped.
        onSnackbarDismiss()
    }
}
