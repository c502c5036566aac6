package unnamed

/** Selfie lab (ProviderComponent id 71); no caller reads a member of it yet. */
interface SelfieLabDataSource

class SelfieLabRepository(
    private val deviceIdProvider: DeviceIdProvider,
    private val api: SelfieLabApi,
    private val uploadApi: SelfieLabUploadApi,
    private val preferenceManager: PreferenceManager
) : SelfieLabDataSource
