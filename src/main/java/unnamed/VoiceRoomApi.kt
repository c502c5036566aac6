package unnamed

/** Retrofit interface of voice rooms (ProviderComponent id 70), read by VoiceRoomRepositoryImpl; no call of it is in the tree yet. */
interface VoiceRoomApi
