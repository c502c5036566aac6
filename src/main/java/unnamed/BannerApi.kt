package unnamed

/** Retrofit interface of banners (ProviderComponent id 12), read by BannerLoaderImpl; no call of it is in the tree yet. */
interface BannerApi
