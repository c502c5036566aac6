/*
 * Looks up the comment TextView once when the holder is built and fails fast if it is absent; each
 * setData call then copies the item's comment display text into that view.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.DorvaLia.R

class ChatCommentViewHolder(view: View) : BaseViewHolder<Any?>(view) {

    val binding: ChatCommentBinding

    init {
        val id = R.id.holder_chat_comment
        val commentView = ViewLookup.find(id, view) as TextView?
        if (commentView == null) {
            ErrorReporter.report("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
            // The missing view is reported by its resource name before the throw, so binding is
            // never built around a null view.
            throw NullPointerException()
        }
        binding = ChatCommentBinding(view as FrameLayout, commentView)
    }

    override fun setData(data: Any?) {
        (data as ChatItem?)?.run {
            chatComment?.let {
                binding.holderChatComment.text = it.displayText
            }
        }
    }
}
