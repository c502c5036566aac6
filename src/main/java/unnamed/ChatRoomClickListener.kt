package unnamed

import android.view.View
import com.norlanor.dorvalia.data.entity.chat.ChatRoomInfo

/** A tap on a chat room row opens the room. */
class ChatRoomClickListener(private val holder: ChatRoomViewHolder, private val room: ChatRoomInfo) : View.OnClickListener {
    override fun onClick(view: View) = holder.onItemClick(room)
}
