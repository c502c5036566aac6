package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.community.CommunityEntity
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit interface of the community (ProviderComponent id 87), read by CommunityRepositoryImpl (as its dataSource),
 * CommunityViewModel (the tabs) and the two boards' page loaders: the self-meeting board (with its filter) and the
 * love-knowledge board ("love_kin"). Pages are keyed by the last post's idx; ad ids already shown go back comma-joined.
 */
interface CommunityApi {
    @GET("community/tabs")
    suspend fun getTabs(): BaseModelV2<CommunityEntity.TabsResponse>

    @GET("community/self_meeting/meta")
    suspend fun getCommunitySelfMeetingMeta(): BaseModelV2<CommunityEntity.SelfMeetingMeta>

    @GET("community/love_kin/meta")
    suspend fun getCommunityLoveKinMeta(): BaseModelV2<CommunityEntity.LoveKinMeta>

    @GET("community/self_meeting/posts")
    suspend fun loadSelfMeetingPage(
        @Query("last_idx") lastIdx: String?,
        @Query("ad_ids") adIds: String?,
        @Query("filter") filter: String
    ): BaseModelV2<CommunityEntity.PostsResponse>

    @GET("community/love_kin/posts")
    suspend fun loadLoveKinPage(
        @Query("last_idx") lastIdx: String?,
        @Query("ad_ids") adIds: String?
    ): BaseModelV2<CommunityEntity.PostsResponse>
}
