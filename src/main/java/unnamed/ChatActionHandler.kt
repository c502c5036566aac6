package unnamed

import com.norlanor.dorvalia.data.entity.BaseModel
import com.norlanor.dorvalia.data.entity.chat.ChatAuthData
import com.norlanor.dorvalia.data.entity.chat.ChatItemMetadata
import com.norlanor.dorvalia.data.entity.chat.ChatLeaveMessage
import com.norlanor.dorvalia.data.entity.chat.ChatMetadata
import io.reactivex.Single

/** The 1:1 chat's server calls (ChatApi), as the chat screen uses them; ChatRepositoryImpl implements it. */
interface ChatActionHandler {
    fun getChatMetadata(chatRequestIndex: Int): Single<ChatMetadata?>

    fun markReactionPlayed(chatRequestIndex: Int, access: String): Single<BaseModel?>

    fun markReactionSent(chatRequestIndex: Int, access: String): Single<BaseModel?>

    /** The XMPP host, user and password of the logged-in user (chat/authdata). */
    fun getChatAuthData(): Single<ChatAuthData>

    suspend fun fetchChatAuthData(): Result<ChatAuthData>

    fun setNotification(chatRequestIndex: Int, receiveNotification: Boolean): Single<BaseModel>

    suspend fun postActionUrl(url: String): Result<Unit>

    fun sendChatText(chatRequestIndex: Int): Single<ChatItemMetadata?>

    fun leave(chatRequestIndex: Int): Single<ChatLeaveMessage>
}
