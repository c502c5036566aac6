package unnamed

/** Voice rooms (ProviderComponent id 69); no caller reads a member of it yet. */
interface VoiceRoomRepository

class VoiceRoomRepositoryImpl(
    private val api: VoiceRoomApi,
    private val preferenceManager: PreferenceManager
) : VoiceRoomRepository
package unnamed

/** ProviderComponent's voiceRepository binding: the story and photobook uploads it serves. */
interface VoiceRoomRepository : StoryRepository
