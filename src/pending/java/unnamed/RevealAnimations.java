/*
 * Builds an AnimatorSet that runs a RevealableView's reveal property and a platform circular
 * reveal together toward one circle.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class RevealAnimations {

    public static AnimatorSet createRevealAnimator(RevealableView revealView, float cx, float cy, float radius) {
        // Animates the reveal state of the view towards the given circle.
        ObjectAnimator objectAnimator = ObjectAnimator.ofObject(revealView,
                RevealableView.RevealProperty.INSTANCE, RevealableView.RevealEvaluator.INSTANCE,
                new RevealableView.RevealCircle[] { new RevealableView.RevealCircle(cx, cy, radius) }
        );

        // The view's current reveal info supplies the start radius of the circular reveal, so it
        // must be set first; otherwise IllegalState.report is called and null is returned.
        RevealableView.RevealCircle circle  = revealView.getRevealInfo();
        if (circle != null) {
            float endRadius = circle.radius;

            // revealView must also be a View, or this cast throws ClassCastException.
            View originView = (View) revealView;
            // The center is truncated to whole pixels for createCircularReveal, so 10.7 becomes
            // 10, while the property animator keeps the float value.
            int originX = (int) cx;
            int originY = (int) cy;
            Animator circularAnimator = ViewAnimationUtils.createCircularReveal(originView, originX, originY, endRadius, radius);

            Animator[] aryAnimator = new Animator[] {objectAnimator, circularAnimator };
            AnimatorSet objAnimSet = new AnimatorSet();
            objAnimSet.playTogether(aryAnimator);

            return objAnimSet;
        }

        String message = "Caller must set a non-null RevealInfo before calling this.";
        IllegalState.report(message);
        return (AnimatorSet) null;
    }

}
