package unnamed

import com.norlanor.dorvalia.data.entity.chat.ChatButton
import com.norlanor.dorvalia.data.entity.chat.ChatRoomInfo
import kotlin.coroutines.Continuation

/** The action of a chat room's "open"/"invite" button, run once it is confirmed. */
class ChatButtonActionContinuation(
    private val holder: ChatRoomViewHolder,
    private val button: ChatButton,
    private val room: ChatRoomInfo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend () -> Unit {
    override suspend fun invoke() = holder.handleButtonAction(button, room)
}
