/*
 * Groups shadow drawing operations into one. It draws each child in list order with its own stored
 * matrix, so the matrix passed by the caller is ignored while the other arguments are passed on
 * unchanged.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

public final class CompositeDrawOp extends ShapePathData.ShadowSideOperation {
    public final ArrayList children;
    public final Matrix matrix2;

    public CompositeDrawOp(ArrayList children, Matrix matrix2) {
        super();
        this.children = children;
        this.matrix2 = matrix2;
    }

    @Override
    public final void drawShadow(Matrix matrix, ShadowParams shadowParams, int i, Canvas canvas) {
        ArrayList<ShapePathData.ShadowSideOperation> children = this.children;
        for (ShapePathData.ShadowSideOperation child : children) {
            child.drawShadow(matrix2, shadowParams, i, canvas);
        }
    }
}
