/*
 * Declares Retrofit endpoints for the voice feature: tab info, opening profiles, likes, playback
 * marks, matching, the user's own voices with their reactions and deletion, liked voices, the
 * waiting list, the record guide and voice upload. Each method returns an RxJava Single that makes
 * the request when subscribed and emits the parsed body, most of them wrapped in BaseModelV2.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.voice.LikeVoiceData
import com.norlanor.dorvalia.data.entity.voice.MatchedUserVoice
import com.norlanor.dorvalia.data.entity.voice.MyVoiceData
import com.norlanor.dorvalia.data.entity.voice.MyVoiceReaction
import com.norlanor.dorvalia.data.entity.voice.ToolbarInfo
import com.norlanor.dorvalia.data.entity.voice.VoiceMsgLikeData
import com.norlanor.dorvalia.data.entity.voice.VoiceMsgMetaData
import com.norlanor.dorvalia.data.entity.voice.VoiceOpenProfile
import com.norlanor.dorvalia.data.entity.voice.VoiceRecordGuide
import com.norlanor.dorvalia.data.entity.voicemessage.MyVoiceDetail
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.Path
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface VoiceApi {

    @FormUrlEncoded
    @POST("/your_voice/tab")
    fun fetchToolbarInfo(
        @Field("current_view") endPoint:String
    ) : Single<BaseModelV2<ToolbarInfo>>

    /**
     * open_type fills the path segment; a null voiceStoryIdx leaves from_voice_story_idx out of
     * the body, as Retrofit skips null fields.
     */
    @FormUrlEncoded
    @POST("/your_voice/open_profile/{open_type}")
    fun openProfile(
        @Path("open_type") openType:String,
        @Field("other_user_idx") userIdx:Int,
        @Field("from_voice_story_idx") voiceStoryIdx:Int?
    ) :Single<BaseModelV2<VoiceOpenProfile>>

    /**
     * voiceId fills the path and type is sent as the increase_count form field.
     */
    @FormUrlEncoded
    @POST("/your_voice/{voice_story_idx}/like")
    fun likeVoice(
        @Path("voice_story_idx") voiceId:Int,
        @Field("increase_count") type: Int
    ):Single<BaseModelV2<VoiceMsgLikeData>>

    /**
     * Unlike most calls here, this one and matchAnotherVoice emit the model directly, not wrapped
     * in BaseModelV2.
     */
    @GET("/your_voice/init")
    fun fetchVoiceInit() : Single<VoiceMsgMetaData>

    @FormUrlEncoded
    @POST("/your_voice/mark_as_played")
    fun markAsPlayed(
      @Field("voice_story_idx") voiceIdx:Int
    ):Single<BaseModelV2<Any>>

    @GET("/your_voice/match_another_voice")
    fun matchAnotherVoice():Single<MatchedUserVoice>

    /**
     * A null timestamp or offset is dropped from the form, while limit is always sent.
     */
    @FormUrlEncoded
    @POST("/your_voice/my_voice")
    fun fetchMyVoices(
        @Field("timestamp") timeStamp: Long?,
        @Field("offset") offset: Int?,
        @Field("limit") limit: Int
    ):Single<BaseModelV2<MyVoiceData>>

    @POST("/your_voice/my_voice/{voice_story_idx}/delete")
    fun deleteMyVoice(@Path("voice_story_idx") voiceId: Int): Single<BaseModelV2<Any>>

    /**
     * A null nextIdx is left out of the form; limit is always sent.
     */
    @FormUrlEncoded
    @POST("/your_voice/liked_voice")
    fun fetchLikedVoices(
        @Field("next_idx") nextIdx:Int?,
        @Field("limit") limit: Int
    ):Single<BaseModelV2<LikeVoiceData>>

    @POST("/your_voice/register_waitinglist")
    fun registerWaitingList() : Single<BaseModelV2<Any>>

    @GET("/your_voice/my_voice/{voice_story_idx}")
    fun fetchMyVoiceDetail(
        @Path("voice_story_idx") voiceIdx:Int
    ) : Single<BaseModelV2<MyVoiceDetail>>

    /**
     * Despite the fetch name it is a form POST; next_idx and limit behave as in fetchLikedVoices.
     */
    @FormUrlEncoded
    @POST("/your_voice/my_voice/{voice_story_idx}/reaction")
    fun fetchMyVoiceReactions(
        @Path("voice_story_idx") voiceIdx:Int,
        @Field("next_idx") nextIdx:Int?,
        @Field("limit") limit:Int
    ):Single<BaseModelV2<MyVoiceReaction>>

    @GET("/your_voice/record_guide")
    fun fetchRecordGuide():Single<BaseModelV2<VoiceRecordGuide>>


    /** Registers a recorded voice message (the record tab's submit); "from" tells where the screen was opened. */
    @Multipart
    @POST("/your_voice/register")
    fun registerVoice(
        @Part("from") from: RequestBody?,
        @Part voice: MultipartBody.Part
    ): Single<BaseModelV2<Any>>
}
