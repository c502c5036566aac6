package unnamed

import android.view.View

internal class BindingCallback(private val obj: VoiceChatFinishFragment) :
    CountDownHelper.Callback2 {
    /**
     * Ticks are ignored; only the finish hides the countdown view.
     */
    override fun onTick2(millisUntilFinished: Long) {
    }

    override fun onFinish2() {
        obj.binding.countdownView.visibility = View.GONE
    }
}
