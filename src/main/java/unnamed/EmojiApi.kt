package unnamed

/** Retrofit interface of emoji (ProviderComponent id 89), read by EmojiRepositoryImpl; no call of it is in the tree yet. */
interface EmojiApi
