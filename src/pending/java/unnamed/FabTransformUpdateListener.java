/*
 * Updates a floating action button on each animation frame. It reads the animated fraction and
 * blends alpha, both scale axes and the image matrix scale between captured start and end values,
 * then applies the shared matrix to the button image. Alpha is computed over only the 0.0 to 0.2
 * portion of the fraction, so it follows a different curve from scale. Both scale axes head to the
 * same endScale from separate start values.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTransformUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final com.google.android.material.floatingactionbutton.FloatingActionButtonImpl fabImpl;
    public final float startAlpha;
    public final float endAlpha;
    public final float startScaleX;
    /**
     * One target used by both scale axes.
     */
    public final float endScale;
    public final float startScaleY;
    public final float startTranslation;
    public final float endTranslation;
    /**
     * One instance, reused on every frame instead of allocating a new one.
     */
    public final Matrix matrix;

    public FabTransformUpdateListener(com.google.android.material.floatingactionbutton.FloatingActionButtonImpl fabImpl, float startAlpha, float endAlpha, float startScaleX, float endScale, float startScaleY, float startTranslation, float endTranslation, Matrix matrix) {
        this.fabImpl = fabImpl;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.startScaleX = startScaleX;
        this.endScale = endScale;
        this.startScaleY = startScaleY;
        this.startTranslation = startTranslation;
        this.endTranslation = endTranslation;
        this.matrix = matrix;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires a float-valued animator; any other value type throws
        // ClassCastException.
        float fraction = (Float) animation.getAnimatedValue();

        final com.google.android.material.floatingactionbutton.FloatingActionButtonImpl impl = this.fabImpl;
        FloatingActionButton fabView = impl.view;
        final float startAlpha2 = this.startAlpha;
        // The 0.0F and 0.2F bounds restrict the alpha change to that sub-range of the fraction, as
        // passed to lerpInRange.
        fabView.setAlpha(InterpolationUtils2.lerpInRange(startAlpha2, this.endAlpha, 0.0F, 0.2F, fraction));

        fabView.setScaleX(InterpolationUtils2.lerp(this.startScaleX, this.endScale, fraction));

        fabView.setScaleY(InterpolationUtils2.lerp(this.startScaleY, this.endScale, fraction));

        final float startTx = this.startTranslation;
        // impl.imageMatrixScale is stored before impl.calculateImageMatrixFromScale runs, and it receives the same interpolated value.
        impl.imageMatrixScale = InterpolationUtils2.lerp(startTx, this.endTranslation, fraction);

        // Recomputes the same value just stored in imageMatrixScale and passes it on as the scale
        // argument.
        float compatX = InterpolationUtils2.lerp(startTx, this.endTranslation, fraction);

        final Matrix matrix = this.matrix;
        // The one Matrix instance is passed to impl.calculateImageMatrixFromScale and then applied to the image on every
        // frame.
        impl.calculateImageMatrixFromScale(compatX, matrix);

        fabView.setImageMatrix(matrix);
    }
}
