/*
 * Animator callback that copies each animated float into the time bar's scrubber scale and redraws
 * the seek area.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class PlayerProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final androidx.media3.ui.DefaultTimeBar view;

    public PlayerProgressAnimatorListener(androidx.media3.ui.DefaultTimeBar bVar) {
        this.view = bVar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        androidx.media3.ui.DefaultTimeBar bVar = this.view;
        bVar.scrubberScale = floatValue;
        // Invalidating only seekBounds limits the redraw to that rectangle rather than the whole
        // view.
        bVar.invalidate(bVar.seekBounds);
    }
}
