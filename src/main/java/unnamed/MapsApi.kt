package unnamed

/** Retrofit interface of maps (ProviderComponent id 54), read by RetryingDataSource; no call of it is in the tree yet. */
interface MapsApi
