/*
 * Declares the Retrofit profile endpoints, each keyed by a user index in the path. Most are
 * suspend functions that return a BaseModelV2 wrapper, while addKeyword and selectRecommended
 * return nothing. markVoicePlayed returns an RxJava Completable, so its request goes out only when
 * it is subscribed. The POSTs that carry @Field parameters are marked @FormUrlEncoded, which
 * Retrofit requires for form fields.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.profile.Matching
import com.norlanor.dorvalia.data.entity.profile.Media
import com.norlanor.dorvalia.data.entity.profile.Profile
import com.norlanor.dorvalia.data.entity.profile.Translate
import com.norlanor.dorvalia.data.entity.profile.UpdatedEvaluation
import io.reactivex.Completable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileApi {

    /**
     * referFrom may be null, and Retrofit leaves a null query parameter out of the URL.
     */
    @GET("profile/{userIdx}")
    suspend fun getProfile(
        @Path("userIdx") userIdx: Int,
        @Query("refer_from") referFrom: String?
    ): BaseModelV2<Profile>

    /**
     * candyCount is sent as use_candy; showPopularity and showRival have the same shape, and each
     * of the three returns a Matching.
     */
    @FormUrlEncoded
    @POST("profile/{userIdx}/show_ideal_rate")
    suspend fun showIdealRate(
        @Path("userIdx") userIdx: Int,
        @Field("use_candy") candyCount: Int
    ): BaseModelV2<Matching>

    @FormUrlEncoded
    @POST("profile/{userIdx}/show_popularity")
    suspend fun showPopularity(
        @Path("userIdx") userIdx: Int,
        @Field("use_candy") candyCount: Int
    ): BaseModelV2<Matching>

    @FormUrlEncoded
    @POST("profile/{userIdx}/show_rival")
    suspend fun showRival(
        @Path("userIdx") userIdx: Int,
        @Field("use_candy") candyCount: Int
    ): BaseModelV2<Matching>

    /**
     * Removal is sent as a GET request, and the body it returns is typed as Void.
     */
    @GET("profile/{userIdx}/remove")
    suspend fun removeProfile(
        @Path("userIdx") userIdx: Int
    ): BaseModelV2<Void>

    @POST("profile/{userIdx}/myintro/translate")
    suspend fun translateIntro(
        @Path("userIdx") userIdx: Int
    ): BaseModelV2<Translate>

    @FormUrlEncoded
    @POST("profile/{userIdx}/impression")
    suspend fun postImpression(
        @Path("userIdx") userIdx: Int,
        @Field("score") evaluationScore: Int,
        @Field("refer_from") referFrom: String
    ): BaseModelV2<UpdatedEvaluation>

    /**
     * This call has no return type, so the caller learns the outcome only by success or by a
     * thrown error.
     */
    @FormUrlEncoded
    @POST("profile/{userIdx}/keywords/add")
    suspend fun addKeyword(
        @Path("userIdx") userIdx: Int,
        @Field("id") id: String,
        @Field("name") name: String,
        @Field("category") category: String
    )

    /**
     * The acting user goes in the path, and the chosen user and candy count go in the form body.
     */
    @FormUrlEncoded
    @POST("profile/{fromUserIdx}/select_recommended")
    suspend fun selectRecommended(
        @Path("fromUserIdx") fromUserIdx: Int,
        @Field("target_user_idx") targetUserIdx: Int,
        @Field("use_candy") candyCount: Int
    )

    @FormUrlEncoded
    @POST("profile/{userIdx}/more_photo")
    suspend fun addMorePhoto(
        @Path("userIdx") userIdx: Int,
        @Field("photo_name") name: String,
        @Field("use_candy") candyCount: Int
    ): BaseModelV2<Media>

    @FormUrlEncoded
    @POST("profile/{userIdx}/insert_workplace")
    suspend fun insertWorkplace(
        @Path("userIdx") userIdx: Int,
        @Field("workplace") workplace: String
    ): BaseModelV2<Unit>

    @FormUrlEncoded
    @POST("profile/{userIdx}/insert_college")
    suspend fun insertCollege(
        @Path("userIdx") userIdx: Int,
        @Field("college") college: String
    ): BaseModelV2<Unit>

    /**
     * Unlike the others, this is not suspend: nothing is sent until the returned Completable is
     * subscribed.
     */
    @FormUrlEncoded
    @POST("profile/{otherUserIdx}/voice_played")
    fun markVoicePlayed(
        @Path("otherUserIdx") otherUserIdx: Int,
        @Field("voiceIdx") voiceIdx: Int
    ): Completable
}
