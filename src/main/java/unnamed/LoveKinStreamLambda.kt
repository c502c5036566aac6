package unnamed

/**
 * Forwards its three arguments unchanged to loadLoveKinPage; adIds may be null.
 */
internal class LoveKinStreamLambda() : suspend (CommunityApi, String, String?) -> Any? {

    override suspend operator fun invoke(
        api: CommunityApi,
        lastIdx: String,
        adIds: String?,
    ): Any? = api.loadLoveKinPage(lastIdx, adIds)
}
