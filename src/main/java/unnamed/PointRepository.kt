package unnamed

/** Points (ProviderComponent id 28), injected into the reaction notice board; no caller reads a member of it yet. */
interface PointRepository

class PointRepositoryImpl(private val api: PointApi) : PointRepository
