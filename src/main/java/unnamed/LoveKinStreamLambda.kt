package unnamed

/**
 * Forwards its three arguments unchanged to loadLoveKinPage; p3 may be null.
 */
internal class LoveKinStreamLambda() : suspend (CommunityApi, String, String?) -> Any? {

    override suspend operator fun invoke(
        p1: CommunityApi,
        p2: String,
        p3: String?,
    ): Any? = p1.loadLoveKinPage(p2, p3)
}
