/*
 * Draws a span's background shape on a canvas, starting at x and vertically centred on centerY.
 * The span's shape turns the stored size, a layout direction and the span's density into an
 * outline. Each outline kind is drawn its own way: as a drawable path, as a rounded rectangle, or
 * as a plain rectangle.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackgroundDrawAction implements Function0 {
   public final ShapeBackgroundSpan span;
   public final long size;
   public final int direction;
   public final Canvas canvas;
   public final Paint paint;
   public final int x;
   public final float centerY;

   public BackgroundDrawAction(ShapeBackgroundSpan span, long size, int direction, Canvas canvas, Paint paint, int x, float centerY) {
      this.span = span;
      this.size = size;
      this.direction = direction;
      this.canvas = canvas;
      this.paint = paint;
      this.x = x;
      this.centerY = centerY;
   }

   @Override
   public final Object invoke() {
      ShapeBackgroundSpan span = this.span;
      TimedJobStarter shape = span.shape;
      int direction = this.direction;
      LayoutDirection layoutDirection;
      // A positive direction means left-to-right, while zero and negative values both choose
      // right-to-left.
      if (direction > 0) {
         layoutDirection = LayoutDirection.Ltr;
      } else {
         layoutDirection = LayoutDirection.Rtl;
      }

      Density density = span.density;
      ShapeOutline outline = shape.start(this.size, layoutDirection, density);
      float left = (float)this.x;
      Canvas canvas = this.canvas;
      Paint paint = this.paint;
      float centerY = this.centerY;
      if (outline instanceof ShapeOutline.DrawableSource) {
         canvas.save();
         Path2 drawable = ((ShapeOutline.DrawableSource)outline).drawable;
         RawParams bounds = drawable.getBounds();
         // Moves the origin so the path's top sits half its height above centerY; for example,
         // height 20 and centerY 50 start it at y 40. The save and restore calls keep this shift
         // local.
         canvas.translate(left, centerY - (bounds.bottom - bounds.top) / 2.0F);
         if (!(drawable instanceof PlatformPath)) {
            Checks.throwIllegalArgument("Unable to obtain android.graphics.Path");
            return null;
         }

         canvas.drawPath(((PlatformPath)drawable).path, paint);
         canvas.restore();
      } else if (outline instanceof ShapeOutline.PathSource) {
         RoundedRect shapeRect = ((ShapeOutline.PathSource)outline).shape;
         // When isUniform is false, the rect is drawn as a path built with addRoundRect; otherwise
         // drawRoundRect uses the top-left radius for every corner.
         if (!ComposeNameParser.isUniform(shapeRect)) {
            PlatformPath path = PlatformPaths.create();
            Path2.addRoundRect(path, shapeRect);
            canvas.save();
            canvas.translate(left, centerY - shapeRect.height() / 2.0F);
            canvas.drawPath(path.path, paint);
            canvas.restore();
         } else {
            // the corner radius is packed into the upper 32 bits
            float radius = Float.intBitsToFloat((int)(shapeRect.topLeftCornerRadius >> 32));
            // The right edge is left plus width times direction, so direction -1 extends the shape
            // leftwards: left 10 and width 20 give a right edge at -10.
            canvas.drawRoundRect(left, centerY - shapeRect.height() / 2.0F, shapeRect.width() * direction + left, shapeRect.height() / 2.0F + centerY, radius, radius, paint);
         }
      } else {
         if (!(outline instanceof ShapeOutline.RectSource)) {
            Assertions.unreachable();
            return null;
         }

         RawParams rect = ((ShapeOutline.RectSource)outline).rect;
         float halfHeight = (rect.bottom - rect.top) / 2.0F;
         // The height comes from the rect's own top and bottom and is centred on centerY the same
         // way.
         canvas.drawRect(left, centerY - halfHeight, RectMath.scaleAndOffset(rect.right, rect.left, direction, left), halfHeight + centerY, paint);
      }

      return Unit.INSTANCE;
   }
}
