/*
 * Declares Retrofit HTTP endpoints for profile search: searching, loading one profile, sending a
 * hi, fetching meta and reporting a profile. Each method returns an RxJava Single that emits the
 * parsed response body or an error.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.profilesearch.ProfileSearch
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileSearchApi {
    /**
     * Retrofit leaves out a query parameter whose value is null, so sort, more_value, paid and
     * empty_keyword are sent only when given.
     */
    @GET("/profile_search/search")
    fun search(
        @Query("query") query: String,
        @Query("type") type: String,
        @Query("sort") sort: String?,
        @Query("more_value") moreValue: String?,
        @Query("paid") paid: Int?,
        @Query("empty_keyword") emptyKeyword: Int?,
    ): Single<ProfileSearch.ContentParent>

    @GET("/profile_search/{idx}/profile")
    fun getProfile(@Path("idx") idx: Int, @Query("refer_from") referFrom: String): Single<ProfileSearch.MiniProfileParent>

    /**
     * Fields go in a form-encoded body, and a null paid is left out.
     */
    @FormUrlEncoded
    @POST("/profile_search/hi")
    fun sendHi(@Field("other_user_idx") otherUserIdx: Int, @Field("paid") paid: Int?): Single<ProfileSearch.HiParent>

    @GET("/profile_search/meta")
    fun getMeta(): Single<ProfileSearch.MetaParent>

    @FormUrlEncoded
    @POST("/profile_search/report")
    fun reportProfile(
        @Field("query") query: String,
        @Field("other_user_idx") otherUserIdx: Int,
        @Field("description") description: String,
        @Field("refer_from") referFrom: String,
        @Field("photobook_idx") feedIdx: Int?,
    ): Single<BaseModelV2<Any>>
}
