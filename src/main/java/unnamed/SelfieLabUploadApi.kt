package unnamed

/** Retrofit interface of selfie-lab uploads over the upload Retrofit (ProviderComponent id 73), read by SelfieLabRepository; no call of it is in the tree yet. */
interface SelfieLabUploadApi
