/*
 * Wraps the two Retrofit services. The meta comes from the community API, and the list and
 * activation come from the self-meeting API. Each flow is cold, so its request runs only when
 * collected, and again on each collection.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.community.CommunityEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The self-meeting board's data, each request a cold flow of the server's reply. */
class SelfMeetingRepository(private val communityApi: CommunityApi, private val api: SelfMeetingApi) {
    fun getSelfMeetingMeta(): Flow<BaseModelV2<CommunityEntity.SelfMeetingMeta>> = flow { emit(communityApi.getCommunitySelfMeetingMeta()) }

    /**
     * A null filter leaves the query out; a given one is sent as its JSON.
     */
    fun getSelfMeetingInfo(filter: CommunityEntity.FilterData?): Flow<BaseModelV2<SelfMeetingInfo>> =
        flow { emit(api.getSelfMeetingInfo(filter?.toJson())) }

    fun activateSelfMeeting(): Flow<BaseModelV2<SelfMeetingInfo>> = flow { emit(api.activateSelfMeeting()) }
}
