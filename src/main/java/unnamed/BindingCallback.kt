/*
 * Countdown callback that ignores ticks and hides the fragment's countdown view once the timer
 * finishes.
 */
package unnamed

import android.view.View

internal class BindingCallback(private val fragment: VoiceChatFinishFragment) :
    CountDownHelper.Callback {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        fragment.binding.countdownView.visibility = View.GONE
    }
}
