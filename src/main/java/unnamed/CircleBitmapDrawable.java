/*
 * Draws a bitmap clipped to an oval by painting an oval with a paint whose shader is the bitmap.
 * The bitmap's pixel size becomes the intrinsic size. The oval rectangle is copied from the
 * drawable bounds on every bounds change, so draw depends on onBoundsChange having run first.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class CircleBitmapDrawable extends Drawable {
    public final Paint paint = new Paint();
    public final RectF bounds;
    public final int width;
    public final int height;

    public CircleBitmapDrawable(Bitmap bitmap) {
        super();

        // Stays empty until onBoundsChange copies the bounds in, and drawing an empty oval paints
        // nothing.
        this.bounds = new RectF();

        this.paint.setAntiAlias(true);
        this.paint.setDither(true);

        // CLAMP stretches the edge pixels when the oval is larger than the unscaled bitmap,
        // instead of tiling it.
        this.paint.setShader(
            new BitmapShader(
                bitmap,
                Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP
            )
        );

        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawOval(this.bounds, this.paint);
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.height;
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.width;
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, because the area outside the oval is left unpainted and
        // the alpha can change.
        return -3;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.bounds.set(bounds);
    }

    @Override
    public final void setAlpha(int alpha) {
        // Skips the redraw when the alpha is already the requested value.
        if (this.paint.getAlpha() != alpha) {
            this.paint.setAlpha(alpha);
            this.invalidateSelf();
        }
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public final void setDither(boolean dither) {
        // Unlike setAlpha, this always invalidates, even if the flag did not change.
        this.paint.setDither(dither);
        this.invalidateSelf();
    }

    @Override
    public final void setFilterBitmap(boolean filterBitmap) {
        this.paint.setFilterBitmap(filterBitmap);
        this.invalidateSelf();
    }
}
