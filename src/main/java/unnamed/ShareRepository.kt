package unnamed

/** Sharing (ProviderComponent id 117); no caller reads a member of it yet. */
interface ShareRepository

class ShareRepositoryImpl(private val api: ShareApi) : ShareRepository
