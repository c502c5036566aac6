/*
 * Static wrappers that forward to Canvas.drawGlyphs and Canvas.drawPatch, with Rect and RectF
 * variants for nine-patches; the patch paint may be null.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.NinePatch
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.fonts.Font

object CanvasDrawHelper {

  @JvmStatic
  fun drawGlyphs(
    canvas: Canvas,
    glyphIds: IntArray,
    glyphIdsOffset: Int,
    positions: FloatArray,
    positionsOffset: Int,
    glyphCount: Int,
    font: Font,
    paint: Paint,
  ) {
    // glyphCount IDs are read from glyphIdsOffset on, and positions holds an x,y pair for each
    // glyph from positionsOffset on, so it needs 2 × glyphCount values there.
    canvas.drawGlyphs(
      glyphIds,
      glyphIdsOffset,
      positions,
      positionsOffset,
      glyphCount,
      font,
      paint,
    )
  }

  @JvmStatic
  fun drawNinePatch(
    canvas: Canvas,
    patch: NinePatch,
    bounds: Rect,
    paint: Paint?,
  ) = canvas.drawPatch(patch, bounds, paint)

  @JvmStatic
  fun drawNinePatchF(
    canvas: Canvas,
    patch: NinePatch,
    bounds: RectF,
    paint: Paint?,
  ) = canvas.drawPatch(patch, bounds, paint)
}
