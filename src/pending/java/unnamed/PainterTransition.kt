/*
 * Cross-fades from a start painter to an end painter over durationMillis and acts as a Placeholder
 * itself. The first onDraw records a start mark, and each later frame turns the elapsed time into
 * a fraction. That fraction sets the end painter's alpha and, when fadeStart is true, fades the
 * start painter out. The alpha and color filter set on the transition are applied to both children
 * in drawPainter, which scales each one to the draw area and centres it.
 */
package unnamed

import androidx.compose.runtime.mutableIntStateOf
import kotlin.math.max

class PainterTransition(
  var start: Placeholder?,
  val end: Placeholder?,
  val contentScale: ScaleFunction,
  val durationMillis: Long,
  val fadeStart: Boolean,
) : Placeholder() {


  var alpha = 1.0f
  val animationSpec: Clock = Clock.Monotonic

  var startTime: ProgressState? = null

  override fun applyAlpha(alpha: Float): Boolean {
    this.alpha = alpha
    return true
  }

  var colorFilter: PaintColorFilter? = null

  override fun applyColorFilter(colorFilter: PaintColorFilter?): Boolean {
    this.colorFilter = colorFilter
    return true
  }

  override fun getIntrinsicSize(): Long {
    val srcWidth = this.start?.getIntrinsicSize() ?: 0L
    val dstWidth = this.end?.getIntrinsicSize() ?: 0L

    // If either child reports 9205357640488583168L, that value is passed through; otherwise each
    // dimension is the larger of the two, so 100x40 and 60x80 give 100x80.
    if (srcWidth == 9205357640488583168L || dstWidth == 9205357640488583168L) {
      return 9205357640488583168L
    } else {
      return FloatPairUtils.packFloats(
        max(
          Sizes.width(srcWidth),
          Sizes.width(dstWidth)
        ), max(Sizes.height(srcWidth), Sizes.height(dstWidth))
      )
    }
  }

  val running = mutableIntStateOf(0)
  var isComplete = false

  override fun onDraw(drawScope: PainterDrawScope) {
    if (this.isComplete) {
      drawPainter(drawScope, this.end, this.alpha)
    } else {
      val startTimeValue: ProgressState = this.startTime ?: animationSpec.markNow().also { this.startTime = it }

      val fraction =
        Durations.toMillis(startTimeValue.timestamp)
          .toFloat() / Durations.toMillis(durationMillis).toFloat()
      val normalizedFraction = MathUtil.clamp(fraction, 0f, 1f)

      // With alpha 1 and a fraction of 0.25, the end painter draws at 0.25, and the start painter
      // draws at 0.75 when fadeStart is true, or at 1 otherwise.
      val contentAlpha = this.alpha * normalizedFraction
      val startAlpha = if (fadeStart) (this.alpha - contentAlpha) else this.alpha

      // Completion uses the unclamped fraction; once it is set, later frames take the first branch
      // and draw only the end painter.
      this.isComplete = fraction >= 1.0f
      drawPainter(drawScope, this.start, startAlpha)
      drawPainter(drawScope, this.end, contentAlpha)
      if (this.isComplete) {
        // The transition has finished; the start painter is no longer drawn.
        this.start = null
      } else {
        this.running.intValue = this.running.intValue + 1
      }
    }
  }

  fun drawPainter(
    drawScope: PainterDrawScope, painter: Placeholder?, alpha: Float,
  ) {
    if (painter == null) return
    if (alpha <= 0f) return
    val dstSize = drawScope.size
    val srcInput = painter.getIntrinsicSize()

    val srcSize = if (srcInput == 9205357640488583168L || Sizes.isEmpty(
        srcInput
      )
    ) {
      dstSize
    } else if (dstSize == 9205357640488583168L || Sizes.isEmpty(dstSize)) {
      dstSize
    } else {
      val intrinsicSize =
        ScaleMath.times(srcInput, contentScale.computeScale(srcInput, dstSize))
      intrinsicSize
    }

    if (dstSize == 9205357640488583168L || Sizes.isEmpty(dstSize)) {
      painter.draw(drawScope, srcSize, alpha, this.colorFilter)
    } else {
      // A 100x100 area with 60x40 scaled content gives dx 20 and dy 30, which insets the drawing
      // area by that much on each side.
      val dx = (Sizes.width(dstSize) - Sizes.width(srcSize)) / 2f
      val dy = (Sizes.height(dstSize) - Sizes.height(srcSize)) / 2f

      drawScope.drawContext.transform.shrinkRect(dx, dy, dx, dy)
      try {
        painter.draw(drawScope, srcSize, alpha, this.colorFilter)
      } finally {
        drawScope.drawContext.transform.shrinkRect(-dx, -dy, -dx, -dy)
      }
    }

  }
}
