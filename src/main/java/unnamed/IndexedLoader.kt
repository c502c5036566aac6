package unnamed

import com.norlanor.dorvalia.data.entity.profilevoice.ProfileVoice

/**
 * Loads a user's profile voice by user index (ProviderComponent id 98, SafeRequestWrapper).
 */
interface IndexedLoader {
    suspend fun loadValue(index: Int): Result<ProfileVoice>
}
