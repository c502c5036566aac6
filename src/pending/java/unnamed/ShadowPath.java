/*
 * Records a shape outline as line steps, together with matching shadow pieces, so the shape can be
 * both drawn and given an edge shadow. lineTo adds a path line and a shadow edge, adding a corner
 * arc shadow first when the heading turns. applyToPath replays the path steps onto a Path under a
 * matrix. Each ShadowSideOperation draws a gradient onto a Canvas using paints and color arrays
 * from ShadowParams. reset clears both lists and sets the start point and heading.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import java.util.ArrayList;

public final class ShadowPath {
  @Deprecated
  public float startX;
  @Deprecated
  public float startY;
  @Deprecated
  public float currentX;
  @Deprecated
  public float currentY;
  /**
   * Heading in degrees of the last edge or corner; lineTo and addArcTo move it, and reset sets it.
   */
  @Deprecated
  public float currentAngle;
  /**
   * Set by reset to (angle + sweep) mod 360.
   */
  @Deprecated
  public float endAngle;
  /**
   * Path steps that applyToPath replays in the order they were added.
   */
  public final ArrayList pathOperations = new ArrayList();
  /**
   * Shadow pieces in drawing order: corner arcs and edges interleaved as lineTo and addArcTo add
   * them.
   */
  public final ArrayList shadowOperations = new ArrayList();

  /**
   * Path step whose own matrix serves as scratch space for the inverse of the matrix given to
   * applyToPath.
   */
  public static abstract class ShadowOperation {
    public final Matrix matrix = new Matrix();

    public abstract void applyToPath(Matrix matrix, Path path);
  }

  /**
   * Shadow piece that draws itself onto a canvas; matrix is per-instance scratch space for the
   * draw transform.
   */
  public static abstract class ShadowSideOperation {
    public static final Matrix IDENTITY_MATRIX = new Matrix();
    public final Matrix matrix = new Matrix();

    public abstract void drawShadow(Matrix matrix, ShadowParams shadowParams, int shadowSize, Canvas canvas);
  }

  public static final class PathArcOperation extends ShadowOperation {
    /**
     * Static and rewritten by every arc's applyToPath, so its contents mean something only during
     * one call.
     */
    public static final RectF RECT = new RectF();
    @Deprecated
    public float startAngle;
    @Deprecated
    public float sweepAngle;
    @Deprecated
    public final float left;
    @Deprecated
    public final float top;
    @Deprecated
    public final float right;
    @Deprecated
    public final float bottom;

    public PathArcOperation(float left, float top, float right, float bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
    }

    /**
     * Moves the path into the local frame with the inverse matrix, appends the arc there and maps
     * it back, so bounds and angles are in untransformed coordinates.
     */
    @Override
    public final void applyToPath(Matrix matrix, Path path) {
      Matrix inverse = this.matrix;
      matrix.invert(inverse);
      path.transform(inverse);
      RectF rectF = RECT;
      rectF.set(this.left, this.top, this.right, this.bottom);
      // forceMoveTo false joins the arc to the path's current point with a line.
      path.arcTo(rectF, this.startAngle, this.sweepAngle, false);
      path.transform(matrix);
    }
  }

  public static final class PathLineOperation extends ShadowOperation {
    public float lineX;
    public float lineY;

    @Override
    public final void applyToPath(Matrix matrix, Path path) {
      // Same inverse, append and map back steps as the arc, so lineX and lineY are local
      // coordinates.
      Matrix inverse = this.matrix;
      matrix.invert(inverse);
      path.transform(inverse);
      path.lineTo(this.lineX, this.lineY);
      path.transform(matrix);
    }
  }

  public static final class ShadowArcOperation extends ShadowSideOperation {
    public final PathArcOperation operation;

    public ShadowArcOperation(PathArcOperation pathArcOperation) {
      this.operation = pathArcOperation;
    }

    /**
     * Draws a corner shadow as a radial gradient in an arc wedge. A positive sweep grows the rect
     * by shadowSize, puts endColor on the inside and clips out the shape's wedge. A negative sweep
     * keeps the rect and puts startColor on the inside.
     */
    @Override
    public final void drawShadow(Matrix matrix, ShadowParams shadowParams, int shadowSize, Canvas canvas) {
      PathArcOperation pathArcOperation = this.operation;
      float startAngle = pathArcOperation.startAngle;
      float sweepAngle = pathArcOperation.sweepAngle;
      RectF rectF = new RectF(pathArcOperation.left, pathArcOperation.top, pathArcOperation.right, pathArcOperation.bottom);
      Paint paint = shadowParams.cornerPaint;
      boolean negativeSweep = sweepAngle < 0.0f;
      Path path = shadowParams.cornerPath;
      // cornerColors and cornerPositions are static arrays on ShadowParams, filled again on every
      // draw just before the gradient is built.
      int[] colors = ShadowParams.cornerColors;
      if (negativeSweep) {
        colors[0] = 0;
        colors[1] = shadowParams.startColor;
        colors[2] = shadowParams.midColor;
        colors[3] = shadowParams.endColor;
      } else {
        path.rewind();
        path.moveTo(rectF.centerX(), rectF.centerY());
        path.arcTo(rectF, startAngle, sweepAngle);
        path.close();
        rectF.inset(-shadowSize, -shadowSize);
        colors[0] = 0;
        colors[1] = shadowParams.endColor;
        colors[2] = shadowParams.midColor;
        colors[3] = shadowParams.startColor;
      }
      // Radius of the gradient; a corner from addArcTo has a zero-size rect, so it draws only
      // after the inset, where the radius equals shadowSize.
      float width = rectF.width() / 2.0f;
      if (width <= 0.0f) {
        return;
      }
      // Radius 20 and shadowSize 4 give innerStop 0.8 and a middle stop of 0.9; for an addArcTo
      // corner, radius equals shadowSize, so the stops are 0 and 0.5.
      float innerStop = 1.0f - (shadowSize / width);
      float[] positions = ShadowParams.cornerPositions;
      positions[1] = innerStop;
      positions[2] = ((1.0f - innerStop) / 2.0f) + innerStop;
      paint.setShader(new RadialGradient(rectF.centerX(), rectF.centerY(), width, colors, positions, Shader.TileMode.CLAMP));
      canvas.save();
      canvas.concat(matrix);
      // Stretches the y axis by height/width so a non-square rect gets an elliptical gradient; a
      // square rect keeps scale 1.
      canvas.scale(1.0f, rectF.height() / rectF.width());
      if (!negativeSweep) {
        // DIFFERENCE excludes the wedge, so the drawArc below paints only the ring outside the
        // shape.
        canvas.clipPath(path, Region.Op.DIFFERENCE);
        canvas.drawPath(path, shadowParams.clipPaint);
      }
      canvas.drawArc(rectF, startAngle, sweepAngle, true, paint);
      canvas.restore();
    }
  }

  public static final class ShadowEdgeOperation extends ShadowSideOperation {
    public final PathLineOperation operation;
    public final float shadowEndX;
    public final float shadowEndY;

    public ShadowEdgeOperation(PathLineOperation pathLineOperation, float shadowEndX, float shadowEndY) {
      this.operation = pathLineOperation;
      this.shadowEndX = shadowEndX;
      this.shadowEndY = shadowEndY;
    }

    /**
     * Draws an edge shadow as a band of the edge's length and shadowSize height on the negative-y
     * side of a local frame. The frame is translated to the stored shadowEnd point and rotated by
     * getAngle. The band's linear gradient runs from startColor at the far side to endColor along
     * the edge. Example: stored point (0,0), edge to (10,0) and shadowSize 4 give the rect
     * (0,-4,10,0) at angle 0.
     */
    @Override
    public final void drawShadow(Matrix matrix, ShadowParams shadowParams, int shadowSize, Canvas canvas) {
      PathLineOperation pathLineOperation = this.operation;
      float lineY = pathLineOperation.lineY;
      float endY = this.shadowEndY;
      float lineX = pathLineOperation.lineX;
      float endX = this.shadowEndX;
      float hypot = (float) Math.hypot(lineY - endY, lineX - endX);
      RectF rectF = new RectF(0.0f, 0.0f, hypot, 0.0f);
      Matrix shadowMatrix = this.matrix;
      // The caller's matrix is copied into the scratch matrix so the pre-translate and pre-rotate
      // do not change the caller's matrix.
      shadowMatrix.set(matrix);
      shadowMatrix.preTranslate(endX, endY);
      shadowMatrix.preRotate(getAngle());
      shadowParams.getClass();
      rectF.bottom += shadowSize;
      rectF.offset(0.0f, -shadowSize);
      int[] colors = ShadowParams.edgeColors;
      colors[0] = shadowParams.startColor;
      colors[1] = shadowParams.midColor;
      colors[2] = shadowParams.endColor;
      Paint paint = shadowParams.edgePaint;
      float left = rectF.left;
      paint.setShader(new LinearGradient(left, rectF.top, left, rectF.bottom, colors, ShadowParams.edgePositions, Shader.TileMode.CLAMP));
      canvas.save();
      canvas.concat(shadowMatrix);
      canvas.drawRect(rectF, paint);
      canvas.restore();
    }

    /**
     * Edge angle in degrees from atan(dy/dx), so it lies between -90 and 90: (0,0) to (10,10)
     * gives 45, and a vertical edge divides by zero in float and gives plus or minus 90.
     */
    public final float getAngle() {
      PathLineOperation pathLineOperation = this.operation;
      return (float) Math.toDegrees(Math.atan((pathLineOperation.lineY - this.shadowEndY) / (pathLineOperation.lineX - this.shadowEndX)));
    }
  }

  /**
   * Starts at the origin with heading 270 and zero sweep.
   */
  public ShadowPath() {
    reset(0.0f, 0.0f, 270.0f, 0.0f);
  }

  /**
   * Adds a corner shadow that turns from currentAngle to angle by the increasing-angle sweep
   * (angle - current + 360) mod 360; 350 to 10 gives a sweep of 20. Equal angles add nothing, and
   * a sweep over 180 is dropped without moving currentAngle.
   */
  public final void addArcTo(float angle) {
    float startAngle = this.currentAngle;
    if (startAngle != angle) {
      float sweep = ((angle - startAngle) + 360.0f) % 360.0f;
      if (sweep > 180.0f) {
        return;
      }
      float x = this.currentX;
      float y = this.currentY;
      PathArcOperation pathArcOperation = new PathArcOperation(x, y, x, y);
      pathArcOperation.startAngle = this.currentAngle;
      pathArcOperation.sweepAngle = sweep;
      this.shadowOperations.add(new ShadowArcOperation(pathArcOperation));
      this.currentAngle = angle;
    }
  }

  /**
   * Replays only pathOperations; the shadow pieces are drawn separately through their drawShadow
   * methods.
   */
  public final void applyToPath(Matrix matrix, Path path) {
    ArrayList arrayList = this.pathOperations;
    int size = arrayList.size();
    for (int i = 0; i < size; i++) {
      ((ShadowOperation) arrayList.get(i)).applyToPath(matrix, path);
    }
  }

  /**
   * Adds the line as a path step and as a shadow edge from the current point. The corner toward
   * the new heading, the edge angle plus 270, is queued before the edge. From (0,0) at heading
   * 270, lineTo(10,0) gives heading 270 and no corner. A following lineTo(10,10) gives heading 360
   * and a corner that starts at 270 with a sweep of 90.
   */
  public final void lineTo(float x, float y) {
    PathLineOperation pathLineOperation = new PathLineOperation();
    pathLineOperation.lineX = x;
    pathLineOperation.lineY = y;
    this.pathOperations.add(pathLineOperation);
    ShadowEdgeOperation shadowEdgeOperation = new ShadowEdgeOperation(pathLineOperation, this.currentX, this.currentY);
    float angle = shadowEdgeOperation.getAngle() + 270.0f;
    float angle2 = shadowEdgeOperation.getAngle() + 270.0f;
    addArcTo(angle);
    this.shadowOperations.add(shadowEdgeOperation);
    // Set here as well because addArcTo leaves the heading unchanged when the turn is over 180
    // degrees.
    this.currentAngle = angle2;
    this.currentX = x;
    this.currentY = y;
  }

  /**
   * Both lists are cleared, so steps recorded before are dropped; angle 270 with sweep 180 gives
   * endAngle 90.
   */
  public final void reset(float x, float y, float angle, float sweep) {
    this.startX = x;
    this.startY = y;
    this.currentX = x;
    this.currentY = y;
    this.currentAngle = angle;
    this.endAngle = (angle + sweep) % 360.0f;
    this.pathOperations.clear();
    this.shadowOperations.clear();
  }
}
