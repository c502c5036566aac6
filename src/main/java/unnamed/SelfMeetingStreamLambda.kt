package unnamed

import com.norlanor.dorvalia.data.entity.community.CommunityEntity

internal class SelfMeetingStreamLambda(
    private val data: CommunityEntity.FilterData,
) : suspend (CommunityApi, String, String?) -> Any? {

    /**
     * The captured filter is serialized to JSON again on every call.
     */
    override suspend operator fun invoke(
        p1: CommunityApi,
        p2: String,
        p3: String?,
    ): Any? = p1.loadSelfMeetingPage(p2, p3, data.toJson())
}
