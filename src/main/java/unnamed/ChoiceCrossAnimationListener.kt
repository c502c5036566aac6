/*
 * Hides the given cross popup view by setting it to INVISIBLE once the animation it listens to
 * ends.
 */
package unnamed

import android.view.View
import android.view.animation.Animation
import com.norlanor.presenter.choice.view.other.ChoiceCrossPopupView

class ChoiceCrossAnimationListener(
        private val view: ChoiceCrossPopupView
) : AnimationListenerAdapter() {
    override fun onAnimationEnd(animation: Animation) {
        view.visibility = View.INVISIBLE
    }
}
