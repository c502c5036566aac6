/*
 * Adapts the profile-voice API to an indexed loader by turning each call into a Result: success
 * with the response data, or failure when the data is null or the call throws.
 */
package unnamed

import java.util.concurrent.CancellationException
import com.norlanor.dorvalia.data.entity.profilevoice.ProfileVoice

class SafeRequestWrapper(private val delegate: ProfileVoiceApi) : IndexedLoader {
    override suspend fun loadValue(index: Int): Result<ProfileVoice> {
        return try {
            val response = delegate.getProfileVoice(index)
            val data = response.data

            if (data == null) {
                Result.failure(NullPointerException("data is null"))
            } else {
                Result.success(data)
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of ending up as a failure
            // Result.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
