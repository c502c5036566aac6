package unnamed;

import android.animation.ValueAnimator;

/**
 * Each animation frame copies the animated value into the view and invalidates it so it redraws.
 */
public final class PlayerProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final androidx.media3.ui.b view;

    public PlayerProgressAnimatorListener(androidx.media3.ui.b bVar) {
        this.view = bVar;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values; any other type fails this cast.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        androidx.media3.ui.b bVar = this.view;
        bVar.H = floatValue;
        bVar.invalidate(bVar.a);
    }
}
