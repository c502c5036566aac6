package unnamed

import android.view.View

/** The warning row (ChatItem.chatWarning): its layout holds the fixed warning text, so nothing is bound. */
class ChatWarningViewHolder(view: View) : BaseViewHolder<Any?>(view) {
    override fun setData(data: Any?) {}
}
