package unnamed

/** Action log (ProviderComponent id 50), handed to LinkShareReceiver; no caller reads a member of it yet. */
interface ActionLogRepository

class ActionLogRepositoryImpl(private val api: ActionLogApi) : ActionLogRepository
