package unnamed

/** The people-around screen's search errors (the view model's searchErrorEventsFlow), each shown through ObserveDataErrorHandler. */
class ErrorsCollector(
    private val fragment: PeopleAroundBaseFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        ObserveDataErrorHandler(fragment).handle(error)
    }
}
