package unnamed

class SuspendListFetcher(val source: TermsApi) : LiveRepository<List<Terms>> {
    /**
     * A null data payload yields an empty list, never null.
     */
    override suspend fun invoke(): List<Terms> =
        source.fetchTermsInfo().data ?: emptyList()
}
