package unnamed

/** Fonts (ProviderComponent id 96); no caller reads a member of it yet. */
interface FontRepository

class FontRepositoryImpl(private val api: FontApi) : FontRepository
