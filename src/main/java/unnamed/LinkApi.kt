package unnamed

/** Retrofit interface of links (ProviderComponent id 19), read by SafeDataFetcher; no call of it is in the tree yet. */
interface LinkApi
