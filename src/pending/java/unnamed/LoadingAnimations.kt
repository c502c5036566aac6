/*
 * Draws two looping Compose loading indicators: a circular spinner and a thin horizontal bar with
 * two moving segments. Each one reads animated floats from a single infinite transition and
 * redraws its Canvas from them every frame, delegating the drawing to drawIndicatorArc or
 * drawProgressBar. In both, the part not covered by the coloured motion is drawn in trackColor,
 * kept apart from it by a gap of spacing or size dp.
 */
package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.abs

/**
 * Used as the easing of the first keyframe segment in both indicators.
 */
@JvmField
val easeOut: Easing = AppColors.primaryColor

@JvmField
val easeInOut: Easing = AppColors.defaultColor

/**
 * sizeDp is the stroke width in dp, strokeWidth is the stroke cap and spacing is the gap in dp
 * between the coloured arc and the track.
 */
@Composable
fun loadingIndicator(
    modifier: Modifier = Modifier,
    color: Color = themeColor(ThemeColors.primary),
    sizeDp: Float = 4f,
    trackColor: Color = Color2.defaultTrackColor,
    strokeWidth: StrokeCap = StrokeCap.Round,
    spacing: Float = 4f
) {
    val density = LocalDensity.current
    val size = with(density) { sizeDp.dp.toPx() }

    val stroke = Stroke(width = size, cap = strokeWidth)

    var state = rememberInfiniteTransition()

    // Three full turns in each 6 s cycle at a constant rate, so 180 degrees per second.
    val rotateDegrees by state.animateFloat(
        initialValue = 0f,
        targetValue = 1080f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                easing = LinearEasing,
                durationMillis = 6000
            )
        )
    )

    // Adds one more eased turn per cycle on top of rotateDegrees, so the spinner speeds up and
    // slows down without ever reversing.
    val nextRotateDegrees by state.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 6000

                0f at 0 with easeOut
                360f at 6000
            }
        )
    )

    // The keyframes take the value from 0.1 to 0.87 by 3000 ms and back to 0.1 at 6000 ms, so the
    // arc grows and then shrinks once per cycle.
    val endFraction by state.animateFloat(
        initialValue = 0.1f,
        targetValue = 0.87f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 6000

                0.87f at 3000 with easeInOut
                0.1f at 6000
            }
        )
    )

    Canvas(
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            .size(40.dp)
    ) {
        // The arc length in degrees, for example 0.5 gives 180.
        val sweep = endFraction * 360f
        // drawArc measures 0 degrees at three o'clock, so subtracting 90 makes an unrotated arc
        // start at the top.
        val startAngle = rotateDegrees + nextRotateDegrees - 90f
        // round and square caps reach past the arc ends, so the gap grows by the stroke width
        val capGap = if (strokeWidth == StrokeCap.Butt) 0f else sizeDp.dp.toPx()
        // Turns a length on the circumference into degrees as length / (pi × width) × 360. For
        // example, at 40 px wide with 4 px spacing and a 4 px cap, 8 / 125.7 × 360 gives about
        // 22.9 degrees.
        val gapAngle = (spacing.dp.toPx() + capGap) / (Math.PI.toFloat() * this.size.width) * 360f
        // What is left of the circle after the arc and one gap at each end. At 0.87 that is 360 −
        // 313.2 − 45.8, about 1 degree.
        val trackSweep = 360f - sweep - 2 * gapAngle

        // A non-positive sweep means the gaps already fill the rest of the circle, so no track is
        // drawn.
        if (trackSweep > 0f) {
            // The track starts one gap past the end of the coloured arc and ends one gap before
            // its start.
            drawIndicatorArc(startAngle + sweep + gapAngle, trackSweep, trackColor, stroke)
        }

        // Drawn after the track, so the coloured arc stays on top.
        drawIndicatorArc(startAngle, sweep, color, stroke)
    }
}

/**
 * tickCount is the stroke cap, and size is the gap in dp between the leading segment and the
 * track.
 */
