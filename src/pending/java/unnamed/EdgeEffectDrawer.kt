/*
 * Draws overscroll edge effects on top of the content. It delegates to another node, records the
 * content size in the shared overscroll state, draws the content, then draws each active edge's
 * EdgeEffect on a rotated and translated native canvas. Sizes and offsets are packed Longs, with
 * width or x as float bits in the high 32 bits and height or y in the low 32 bits. If any effect
 * reports that it still needs frames, the state is invalidated so that another draw follows.
 */
package unnamed

import android.graphics.Canvas
import android.widget.EdgeEffect
import kotlin.math.roundToInt

class EdgeEffectDrawer(
  delegatedNode: DelegatedNode,
  val drawState: OverscrollState,
  val edgeEffects: EdgeEffectHolder,
  val edgeSizes: PaddingValues
) : DelegatingNode(), DrawModifierNode {

  init {
    delegate(delegatedNode)
  }

  override fun draw(scope: NodeDrawScope) {
    val contentDrawScope = scope.canvasDrawScope
    drawState.updateSize(contentDrawScope.size)
    // Even when the size is empty, the size is still recorded and the content drawn; only the
    // effects are skipped.
    if (Sizes.isEmpty(contentDrawScope.size)) {
      scope.drawContent()
      return
    }
    scope.drawContent()
    // Read only; the value itself is not used.
    val invalidations = (drawState.redrawSignal as ObservableState).value
    val canvas = CanvasConversions.nativeCanvas(contentDrawScope.drawContext.canvas)
    var invalidateOnUpdate = false
    if (EdgeEffectHolder.isActive(edgeEffects.leftEffect)) {
      val edgeEffect = edgeEffects.getOrCreateLeftEffect()
      // Uses 270° rotation. For example, a height of 800 gives x = -800, which places the origin
      // at the bottom-left corner so that the effect runs up the left edge, inset by the left
      // padding.
      val x = -Float.fromBits((contentDrawScope.size and 0xffffffffL).toInt())
      val y = scope.toPx(edgeSizes.calculateLeftPadding(scope.layoutDirection))
      invalidateOnUpdate =
        drawEdgeEffect(
          degrees = 270f,
          offset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL),
          edgeEffect = edgeEffect,
          canvas = canvas
        )
    }
    if (EdgeEffectHolder.isActive(edgeEffects.topEffect)) {
      val edgeEffect = edgeEffects.getOrCreateTopEffect()
      val y = scope.toPx(edgeSizes.calculateTopPadding())
      // The call is placed before || so every active effect is still drawn after an earlier one
      // has already returned true.
      invalidateOnUpdate =
        drawEdgeEffect(
          degrees = 0f,
          offset = (0f.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL),
          edgeEffect = edgeEffect,
          canvas = canvas
        ) || invalidateOnUpdate
    }
    if (EdgeEffectHolder.isActive(edgeEffects.rightEffect)) {
      val edgeEffect = edgeEffects.getOrCreateRightEffect()
      // The width is rounded to an Int here, while the bottom edge uses the raw float. For
      // example, a width of 1080.4 with padding 0 gives y = -1080, which moves the rotated origin
      // to the right edge.
      val width = Float.fromBits((contentDrawScope.size shr 32).toInt()).roundToInt()
      val y = scope.toPx(edgeSizes.calculateRightPadding(scope.layoutDirection)) + -width.toFloat()
      invalidateOnUpdate =
        drawEdgeEffect(
          degrees = 90f,
          offset = (0f.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL),
          edgeEffect = edgeEffect,
          canvas = canvas
        ) || invalidateOnUpdate
    }
    if (EdgeEffectHolder.isActive(edgeEffects.bottomEffect)) {
      val edgeEffect = edgeEffects.getOrCreateBottomEffect()
      val padding = scope.toPx(edgeSizes.calculateBottomPadding())
      val x = -Float.fromBits((contentDrawScope.size shr 32).toInt())
      // Uses 180° rotation. For a 1080×1920 size with padding 0, the offset is (-1080, -1920),
      // which moves the origin to the bottom-right corner.
      val y = -Float.fromBits((contentDrawScope.size and 0xffffffffL).toInt()) + padding
      invalidateOnUpdate =
        drawEdgeEffect(
          degrees = 180f,
          offset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL),
          edgeEffect = edgeEffect,
          canvas = canvas
        ) || invalidateOnUpdate
    }
    // EdgeEffect.draw returns true while an animation still needs frames, so a redraw is
    // requested.
    if (invalidateOnUpdate) {
      drawState.invalidate()
    }
  }

  companion object {
    // Draws the effect on a rotated and translated canvas; the offset packs x in the high
    // and y in the low 32 bits.
    @JvmStatic
    fun drawEdgeEffect(
      degrees: Float,
      offset: Long,
      edgeEffect: EdgeEffect,
      canvas: Canvas
    ): Boolean {
      // Saving and then restoring to this count keeps the rotation and translation from carrying
      // over to the next edge.
      val state = canvas.save()
      canvas.rotate(degrees)
      canvas.translate(Float.fromBits((offset shr 32).toInt()), Float.fromBits((offset and 0xffffffffL).toInt()))
      val drawn = edgeEffect.draw(canvas)
      canvas.restoreToCount(state)
      return drawn
    }
  }
}
