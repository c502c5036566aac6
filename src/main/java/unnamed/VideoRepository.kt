package unnamed

/** Videos (ProviderComponent id 75); no caller reads a member of it yet. */
interface VideoRepository

class VideoRepositoryImpl(private val api: VideoApi) : VideoRepository
