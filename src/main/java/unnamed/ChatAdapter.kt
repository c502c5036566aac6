package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.chat.ChatMetadata

/**
 * The chat screen's list (ChatActivity): one holder per ChatItem type, a type-1 message split into
 * mine and the other's. ChatMetadataConsumer sets friendIdx and metadata before the first reload.
 */
class ChatAdapter(diff: ChatItemList<ChatItem>) : ListAdapter<ChatItem, BaseViewHolder<Any?>>(diff) {
    @JvmField var friendIdx: Int = 0
    @JvmField var metadata: ChatMetadata? = null

    /** SendMessageTask's form of submitList. */
    fun setItems(items: List<ChatItem>) = submitList(items)

    override fun getItemId(position: Int): Long = getItem(position).hashCode().toLong()

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Mine is any message the friend did not send (a sent one is appended with user 0).
        return if (item.type == TYPE_MESSAGE && item.chatMessage?.userIdx != friendIdx) TYPE_MINE else item.type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any?> {
        val inflater = LayoutInflater.from(parent.context)
        fun inflate(layout: Int) = inflater.inflate(layout, parent, false)
        return when (viewType) {
            TYPE_MINE -> ChatMineViewHolder(inflate(R.layout.holder_chat_mine))
            TYPE_MESSAGE -> ChatOtherViewHolder(inflate(R.layout.holder_chat_other))
            TYPE_DATE -> ChatDateViewHolder(inflate(R.layout.holder_chat_date))
            TYPE_COMMENT -> ChatCommentViewHolder(inflate(R.layout.holder_chat_comment))
            TYPE_WARNING -> ChatWarningViewHolder(inflate(R.layout.holder_chat_warning))
            else -> ChatTopTalkViewHolder(inflate(R.layout.holder_chat_top_talk))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Any?>, position: Int) {
        if (holder is ChatTopTalkViewHolder) {
            holder.meAvatarUrl = metadata?.myThumbnail
            holder.otherAvatarUrl = metadata?.otherThumbnail
        }
        holder.setData(getItem(position))
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<Any?>) = holder.onAttach()

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<Any?>) = holder.onDetach()

    companion object {
        const val TYPE_MESSAGE = 1
        const val TYPE_DATE = 2
        const val TYPE_COMMENT = 3
        const val TYPE_WARNING = 4
        const val TYPE_MINE = 5
        const val TYPE_TOP = 7
    }
}
