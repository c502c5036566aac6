package unnamed

/** ProviderComponent's voiceRepository binding: the story and photobook uploads it serves. */
interface VoiceRoomRepository : StoryRepository
