/*
 * Draw node that paints a color and a brush behind its content, as a plain rectangle when
 * colorFilter is RectangleShape and otherwise as an outline computed for colorFilter. The outline
 * is cached in cachedState along with the size, layout direction and colorFilter it was built for;
 * onReset2 clears these keys to force a rebuild.
 */
package unnamed

import androidx.compose.ui.Modifier

class PainterModifierNode : Modifier.Node(), DrawModifierNode, SemanticsModifierNode, ResettableNode {

  override val shouldAutoInvalidate: Boolean
    get() = false

  @JvmField
  var alpha = 0f

  @JvmField
  var colorFilter: TimedJobStarter? = null

  @JvmField
  var color: Long = 0L

  @JvmField
  var painter: Brush? = null

  @JvmField
  var lastDrawSize: Long = 0L

  @JvmField
  var lastLayoutDirection: LayoutDirection? = null

  @JvmField
  var cachedState: BoundsSource? = null

  @JvmField
  var lastSize: TimedJobStarter? = null

  @JvmField
  var pendingState: BoundsSource? = null

  override fun onReset2() {
    lastDrawSize = 9205357640488583168L
    lastLayoutDirection = null
    cachedState = null
    lastSize = null
    DrawNodes.invalidateDraw(this)
  }

  override fun applySemantics(semantics: SemanticsBuilder) {
    NullChecks.setShape(semantics, colorFilter)
  }

  override fun onEvent(scope: ContentDrawScope) {
    val drawContext = scope.drawContext

    // An identity match on RectangleShape needs no outline and bypasses the cache.
    if (colorFilter === RectangleShape) {
      if (!Color2.isSame(color, Color2.unspecified)) {
        scope.drawRect(color)
      }

      val painter = painter
      if (painter != null) {
        scope.drawRect(painter, alpha = alpha)
      }
    } else {
      val canUseCachedState =
        Sizes.isSame(drawContext.size, lastDrawSize) && scope.layoutDirection == lastLayoutDirection && lastSize == colorFilter

      val state = if (canUseCachedState) {
        cachedState!!
      } else {
        // On a miss, OutlineCalculation runs under read observation and its outline is taken from
        // pendingState, which is cleared so it is never reused.
        ObserverNodes.observeReads(this, OutlineCalculation(this, scope))

        pendingState
          .also { pendingState = null }
      }

      cachedState = state
      lastDrawSize = drawContext.size
      lastLayoutDirection = scope.layoutDirection
      lastSize = colorFilter
      // Throws if neither the cache nor the calculation produced an outline.
      state!!

      if (!Color2.isSame(color, Color2.unspecified)) {
       Outlines.drawOutline(scope, state, color)
      }

      val painter = painter
      if (painter != null) {
        val currentAlpha = alpha
        // 0x38 and 4 is 0 (0b111000 & 0b100), so brushAlpha is always alpha.
        val brushAlpha = if ((0x38 and 4) != 0) 1.0f else currentAlpha
        val style = Fill

        when (state) {
          is BoundsSource.RectSource -> {
            val rect = state.rect
            val left = rect.left
            val top = rect.top
            // Packs two floats into one Long, left in the high 32 bits and top in the low: left
            // 1f, top 0f gives 0x3F80000000000000.
            val topLeft = (top.toRawBits().toLong() and 0xffffffffL) or (left.toRawBits().toLong() shl 32)
            scope.drawRect(painter, topLeft, Outlines.sizeOf(rect), brushAlpha, style, null, 3)
          }
          is BoundsSource.PathSource -> {
            val shape = state.shape
            if (shape == null) {
              val rounded = state.path
              // The radius is the float in the upper 32 bits of topLeftRadius and is repeated into
              // both halves of cornerRadius.
              val radius = Float.fromBits((rounded.topLeftRadius shr 32).toInt())
              val left = rounded.left
              val top = rounded.top
              val topLeft = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
              val width = rounded.width()
              val height = rounded.height()
              val size = (height.toRawBits().toLong() and 0xffffffffL) or (width.toRawBits().toLong() shl 32)
              val cornerRadius = (radius.toRawBits().toLong() and 0xffffffffL) or (radius.toRawBits().toLong() shl 32)
              scope.drawRoundRect(painter, topLeft, size, cornerRadius, brushAlpha, style, null, 3)
            } else {
              scope.drawPath(shape, painter, brushAlpha, style, null, 3)
            }
          }
          is BoundsSource.DrawableSource -> {
            scope.drawPath(state.drawable, painter, brushAlpha, style, null, 3)
          }
          else -> {
           // Any other BoundsSource subtype fails here.
           throw NoWhenBranchMatchedException()
          }

        }
      }
    }

    // Content is drawn last so it lies over the background.
    scope.drawContent()
  }
}
