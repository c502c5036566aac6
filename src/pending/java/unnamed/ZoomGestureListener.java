/*
 * Handles double and single taps for a ZoomableImageController. A double tap steps the
 * controller's scale through its mid, max and min levels around the tap point. A single tap calls
 * the controller's optional click listener, then reports whether the tap fell inside the image's
 * displayed rectangle. Both methods work on state the controller holds: its scale levels, draw
 * matrix and reused displayRect.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class ZoomGestureListener implements GestureDetector.OnDoubleTapListener {
    public final ZoomableImageController zoomer;

    public ZoomGestureListener(ZoomableImageController zoomer) {
        this.zoomer = zoomer;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        ZoomableImageController zoomer = this.zoomer;
        // An ArrayIndexOutOfBoundsException thrown while scaling is swallowed, and the double tap
        // is still reported as handled.
        try {
            float scale = zoomer.getScale();
            float x = e.getX();
            float y = e.getY();
            // cycle through mid and max scale, then back to min
            if (scale < zoomer.midScale) {
                // Example with min 1, mid 1.75 and max 3: scale 1.2 goes to 1.75, 2 goes to 3, and
                // 3 or more goes back to 1.
                zoomer.setScale(zoomer.midScale, x, y, true);
            } else {
                if (scale >= zoomer.midScale) {
                    float maxScale = zoomer.maxScale;
                    if (scale < maxScale) {
                        zoomer.setScale(maxScale, x, y, true);
                        return true;
                    }
                }
                // Reached when scale is at or above maxScale.
                zoomer.setScale(zoomer.minScale, x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException unused) {
        }
        return true;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        // Events inside a double-tap gesture are not consumed.
        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        ZoomableImageController zoomer = this.zoomer;
        ImageView imageView = zoomer.imageView;
        View.OnClickListener onClickListener = zoomer.onClickListener;
        // The listener fires before the hit test, whether or not the tap hits the image.
        if (onClickListener != null) {
            onClickListener.onClick(imageView);
        }
        zoomer.checkMatrixBounds();
        Matrix matrix = zoomer.getDrawMatrix();
        // The controller's displayRect is overwritten in place on every single tap that finds a
        // drawable.
        RectF rectF = zoomer.displayRect;
        Drawable drawable = imageView.getDrawable();
        // Without a drawable there is no rectangle, so the tap is never a hit.
        if (drawable == null) {
            rectF = null;
        } else {
            // The drawable's intrinsic size, mapped through the draw matrix, gives its on-screen
            // rectangle. For example, 100×50 under a plain 2× scale maps to 0,0–200,100.
            rectF.set(0.0f, 0.0f, (float) drawable.getIntrinsicWidth(), (float) drawable.getIntrinsicHeight());
            matrix.mapRect(rectF);
        }
        float x = e.getX();
        float y = e.getY();
        boolean hit = false;
        if (rectF != null && rectF.contains(x, y)) {
            hit = true;
            rectF.width();
            rectF.height();
        }
        return hit;
    }
}
