package unnamed

/** Retrofit interface of payments (ProviderComponent id 64), read by PaymentRepositoryImpl; no call of it is in the tree yet. */
interface PaymentApi
