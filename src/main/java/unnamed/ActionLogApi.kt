package unnamed

/** Retrofit interface of the action log (ProviderComponent id 51), read by ActionLogRepositoryImpl; no call of it is in the tree yet. */
interface ActionLogApi
