package unnamed

import android.animation.ObjectAnimator
import android.view.View

/**
 * The animated form of [DelayedViewSwitcher]: after the same delay the second view fades in over the first.
 */
class AnimatedViewSwitcher(val firstView: View, val secondView: View) : LoopAnimator {

    private val fadeIn = ObjectAnimator.ofFloat(secondView, View.ALPHA, 0f, 1f).apply {
        startDelay = 1300L
        duration = 500L
    }

    init {
        firstView.visibility = View.VISIBLE
        secondView.visibility = View.INVISIBLE
    }

    override fun start() {
        secondView.alpha = 0f
        secondView.visibility = View.VISIBLE
        fadeIn.start()
    }

    override fun cancel() {
        fadeIn.cancel()
    }

    override fun reset() {
        fadeIn.cancel()
        secondView.alpha = 0f
    }
}
