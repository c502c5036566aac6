package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

/**
 * The voice chat's waiting screen, shown while a match is sought. VoiceChatActivity's metadata observer
 * (VoiceChatMetadataObserver) fills its texts and buttons and picks the normal or the fast-matching mode.
 */
class FastMatchingFragment : Fragment() {
    val viewModel: VoiceChatViewModel2 by activityViewModels()
    lateinit var binding: FastMatchingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FastMatchingBinding.inflate(inflater).also { binding = it }.root

    /** Fast matching: its waiting message and its cancel button; the quick button is hidden. */
    fun applyFastMatchingMode() = showMode(true)

    /** Normal matching: the waiting message and the quick button to switch to fast matching. */
    fun applyNormalMatchingMode() = showMode(false)

    private fun showMode(fast: Boolean) {
        binding.quickWaitingMessageText.isVisible = fast
        binding.cancelQuickButton.isVisible = fast
        binding.waitingMessageText.isVisible = !fast
        binding.quickButton.isVisible = !fast
    }
}
