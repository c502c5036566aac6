/*
 * Shows one of the user's own voice messages as a list made of the voice detail, a reactions
 * header, then either the reactions or an empty placeholder, with divider rows. All row data lives
 * in a VoiceMessageList helper. submitList and the update methods set its detail, header and
 * reactions, then call publishMessages to rebuild the visible messages. The view type of each
 * position comes from the class of the message at that position, and click handlers are attached
 * once, when a holder is created.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.voicemessage.MyVoiceDetail
import com.norlanor.dorvalia.data.entity.voicemessage.MyVoiceDivider
import com.norlanor.dorvalia.data.entity.voicemessage.MyVoiceMessageData
import com.norlanor.dorvalia.data.entity.voicemessage.Reaction
import com.norlanor.dorvalia.data.entity.voicemessage.ReactionEmpty
import com.norlanor.dorvalia.data.entity.voicemessage.ReactionHeader

/**
 * session supplies the disposable container for the helper, and the same session is handed to
 * every voice detail holder.
 */
class MyVoiceAdapter(val session: ChatSession) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * 대화 데이터에 접근할 때 사용할 보조 클래서
     */
    private val voiceMessages: VoiceMessageList = VoiceMessageList(this, session.compositeDisposable)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            ChatItemType.VOICE.viewType -> {
                MyVoiceDetailViewHolder(
                        parent.inflate(R.layout.item_voice_message_my_voice, parent, false),
                        session
                ).apply {
                    // Handlers are set here and not in onBindViewHolder, so a recycled holder
                    // keeps its single handler.
                    playButton.setClickListener(onClick = PlayClickHandler(this, 1))
                }
            }
            ChatItemType.REACTION_HEADER.viewType -> ReactionHeaderViewHolder(parent.inflate(R.layout.item_voice_message_my_reaction_header, parent, false))
            ChatItemType.REACTION_EMPTY.viewType -> ReactionEmptyViewHolder(parent.inflate(R.layout.item_voice_message_my_empty, parent, false))
            ChatItemType.REACTION.viewType -> {
                VoiceReactionViewHolder(parent.inflate(R.layout.item_voice_message_my_reaction, parent, false)).run {
                    // The debounce ignores repeated taps on the profile image that come within 500
                    // ms.
                    reactionProfileImage.setDebouncedClickListener(500L, onClick = ReactionHandler(this, this@MyVoiceAdapter))
                    likeProfileButton.setClickListener(onClick = ProfileClickHandler(this, this@MyVoiceAdapter))
                    this
                }
            }
            ChatItemType.DIVIDER.viewType -> DividerViewHolder(parent.inflate(R.layout.item_voice_message_divider, parent, false))
            else -> {
                // Any view type not listed above is passed to ErrorReporter.fail.
                ErrorReporter.fail("illegal view type")
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Divider holders get no binding. The safe casts mean a message of an unexpected type
        // binds null to the detail or reaction holders, and leaves the header and empty rows
        // unchanged.
        when (holder) {
            is MyVoiceDetailViewHolder -> holder.setData(voiceMessages.getMessage(position) as? MyVoiceDetail)
            is ReactionHeaderViewHolder -> (voiceMessages.getMessage(position) as? ReactionHeader)?.let { holder.titleView.text = it.title }
            is VoiceReactionViewHolder -> holder.setData(voiceMessages.getMessage(position) as? Reaction)
            is ReactionEmptyViewHolder -> (voiceMessages.getMessage(position) as? ReactionEmpty)?.let { holder.textView.applyText(it.text) }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (voiceMessages.getMessage(position)) {
            // A position with no message is drawn as a divider.
            null -> ChatItemType.DIVIDER.viewType
            is MyVoiceDetail -> ChatItemType.VOICE.viewType
            is ReactionHeader -> ChatItemType.REACTION_HEADER.viewType
            is ReactionEmpty -> ChatItemType.REACTION_EMPTY.viewType
            is Reaction -> ChatItemType.REACTION.viewType
            is MyVoiceDivider -> ChatItemType.DIVIDER.viewType
        }
    }

    override fun getItemCount(): Int = voiceMessages.messages.size

    fun getMessage(position: Int): MyVoiceMessageData? = voiceMessages.getMessage(position)

    /** Shows [list]: the voice, its reactions' header, and the reactions or the placeholder. */
    fun submitList(list: List<MyVoiceMessageData>) {
        // Only the first voice detail and the first header are kept, and any later ones are
        // dropped. Every reaction is kept, in list order. Only the first ReactionEmpty is used,
        // and it goes in as the placeholder.
        voiceMessages.detail = list.filterIsInstance<MyVoiceDetail>().firstOrNull()
        voiceMessages.header = list.filterIsInstance<ReactionHeader>().firstOrNull()
        voiceMessages.reactions.clear()
        voiceMessages.reactions.addAll(list.filterIsInstance<Reaction>())
        voiceMessages.publishMessages(emptyPlaceholder = list.filterIsInstance<ReactionEmpty>().firstOrNull())
    }

    /** The voice [voiceIdx] has [likeCnt] likes now. */
    fun notifyItemMyVoiceMyReaction(voiceIdx: Int, likeCnt: Int, myLikeStatus: Boolean) {
        // Does nothing when no voice is shown or the id does not match. For example, likeCnt 12
        // becomes likeCountText "12".
        val detail = voiceMessages.detail ?: return
        if (detail.voiceIdx != voiceIdx) return
        notifyItemMyVoiceData(detail.copy(likeCountText = likeCnt.toString()))
    }

    /**
     * Replaces only the detail. The header and reactions stay as they are.
     */
    fun notifyItemMyVoiceData(detail: MyVoiceDetail) {
        voiceMessages.detail = detail
        voiceMessages.publishMessages()
    }

    /** Takes the voice or a reaction off the list. */
    fun remove(item: MyVoiceMessageData) {
        // The detail is matched by equality, and only the first equal reaction is removed.
        if (item == voiceMessages.detail) voiceMessages.detail = null
        voiceMessages.reactions.remove(item)
        voiceMessages.publishMessages()
    }
}
