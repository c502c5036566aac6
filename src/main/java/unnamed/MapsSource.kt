package unnamed

/** Maps (ProviderComponent id 53); no caller reads a member of it yet. */
interface MapsSource

class RetryingDataSource(private val api: MapsApi) : MapsSource
