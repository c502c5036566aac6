/*
 * Inflates a chat room row and keeps its views, each looked up once by id. The isVisible extension
 * fills a badge text view and hides it when there is nothing to show.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.DorvaLia.R

/** The views of one chat room row (layout view_chat_list_item), as ChatRoomViewHolder binds them. */
class ChatRoomItemBinding(
    val root: LinearLayout,
    val imgCouple: ImageView,
    val txtNickname: TextView,
    val txtLastMessage: TextView,
    val imgReplied: ImageView,
    val txtLastChatTime: TextView,
    val txtNotificationCount: TextView,
    val llButtons: LinearLayout,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChatRoomItemBinding {
            // The cast and the lookups assume the returned view is the row's LinearLayout. With
            // attachToParent true, inflate returns parent instead.
            val root = inflater.inflate(R.layout.view_chat_list_item, parent, attachToParent) as LinearLayout
            return ChatRoomItemBinding(
                root,
                root.requireViewById<ImageView>(R.id.img_couple),
                root.requireViewById<TextView>(R.id.txt_nickname),
                root.requireViewById<TextView>(R.id.txt_last_message),
                root.requireViewById<ImageView>(R.id.img_replied),
                root.requireViewById<TextView>(R.id.txt_last_chat_time),
                root.requireViewById<TextView>(R.id.txt_notification_count),
                root.requireViewById<LinearLayout>(R.id.ll_buttons),
            )
        }
    }
}

/** Shows [text] in this badge, or hides it when there is none. */
fun TextView.isVisible(text: String?) {
    this.text = text
    // GONE also frees the badge's space. Only null hides the badge, so an empty string leaves it
    // visible but blank, while "3" shows 3.
    visibility = if (text == null) View.GONE else View.VISIBLE
}
