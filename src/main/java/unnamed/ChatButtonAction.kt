/*
 * Posts the button's action URL; on success an "open" style button opens the room and any other
 * style runs the action callback, while failures show payment-required details or the error
 * message.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.chat.ChatButton
import com.norlanor.dorvalia.data.entity.chat.ChatRoomInfo

suspend fun ChatRoomViewHolder.handleButtonAction(
    button: ChatButton,
    item: ChatRoomInfo
) {
    placeholder.postActionUrl(button.actionUrl).onSuccess {
        if (button.style == "open") {
            onItemClick(item)
        } else {
            onActionClick()
        }
    }.onFailure { error ->
        when (error) {
            is HttpPaymentRequiredException -> error.details.show(context)
            else -> imageLoader.show(error.message ?: "")
        }
    }
}
