/*
 * Draw callback that draws the content first, then a brush-filled shape over it on a translated
 * and rotated canvas.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RotationDraw implements Function1 {

  public final BrushStyle brush;
  public final Dimensions transform;
  public final float angle;

  public RotationDraw(float angle, Dimensions transform, BrushStyle brush) {
    super();
    this.angle = angle;
    this.transform = transform;
    this.brush = brush;
  }

  @Override
  public final Object invoke(Object v1) {
    ContentDrawScope scope = (ContentDrawScope) v1;
    scope.drawContent();
    DrawScopeImpl.Context context = scope.getDrawContext();
    long size = context.getSize();
    context.getCanvas().save();
    try {
      CanvasTransform canvasTransform = context.transform;
      // The field named angle is used as the x translation; rotate is then called with 45.0F.
      canvasTransform.translate(this.angle, 0.0F);
      canvasTransform.rotate(0L, 45.0F);
      CanvasScope.drawShape(scope, this.transform, 0L, 0.0F, this.brush, 0, 46);
    } finally {
      // Runs in finally so the canvas and size are restored even if drawShape throws, keeping
      // later drawing untransformed.
      DrawContexts.restore(context, size);
    }

    return Unit.INSTANCE;
  }
}
