package unnamed

/** Together posts (ProviderComponent id 113); no caller in the build reads a member of it yet. */
interface TogetherDataSource

class TogetherDataSourceImpl(private val service: TogetherRemoteService) : TogetherDataSource
