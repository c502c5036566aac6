package unnamed

import com.norlanor.dorvalia.data.entity.together.BaseResponse
import com.norlanor.dorvalia.data.entity.together.TogetherInboxResponse
import com.norlanor.dorvalia.data.entity.together.TogetherMainResponse
import com.norlanor.dorvalia.data.entity.together.TogetherPostsResponse
import com.norlanor.dorvalia.data.entity.together.TogetherSendsResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/** Retrofit interface of together (ProviderComponent id 114), read by TogetherDataSourceImpl and TogetherRepositoryImpl. */
interface TogetherRemoteService {
    @Multipart
    @POST("together/write")
    suspend fun writePost(
        @Part photo: MultipartBody.Part?,
        @Part("activity") activity: RequestBody,
        @Part("content") content: RequestBody,
        @Part("lat") lat: RequestBody,
        @Part("lng") lng: RequestBody,
        @Part("location") location: RequestBody
    ): BaseResponse

    /** The together tab's search filter and inbox badge. */
    @GET("together/main")
    suspend fun fetchTogether(): TogetherMainResponse

    /** Other members' posts within [distance] metres (0: any) of the point, newest first, older than [lastId] when given. */
    @GET("together/nearby")
    suspend fun fetchNearby(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("distance") distance: Int,
        @Query("last_id") lastId: Int?
    ): TogetherPostsResponse

    @FormUrlEncoded
    @POST("together/setting")
    suspend fun updateSetting(@Field("search_distance") searchDistance: Int): BaseResponse

    /** "Let's do it together" to post [idx]'s writer, with an optional message, from where the sender is. */
    @FormUrlEncoded
    @POST("together/send")
    suspend fun sendMessage(
        @Field("idx") idx: Int,
        @Field("lat") lat: Double,
        @Field("lng") lng: Double,
        @Field("message") message: String?
    ): BaseResponse

    /** The user's own posts, newest first, older than [lastId] when given. */
    @GET("together/inbox")
    suspend fun loadStorage(@Query("last_id") lastId: Int?): TogetherInboxResponse

    @FormUrlEncoded
    @POST("together/delete")
    suspend fun deleteStorageItem(@Field("idx") idx: Int): BaseResponse

    /** The requests sent to post [togetherIdx], newest first, older than [lastId] when given. */
    @GET("together/sends")
    suspend fun fetchSends(@Query("together_idx") togetherIdx: Int, @Query("last_id") lastId: Int?): TogetherSendsResponse

    @FormUrlEncoded
    @POST("together/accept")
    suspend fun acceptSend(@Field("together_idx") togetherIdx: Int, @Field("idx") idx: Int): BaseResponse

    @FormUrlEncoded
    @POST("together/reject")
    suspend fun rejectSend(@Field("together_idx") togetherIdx: Int, @Field("idx") idx: Int): BaseResponse
}
