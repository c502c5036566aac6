package unnamed

/** Retrofit interface of fonts (ProviderComponent id 97), read by FontRepositoryImpl; no call of it is in the tree yet. */
interface FontApi
