/*
 * Animator update listener whose case number, fixed at construction, chooses the effect. Case 0
 * reveals a slider's label drawables by scale and alpha. Any other case animates a view's layout
 * height.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.slider.BaseSlider;

import java.util.ArrayList;

public final class SliderAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int caseId;
    public final View target;

    public SliderAnimationListener(int i, View view) {
        this.caseId = i;
        this.target = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.caseId) {
            case 0: {
                BaseSlider slider = (BaseSlider) this.target;
                // Case 0 expects a Float animated value and uses it as both the horizontal and the
                // vertical scale.
                float fraction = (Float) animation.getAnimatedValue();
                for (SliderLabelDrawable label : (ArrayList<SliderLabelDrawable>) slider.l) {
                    label.revealScaleX = fraction;
                    label.revealScaleY = fraction;
                    label.labelAlpha = AnimationMath.lerp(0.0F, 1.0F, 0.19F, 1.0F, fraction);
                    label.invalidateSelf();
                }
                // A single postInvalidateOnAnimation, made after all labels are updated, redraws
                // the slider on the next frame.
                slider.postInvalidateOnAnimation();
                return;
            }
            default: {
                animation.getClass();
                ViewGroup.LayoutParams params = this.target.getLayoutParams();
                Object animatedValue = animation.getAnimatedValue();
                animatedValue.getClass();
                // The default case expects an Integer animated value and writes it into the layout
                // height in pixels, and requestLayout then applies it.
                params.height = (Integer) animatedValue;
                this.target.requestLayout();
                return;
            }
        }
    }
}
