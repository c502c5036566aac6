package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.DorvaLia.R

/** Tells the member that the request could not be done, with one button that closes it. */
class YouveUsedAllYourMessagesDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.choice_history_alert)
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        fun show(fragmentManager: FragmentManager) {
            YouveUsedAllYourMessagesDialog().show(fragmentManager, "YouveUsedAllYourMessagesDialog")
        }
    }
}
