package unnamed

/** Banner loading (ProviderComponent id 11); no caller reads a member of it yet. */
interface BannerLoader

class BannerLoaderImpl(private val api: BannerApi) : BannerLoader
