package unnamed

/** Retrofit interface of the selfie lab (ProviderComponent id 72), read by SelfieLabRepository; no call of it is in the tree yet. */
interface SelfieLabApi
