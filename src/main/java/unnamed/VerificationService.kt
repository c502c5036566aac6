package unnamed

/** Retrofit interface of identity verification (ProviderComponent id 21), read by VerificationRepository; no call of it is in the tree yet. */
interface VerificationService
