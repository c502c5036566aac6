package unnamed

/** Selfie lab (ProviderComponent id 71): the selfie lab screens call its API. */
interface SelfieLabDataSource {
    val api: SelfieLabApi
}

class SelfieLabRepository(
    private val deviceIdProvider: DeviceIdProvider,
    override val api: SelfieLabApi,
    private val uploadApi: SelfieLabUploadApi,
    private val preferenceManager: PreferenceManager
) : SelfieLabDataSource
