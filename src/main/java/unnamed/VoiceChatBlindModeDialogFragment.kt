package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.DorvaLia.R

/** Explains the voice chat mode for the visually impaired (the intro's tooltip button), with the server's help text. */
class VoiceChatBlindModeDialogFragment : DialogFragment() {

    private val viewModel: VoiceChatIntroViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val help = viewModel.introData.value?.blindMode?.help
        return AlertDialog.Builder(requireContext())
            .setTitle(help?.title ?: getString(R.string.voice_chat_blind_mode_title))
            .setMessage(help?.description)
            .setPositiveButton(R.string.voice_msg_record_confirm, null)
            .create()
    }

    companion object {
        const val TAG = "VoiceChatBlindModeDialogFragment"
    }
}
