/*
 * On each emitted event, scales the intro screen's action button to 0.9 on both axes over 100 ms,
 * then runs ButtonReleaseRunnable with the button and a VoiceChatIntroAction when the animation
 * ends.
 */
package unnamed

import android.view.View
import com.norlanor.presenter.voicechat.ui.VoiceChatIntroActivity
import io.reactivex.functions.Consumer
import java.lang.ref.Reference

class ButtonPressConsumer<T>(val activity: VoiceChatIntroActivity) : Consumer<Any?> {
    override fun accept(t: Any?) {
        activity.binding.actionButton.run {
            val action = VoiceChatIntroAction(activity, 1)
            val sr = ViewAnimations.animate(this)
            // The view is reached through this reference, and if the reference has been cleared
            // the scale and end-action steps are skipped.
            val reference: Reference<*> = sr.viewRef
            sr.setDuration(100L)
            (reference.get() as View?)?.animate()?.scaleX(0.9f)
            (reference.get() as View?)?.animate()?.scaleY(0.9f)
            val next = ButtonReleaseRunnable(activity, this, action)
            (reference.get() as View?)?.animate()?.withEndAction(next)
            sr.start()
        }
    }

}
