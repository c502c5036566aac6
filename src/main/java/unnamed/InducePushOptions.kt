/*
 * Gson model whose "chat_request" JSON field fills chatRequest, which stays null when absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InducePushOptions(
    @field:SerializedName("chat_request")
    val chatRequest: InducePushChatRequest? = null
)
