package unnamed

import android.view.View

/** The message sheet's clear button (kind 0, the only one the sheets use): empties the message field. */
class MessageClearListener(private val binding: ProfileMessageInterestBottomSheetBinding, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) binding.editMessage.text = null
    }
}
