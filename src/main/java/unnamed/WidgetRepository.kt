package unnamed

/** Home-screen widget data (ProviderComponent id 108) over sologram, points and cards; no caller reads a member of it yet. */
interface WidgetRepository

class WidgetRepositoryImpl(
    private val sologramApi: SologramApi,
    private val pointApi: PointApi,
    private val cardApi: CardRemoteApi,
    private val preferenceManager: PreferenceManager
) : WidgetRepository
