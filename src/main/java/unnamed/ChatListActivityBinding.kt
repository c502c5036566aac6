package unnamed

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.norlanor.components.chat.NoChatRoomView
import com.norlanor.components.encourage.push.banner.PushNotificationPromptView

/** The chat list screen's views (layout activity_chat_list), bound by ChatListActivity.onCreate. */
class ChatListActivityBinding(
    @JvmField val root: LinearLayout,
    @JvmField val emptyView: NoChatRoomView,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val encourageView: PushNotificationPromptView,
)
