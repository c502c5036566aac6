package unnamed

/** Retrofit interface of sharing (ProviderComponent id 118), read by ShareRepositoryImpl; no call of it is in the tree yet. */
interface ShareApi
