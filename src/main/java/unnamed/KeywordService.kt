package unnamed

/** Retrofit interface of keywords (ProviderComponent id 105), read by KeywordApiImpl; no call of it is in the tree yet. */
interface KeywordService
