package unnamed

/** Retrofit interface of the community (ProviderComponent id 87), read by CommunityRepositoryImpl and PostKeyPager; no call of it is in the tree yet. */
interface CommunityApi
