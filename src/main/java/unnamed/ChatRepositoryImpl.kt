/*
 * Implements the chat action handler by forwarding each call to the chat API, taking the auth
 * token from preferences where the API needs one. Most methods hand back the API's result
 * unchanged. The two suspend methods instead await or call the API and wrap the outcome in a
 * Result.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.chat.ChatAuthData

import kotlinx.coroutines.rx2.await

import java.util.concurrent.CancellationException

class ChatRepositoryImpl(private val api: ChatApi, private val preferences: PreferenceManager) : ChatActionHandler {
    override fun getChatMetadata(chatRequestIndex: Int) = api.getChatMetadata(chatRequestIndex)

    override fun markReactionPlayed(chatRequestIndex: Int, access: String) =
        api.markReactionPlayed(chatRequestIndex, access)

    override fun markReactionSent(chatRequestIndex: Int, access: String) =
        api.markReactionSent(chatRequestIndex, access)

    override fun getChatAuthData() = api.getChatAuthData(preferences.getAuthToken())

    override suspend fun fetchChatAuthData(): Result<ChatAuthData> = try {
        Result.success(api.getChatAuthData(preferences.getAuthToken()).await())
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that a cancelled coroutine stops, rather than being reported
        // as a failed Result.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    override fun setNotification(chatRequestIndex: Int, receiveNotification: Boolean) =
        api.setNotification(chatRequestIndex, if (receiveNotification) "on" else "off")

    override suspend fun postActionUrl(url: String): Result<Unit> = try {
        api.postActionUrl(url)
        Result.success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    override fun sendChatText(chatRequestIndex: Int) = api.sendChatText(chatRequestIndex, "0")

    override fun leave(chatRequestIndex: Int) = api.leave(chatRequestIndex)
}
