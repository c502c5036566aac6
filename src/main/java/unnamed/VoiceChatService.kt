/*
 * Declares the Retrofit HTTP endpoints for voice chat: quick matching, paged history, rating,
 * partner profiles, intro content, metadata and call-time reporting. Each call returns an RxJava
 * Single that emits the decoded BaseModelV2 envelope once, so callers pick the threads and unwrap
 * the data themselves.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.voicechat.CheckRateData
import com.norlanor.dorvalia.data.entity.voicechat.IntroData
import com.norlanor.dorvalia.data.entity.voicechat.VoiceChatMetadata
import com.norlanor.dorvalia.data.entity.voicechat.VoiceChatProfileWrapper
import com.norlanor.dorvalia.data.entity.voicechat.VoiceHistory
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface VoiceChatService {

    @POST("/voice_chat/quick")
    fun requestQuickMatch(
    ): Single<BaseModelV2<Any>>

    @POST("/voice_chat/cancel_quick")
    fun cancelQuickMatch(
    ): Single<BaseModelV2<Any>>

    @GET("/voice_chat/history")
    fun getHistory(
        @Query("next") next: String?
    ): Single<BaseModelV2<VoiceHistory>>

    @FormUrlEncoded
    @POST("/voice_chat/rate")
    fun rateMatch(
        @Field("match_idx") matchIdx: Int,
        @Field("rate") rate: Int
    ): Single<BaseModelV2<Any>>

    @POST("/voice_chat/profile/{other_profile_idx}")
    fun getProfile(
        @Path("other_profile_idx") otherProfileIdx: Int
    ): Single<BaseModelV2<VoiceChatProfileWrapper>>

    @GET("/voice_chat/intro")
    fun getIntro(
    ): Single<BaseModelV2<IntroData>>

    /**
     * Posts to the same rate endpoint with the same fields as rateMatch; only the response is
     * decoded as CheckRateData instead of Any.
     */
    @FormUrlEncoded
    @POST("/voice_chat/rate")
    fun checkRate(
            @Field("match_idx") matchIdx: Int,
            @Field("rate") rate: Int
    ): Single<BaseModelV2<CheckRateData>>

    @FormUrlEncoded
    @POST("/voice_chat/meta")
    fun updateMetadata(
        @Query("is_recall") isRecallMode: Int,
        @Field("blind_mode") isBlindMode: Int
    ): Single<BaseModelV2<VoiceChatMetadata>>

    @FormUrlEncoded
    @POST("/voice_chat/call_time")
    fun updateCallTime(
        @Field("call_time") elapsedSeconds: Int
    ): Single<BaseModelV2<Any>>
}
