/*
 * Fetches one self-meeting page for the pager, passing key and ad ids through and the stored
 * filter serialized by toJson.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.community.CommunityEntity

internal class SelfMeetingStreamLambda(
    private val data: CommunityEntity.FilterData,
) : suspend (CommunityApi, String, String?) -> Any? {

    override suspend operator fun invoke(
        api: CommunityApi,
        lastIdx: String,
        adIds: String?,
    ): Any? = api.loadSelfMeetingPage(lastIdx, adIds, data.toJson())
}
