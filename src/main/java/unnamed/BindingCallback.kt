package unnamed

import android.view.View

internal class BindingCallback(private val fragment: VoiceChatFinishFragment) :
    CountDownHelper.Callback2 {
    /**
     * Ticks are ignored; only the finish hides the countdown view.
     */
    override fun onTick2(millisUntilFinished: Long) {
    }

    override fun onFinish2() {
        fragment.binding.countdownView.visibility = View.GONE
    }
}
