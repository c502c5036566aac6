/*
 * Holds the chat list tab's root, progress bar, empty view and room list, each found once when the
 * layout is inflated.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.components.chat.NoChatRoomView

/** The chat list tab's views (layout fragment_chat_list). */
class ChatListBinding(
    @JvmField val root: View,
    @JvmField val progressBar: ProgressBar,
    @JvmField val emptyView: NoChatRoomView,
    @JvmField val chatRoomList: RecyclerView,
) {
    companion object {
        /**
         * Inflates without attaching, so the caller adds root itself. requireViewById throws if
         * any of the three ids is missing, so a layout change fails here rather than later.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ChatListBinding {
            val root = inflater.inflate(R.layout.fragment_chat_list, parent, false)
            return ChatListBinding(
                root,
                root.requireViewById(R.id.progress_bar),
                root.requireViewById(R.id.empty_view),
                root.requireViewById(R.id.chat_room_list),
            )
        }
    }
}
