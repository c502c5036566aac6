/*
 * Posts the button's action URL. On success it calls onActionClick and, for the "remove" style,
 * shows the deletion message. On failure a payment-required error shows its details, and any other
 * error shows its message or an empty text.
 */
package unnamed

import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.chat.ChatButton

suspend fun ChatRoomViewHolder.runButtonAction(button: ChatButton){
    placeholder.postActionUrl(button.actionUrl).fold(
        onSuccess = {
            onActionClick()
            if (button.style == "remove"){
                imageLoader.show(R.string.chat_room_delete_msg)
            }
        },
        onFailure = { throwable ->
            when (throwable){
                is HttpPaymentRequiredException -> throwable.details.show(context)
                else -> imageLoader.show(throwable.message ?: "")
            }
        }
    )
}
