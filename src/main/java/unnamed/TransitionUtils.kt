/*
 * Chooses how to switch between two views from the global animator duration scale, which reads as
 * 1.0 when the setting is missing.
 */
package unnamed

import android.provider.Settings
import android.view.View

object TransitionUtils {

    fun createTransitionAnimator(view: View, otherView: View): LoopAnimator {
        val context = view.context
        val scale =
            Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f)
        // A scale of 0 means system animations are turned off, so the non-animated delayed
        // switcher is used.
        return if (scale == 0.0f) {
            DelayedViewSwitcher(view, otherView)
        } else {
            AnimatedViewSwitcher(view, otherView)
        }
    }
}
