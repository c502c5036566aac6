package unnamed

import com.norlanor.dorvalia.data.entity.profile.Profile
import com.norlanor.dorvalia.data.entity.profile.VoiceWrappingData
import com.norlanor.dorvalia.data.entity.profilevoice.ProfileVoice
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Loads a user's profile voice by user index (ProviderComponent id 98, SafeRequestWrapper).
 */
interface IndexedLoader {
    suspend fun loadValue(index: Int): Result<ProfileVoice>
}

/**
 * Attaches each profile's voice (loaded in parallel) to it as its wrappingData; a profile whose
 * voice fails to load is returned as it was.
 */
suspend fun IndexedLoader.loadProfiles(profiles: List<Profile>): List<Profile> = coroutineScope {
    profiles.map { profile -> async { profile.also { p -> loadValue(p.userIdx).onSuccess { p.wrappingData = VoiceWrappingData(p.voiceInfo, it) } } } }.awaitAll()
}
