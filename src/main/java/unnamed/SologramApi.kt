package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Retrofit interface of sologram (ProviderComponent id 37), read by SologramApiWrapper and WidgetRepositoryImpl. */
interface SologramApi {
    @GET("sologram/store/{id}")
    fun getStoreInfo(@Path("id") id: Int): Single<BaseModelV2<SologramEntity.StoreHistory>>

    @GET("sologram/store/metadata")
    fun getStoreMetadata(): Single<SologramEntity.StoreMetadataParent>

    @GET("sologram/network_code/{key}")
    fun getNetworkCode(@Path("key") key: Int): Single<SologramEntity.NetworkCodeResponse>

    @GET("sologram/home")
    fun getHomeInfo(): Single<SologramEntity.MetadataParent>

    @GET("sologram/store/{id}/notifications")
    fun getStoreNotifications(@Path("id") id: Int): Single<SologramEntity.StoreNotificationsParent>

    @GET("sologram/feed/{id}/reactions")
    fun getReactions(@Path("id") id: Int, @Query("key") key: Int?): Single<SologramEntity.ReactionsParent>

    @GET("sologram/search/metadata")
    fun searchMetadata(
        @Query("tag") url1: String,
        @Query("type") url2: String,
        @Query("store_url") url3: String?
    ): Single<SologramEntity.SearchMetadataParent>

    @GET("sologram/categories")
    fun getCategories(@Query("url_key") urlKey: String): Single<SologramEntity.SearchMetadataParent>

    @GET("sologram/feed")
    fun getFeed(
        @Query("key") key: String,
        @Query("offset") offset: Int?,
        @Query("size") size: Int?,
        @Query("store_url") storeUrl: String?
    ): Single<SologramEntity.FeedParent>

    @POST("sologram/init")
    fun init(): Single<BaseModelV2<Any>>

    @GET("sologram/search/intro")
    fun getSearchIntro(): Single<SologramEntity.SearchIntroParent>

    @GET("sologram/feed/{key}/detail")
    fun getDetailInfo(@Path("key") key: String): Single<SologramEntity.FeedParent>

    @GET("sologram/feed/by_key")
    fun getFeedByKey(
        @Query("tag") tag: String?,
        @Query("key") key: String?,
        @Query("offset") offset: Int?
    ): Single<SologramEntity.FeedParent>

    @GET("sologram/metadata")
    fun getMetadata(): Single<SologramEntity.MetadataParent>

    @FormUrlEncoded
    @POST("sologram/feed/{id}/reaction")
    fun postReaction(@Path("id") id: Int, @Field("type") type: String): Single<SologramEntity.ReactResultWrapper>

    /** Post [feedIdx]'s comments, oldest first; with [highlightIdx] the page around that comment. */
    @GET("sologram/feed/{id}/comments")
    fun getComments(@Path("id") feedIdx: Int, @Query("highlight_idx") highlightIdx: Int?): Single<SologramEntity.CommentsWrapper>

    /** Writes [comment] under post [feedIdx]; the answer holds the comment as stored. */
    @FormUrlEncoded
    @POST("sologram/feed/{id}/comment")
    fun postComment(@Path("id") feedIdx: Int, @Field("comment") comment: String): Single<SologramEntity.CommentWrapper>

    /** Hides member [userIdx] and their posts from the signed-in member's sologram. */
    @FormUrlEncoded
    @POST("sologram/block")
    fun blockUser(@Field("user_idx") userIdx: Int): Single<BaseModelV2<Any>>

    /** Deletes the signed-in member's own post [feedIdx]. */
    @DELETE("sologram/feed/{id}")
    fun deleteFeed(@Path("id") feedIdx: Int): Single<BaseModelV2<Any>>

    /** Bookmarks member [userIdx] (the profile search's profile button). */
    @FormUrlEncoded
    @POST("sologram/bookmark")
    fun putBookmark(@Field("user_idx") userIdx: Int): Single<BaseModelV2<Any>>

    @DELETE("sologram/bookmark/{user_idx}")
    fun removeBookmark(@Path("user_idx") userIdx: Int): Single<BaseModelV2<Any>>

    /** The member who wrote post [feedIdx] (or member [userIdx]), with the last reactions their posts got. */
    @GET("sologram/profile")
    fun getProfile(
        @Query("feed_idx") feedIdx: Int?,
        @Query("user_idx") userIdx: Int?,
        @Query("offset") offset: Int
    ): Single<BaseModelV2<SologramProfile>>

    /** Member [userIdx] as the sologram's mini profile shows them, asked from [referTo] (about post [subjectId]). */
    @GET("sologram/users/{user_idx}/mini_profile")
    fun getMiniProfile(
        @Path("user_idx") userIdx: Int,
        @Query("refer_to") referTo: String,
        @Query("subject_id") subjectId: Int?
    ): Single<SologramEntity.UserParentWrapper>
}
