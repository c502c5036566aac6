/*
 * Makes the given view visible as soon as an animation starts. Ending, cancelling or repeating the
 * animation leaves its visibility unchanged.
 */
package unnamed

import android.animation.Animator
import android.view.View

class VisibilityOnStartListener(@JvmField val view: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
