package unnamed

import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.BaseModel

/** After a room's notifications were switched from [wasOn]: tells the user and reloads the list. */
class ChatNotificationSubscriber(private val holder: ChatRoomViewHolder, private val wasOn: Boolean) : (BaseModel?) -> Unit {
    override fun invoke(result: BaseModel?) {
        holder.imageLoader.show(if (wasOn) R.string.notification_off_msg else R.string.notification_on_msg)
        holder.onActionClick()
    }
}
