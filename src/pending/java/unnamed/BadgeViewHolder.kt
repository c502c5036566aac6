package unnamed

import android.widget.FrameLayout
import com.norlanor.components.badge.CountBadgeView

/** Views of view_chat_area (ChatAreaView): the root, the chat area and its count badge. */
class BadgeViewHolder(
    @JvmField val root: FrameLayout,
    @JvmField val chatArea: FrameLayout,
    @JvmField val badge: CountBadgeView
)
