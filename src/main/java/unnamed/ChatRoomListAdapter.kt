/*
 * Shows chat rooms in a diffing RecyclerView adapter and updates side data on each submit.
 * submitChatRooms copies the rooms and hands them to ListAdapter. It then rebuilds a
 * companion-level list of user ids whose notifications are off, and stores the total unread count
 * in preferences. DiffUtil matches items by user idx and treats content as changed when equality
 * or dateType differs.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlanor.dorvalia.data.entity.chat.ChatRoomInfo

class ChatRoomListAdapter(
    context: Context,
    private val onItemClick: (ChatRoomInfo) -> Unit,
    private val onRetryClick: () -> Unit
) : ListAdapter<ChatRoomInfo, RecyclerView.ViewHolder>(diffCallback) {

    private val preferencesLazy = ChatPreferencesProvider.lazyPreferenceManager(context)
    private var chatRooms = ArrayList<ChatRoomInfo>()

    fun submitChatRooms(rooms: List<ChatRoomInfo>) {
        chatRooms = ArrayList(rooms) // 방어적 복사
        submitList(chatRooms)

        // 알림 꺼진 유저 처리
        offNotificationUserIds.apply {
            // The list sits in the companion, so every adapter instance shares it, and each submit
            // replaces its contents instead of merging.
            clear()
            // Example: rooms for user 3 (notifications off) and user 5 (on) leave the list as [3].
            addAll(rooms.filterNot { it.chatDetails.isNotificationOn }.map { it.user.idx })
        }

        // 읽지 않은 메시지 수 계산
        val unreadCount = chatRooms.sumOf { it.chatDetails.notificationCount }
        preferencesLazy.value.putInt("friends_activity_unread_message", unreadCount)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ChatRoomViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChatRoomViewHolder).setData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ChatRoomItemBinding.inflate(LayoutInflaterProvider.inflaterOf(parent), parent, false)
        return ChatRoomViewHolder(binding, onItemClick, onRetryClick)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {}
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {}

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ChatRoomInfo>() {
            override fun areItemsTheSame(oldItem: ChatRoomInfo, newItem: ChatRoomInfo): Boolean {
                // Identity is the user idx, so two rooms for the same user are treated as one item
                // that moved or changed.
                return oldItem.user.idx == newItem.user.idx
            }

            override fun areContentsTheSame(
                oldItem: ChatRoomInfo,
                newItem: ChatRoomInfo
            ): Boolean {
                // Content counts as unchanged only when the items are equal and their dateType
                // also matches.
                return oldItem == newItem &&
                        oldItem.chatDetails.dateType == newItem.chatDetails.dateType
            }
        }

        // 알림 꺼진 유저 ID 목록
        val offNotificationUserIds = ArrayList<Int>()
    }
}
