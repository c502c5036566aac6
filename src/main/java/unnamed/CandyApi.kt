package unnamed

/** Retrofit interface of candy (ProviderComponent id 5), read by CandySourceImpl; no call of it is in the tree yet. */
interface CandyApi
