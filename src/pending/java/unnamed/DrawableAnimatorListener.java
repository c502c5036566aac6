/*
 * ValueAnimator listener that feeds each animated float into an AnimatedDrawable. It first updates
 * the shared State through the static updateState, then applies the same value and state to the
 * drawable, and finally invalidates it so the change is redrawn.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DrawableAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final AnimatedDrawable drawable;
    public final AnimatedDrawable.State state;

    public DrawableAnimatorListener(final AnimatedDrawable drawable, final AnimatedDrawable.State state) {
        this.drawable = drawable;
        this.state = state;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final float floatValue = (Float) valueAnimator.getAnimatedValue();
        final AnimatedDrawable.State state = this.state;
        // The State is updated before applyAnimation reads it, so both steps see the same frame
        // value.
        AnimatedDrawable.updateState(floatValue, state);
        final AnimatedDrawable drawable = this.drawable;
        drawable.applyAnimation(floatValue, state, false);
        drawable.invalidateSelf();
    }
}
