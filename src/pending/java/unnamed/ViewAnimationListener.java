/*
 * Forwards each animation frame to the handler together with the view fixed at construction; the
 * animator itself is not passed on.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        this.listener.onAnimationUpdate(this.view);
    }
    public ViewAnimationListener(ViewAnimationHandler listener, View view) {
        this.listener = listener;
        this.view = view;
    }
    public final ViewAnimationHandler listener;
    public final View view;
}
