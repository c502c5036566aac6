package unnamed

import com.google.gson.annotations.SerializedName
import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.community.CommunityEntity
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The community's self-meeting (self introduction) board: today's list and the activation (its meta is CommunityApi's). */
interface SelfMeetingApi {
    /** [filter] is CommunityEntity.FilterData as JSON; null lists everyone. */
    @GET("community/self_meeting")
    suspend fun getSelfMeetingInfo(@Query("filter") filter: String?): BaseModelV2<SelfMeetingInfo>

    @POST("community/self_meeting/activate")
    suspend fun activateSelfMeeting(): BaseModelV2<SelfMeetingInfo>
}

/** Today's self-meeting list and how many of today's members liked the user. */
data class SelfMeetingInfo(
    @SerializedName("today_like_count") val todayLikeCount: Int = 0,
    @SerializedName("today_total_count") val todayTotalCount: Int = 0,
    @SerializedName("items") val items: List<SelfMeetingItem> = emptyList()
)

/** One member's self introduction on the board. */
data class SelfMeetingItem(
    @SerializedName("idx") val idx: Int = 0,
    @SerializedName("user") val user: CommunityEntity.User? = null,
    @SerializedName("title") val title: String = "",
    @SerializedName("video_url") val videoUrl: String = "",
    @SerializedName("like_count") val likeCount: Int = 0,
    @SerializedName("is_like_active") val isLikeActive: Boolean = false
)