@Composable
fun bouncingDots(
    modifier: Modifier = Modifier,
    color: Color,
    trackColor: Color,
    tickCount: StrokeCap = StrokeCap.Round,
    size: Float = 4f
) {
    val animationDuration = 1750

    // Each value stays at 0 until timeDelay, eases to 1 by endTime and then holds at 1 until the
    // 1750 ms cycle ends.
    fun createAnimationFactory(timeDelay: Int, endTime: Int) = keyframes<Float> {
        durationMillis = animationDuration
        0f at timeDelay with easeOut
        1f at endTime
    }

    // Values 1 and 3 start before 2 and 4, so the pairs (2, 1) and (4, 3) give the tail and head
    // of two segments that chase each other across the bar.
    val cyFactory1 = createAnimationFactory(0, 1000)
    val cyFactory2 = createAnimationFactory(250, 1250)
    val cyFactory3 = createAnimationFactory(650, 1500)
    val cyFactory4 = createAnimationFactory(900, 1750)

    val transition = rememberInfiniteTransition()

    val cy1Value by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = cyFactory1
        )
    )

    val cy2Value by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = cyFactory2
        )
    )

    val cy3Value by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = cyFactory3
        )
    )

    val cy4Value by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = cyFactory4
        )
    )

    Canvas(
        modifier = modifier
            .then(Dimensions2.verticalPadding)
            .semantics(mergeDescendants = true) {}
            .size(240.dp, 4.dp)
    ) {
        // The stroke is as thick as the canvas is tall, 4 dp.
        val strokeWidth = this.size.height
        // The gap as a fraction of the width, 4 dp / 240 dp ≈ 0.0167 at any density.
        val gapFraction = size.dp.toPx() / this.size.width
        // The furthest head of either segment. The track runs from one gap past it to the right
        // end, so from 1000 ms on, when cy1 is 1, no track is drawn.
        val lineEnd = maxOf(cy1Value, cy3Value)

        if (lineEnd + gapFraction < 1f) {
            drawProgressBar(lineEnd + gapFraction, 1f, trackColor, strokeWidth, tickCount)
        }

        // A segment is drawn only while its head is ahead of its tail, so at both cycle ends,
        // where the two values are equal, nothing is drawn.
        if (cy1Value - cy2Value > 0f) {
            drawProgressBar(cy2Value, cy1Value, color, strokeWidth, tickCount)
        }

        if (cy3Value - cy4Value > 0f) {
            drawProgressBar(cy4Value, cy3Value, color, strokeWidth, tickCount)
        }
    }
}

/**
 * Draws an arc of [sweep] degrees from [startAngle], inset by half the stroke width
 * so the stroke stays inside the drawing bounds.
 */
fun DrawScope.drawIndicatorArc(
    startAngle: Float,
    sweep: Float,
    color: Color,
    stroke: Stroke
) {
    val diameterOffset = stroke.width / 2
    // Uses the width for both sides, so the arc is a circle only on a square canvas. For example,
    // 40 px with a 4 px stroke gives an inset of 2 and a diameter of 36.
    val arcDimen = size.width - 2 * diameterOffset
    drawArc(
        color = color,
        startAngle = startAngle,
        sweepAngle = sweep,
        useCenter = false,
        topLeft = Offset(diameterOffset, diameterOffset),
        size = Size(arcDimen, arcDimen),
        style = stroke
    )
}

/**
 * Draws a horizontal line across the vertical center, starting at [progress1] and ending at
 * [progress2] as fractions of the width, mirrored for right-to-left layouts.
 */
fun DrawScope.drawProgressBar(
    progress1: Float,
    progress2: Float,
    color: Color,
    strokeWidth: Float,
    strokeCap: StrokeCap
) {
    val width = size.width
    val height = size.height
    val centerY = height / 2

    val isLtr = layoutDirection == LayoutDirection.Ltr
    // In right-to-left layouts both ends are mirrored and swapped. For example, 0.2 to 0.5 on 100
    // px becomes 50 to 80.
    var start = (if (isLtr) progress1 else 1 - progress2) * width
    var end = (if (isLtr) progress2 else 1 - progress1) * width
    // Butt caps, or a canvas taller than it is wide, draw the raw ends with no clamping and the
    // default cap.
    if (strokeCap == StrokeCap.Butt || height > width) {
        drawLine(
            color = color,
            start = Offset(start, centerY),
            end = Offset(end, centerY),
            strokeWidth = strokeWidth
        )
    } else {
        // keep the caps inside the bounds
        val strokeCapOffset = strokeWidth / 2
        val coerceMax = width - strokeCapOffset
        // Clamps both ends to [strokeWidth/2, width − strokeWidth/2], for example [2, 98] for a 4
        // px stroke on 100 px.
        start = start.coerceAtLeast(strokeCapOffset).coerceAtMost(coerceMax)
        end = end.coerceAtLeast(strokeCapOffset).coerceAtMost(coerceMax)

        // Skips equal progress values, so a zero-length line is not painted as a lone cap dot.
        if (abs(progress2 - progress1) > 0f) {
            drawLine(
                color = color,
                start = Offset(start, centerY),
                end = Offset(end, centerY),
                strokeWidth = strokeWidth,
                cap = strokeCap
            )
        }
    }
}
