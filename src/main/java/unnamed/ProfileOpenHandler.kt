package unnamed

import androidx.core.view.isVisible
import io.reactivex.functions.Consumer

/**
 * Taps on the partner's avatar on the voice call's end screen while the profile is still closed
 * (kind 1): they show the candy button that opens it, which bindProfile leaves hidden.
 */
class ProfileOpenHandler(private val fragment: VoiceChatFinishFragment, private val kind: Int) : Consumer<Unit> {
    override fun accept(click: Unit) {
        fragment.binding.voiceChatFinishProfileOpenCandy.isVisible = true
    }
}
