package unnamed

/** Retrofit interface of orders (ProviderComponent id 25), read by OrderRepositoryImpl; no call of it is in the tree yet. */
interface OrderApi
