package unnamed

/** A check-in answered with an error code (the view model's refreshEventsFlow: code, then the server's message): the screen's onCheckinError shows it. */
class NoticesCollector(
    private val fragment: PeopleAroundBaseFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (Pair<String, String>) -> Unit {
    override suspend fun invoke(notice: Pair<String, String>) {
        fragment.onCheckinError(notice.first, notice.second)
    }
}
