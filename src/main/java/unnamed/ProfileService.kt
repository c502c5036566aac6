/*
 * Declares the profile HTTP API as Retrofit suspend endpoints. GET calls read the profile, review
 * status, keywords and detail-info chips. POST calls send edits as form-encoded fields. Every
 * /edit endpoint returns BaseModelV2 wrapping a ProfileCompletionReward, while the Facebook sync
 * call returns the older BaseModel.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModel
import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.myprofile.ChipItem
import com.norlanor.dorvalia.data.entity.myprofile.MyProfile
import com.norlanor.dorvalia.data.entity.myprofile.ProfileCompletionReward
import com.norlanor.dorvalia.data.entity.myprofile.ReviewStatus
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ProfileService {
    /**
     * Sends the old token and the new Facebook access token together, so the server can link the
     * two.
     */
    @FormUrlEncoded
    @POST("user/start_fbsync")
    suspend fun startFacebookSync(
        @Field("old_token") token: String,
        @Field("new_token") facebookAccessToken: String
    ): BaseModel

    /**
     * All photo names go in one string field, and the caller builds its format.
     */
    @FormUrlEncoded
    @POST("v2/profile/photos/edit")
    suspend fun editPhotos(
        @Field("photo_names")
        photoNames: String
    ): BaseModelV2<ProfileCompletionReward>

    @POST("v2/profile/done_init_review")
    suspend fun doneInitReview(): BaseModelV2<Unit>

    @GET("v2/profile/review_status")
    suspend fun getReviewStatus(): BaseModelV2<ReviewStatus>

    @GET("v2/profile")
    suspend fun getProfile(): BaseModelV2<MyProfile>

    /**
     * Additions and deletions go as separate strings, so one call can both add and remove
     * keywords.
     */
    @FormUrlEncoded
    @POST("v2/profile/keywords/edit")
    suspend fun editKeywords(
        @Field("added")
        added: String,
        @Field("deleted")
        deleted: String
    ): BaseModelV2<ProfileCompletionReward>

    @GET("v2/profile/keywords")
    suspend fun getKeywords(): BaseModelV2<List<ChipItem>>

    /**
     * The same field index is sent as the "field" form value to editDetailInfos.
     */
    @GET("v2/profile/detail_infos")
    suspend fun getDetailInfos(@Query("field") field: Int): BaseModelV2<List<ChipItem>>

    @FormUrlEncoded
    @POST("v2/profile/detail_infos/edit")
    suspend fun editDetailInfos(
        @Field("field")
        idx: Int,
        @Field("added")
        added: String,
        @Field("deleted")
        deleted: String
    ): BaseModelV2<ProfileCompletionReward>

    /**
     * edit_fields names the fields being changed. Retrofit sends a List field as repeated entries
     * and leaves out null values, so unchanged fields can be passed as null.
     */
    @FormUrlEncoded
    @POST("v2/profile/edit")
    suspend fun editProfile(
        @Field("edit_fields") editFields: List<String>,
        @Field("nickname") nickname: String?,
        @Field("location_version") locationVersion: String?,
        @Field("location") location: Int?,
        @Field("job") job: String?,
        @Field("workplace") company: String?,
        @Field("college") school: String?,
        @Field("height") height: Int?,
        @Field("body_type") bodyType: Int?,
        @Field("style") style: String?,
        @Field("religion") religion: Int?,
        @Field("mbti") mbti: String?,
        @Field("smoking") smoking: Int?,
        @Field("drinking") drinking: Int?
    ): BaseModelV2<ProfileCompletionReward>


    @FormUrlEncoded
    @POST("v2/profile/myintro/edit")
    suspend fun editMyIntro(
        @Field("myintro") text: String
    ): BaseModelV2<ProfileCompletionReward>
}
