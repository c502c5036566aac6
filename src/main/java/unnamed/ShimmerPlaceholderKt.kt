/*
 * Draws an endlessly spinning gray 90-degree arc in a 40 dp canvas, marked for accessibility as an
 * indeterminate progress indicator. An infinite transition animates the arc's start angle
 * linearly, and each frame redraws the arc from the current value.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

@Composable
fun ShimmerPlaceholder(modifier: Modifier = Modifier, width: Float = 6f, height: Int = 900) {
    // The start angle falls from 450 to 90, one counterclockwise turn per cycle lasting height
    // milliseconds; with the default 900, the arc starts at 270 degrees after 450 ms.
    val initialValue = 450.0f
    val targetValue = 90.0f
    val infiniteShimmer = rememberInfiniteTransition()
    val rotation = infiniteShimmer.animateFloat(
        initialValue,
        targetValue,
        infiniteRepeatable(
            tween(
                height,
                easing = LinearEasing
            )
        )
    )
    Canvas(
        modifier.progressSemantics().size(40.dp)
    ) {
        drawArc(
            color = Color.Gray,
            startAngle = rotation.value,
            sweepAngle = 90f,
            useCenter = false,
            style = Stroke(width = width.dp.toPx())
        )
    }
}
