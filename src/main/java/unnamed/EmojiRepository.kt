package unnamed

/** Emoji (ProviderComponent id 88); no caller reads a member of it yet. */
interface EmojiRepository

class EmojiRepositoryImpl(private val api: EmojiApi) : EmojiRepository
