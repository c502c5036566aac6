/*
 * Animator listener that clears the hide-on-scroll behavior's current animator once the animation
 * ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

public final class BottomBarAnimListener extends AnimatorListenerAdapter {
    public final HideBottomViewOnScrollBehavior behavior;

    public BottomBarAnimListener(HideBottomViewOnScrollBehavior behavior) {

        this.behavior = behavior;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // onAnimationEnd also fires after a cancel, so the field is cleared in either case.
        this.behavior.currentAnimator = null;
    }
}
