package unnamed

/** Retrofit interface of videos (ProviderComponent id 76), read by VideoRepositoryImpl; no call of it is in the tree yet. */
interface VideoApi
