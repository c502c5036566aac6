/*
 * Declares suspending Retrofit endpoints for the interest feature. The GET calls read one card,
 * all cards, a tooltip or the config for another user. The form-encoded POST calls send an
 * interest, create a placeholder, or accept or block another user. Each call suspends until the
 * HTTP response is converted into its declared return type, and every POST returns a BaseModelV2
 * wrapper.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.interest.CreateFeedResult
import com.norlanor.dorvalia.data.entity.interest.InterestCard
import com.norlanor.dorvalia.data.entity.interest.InterestCards
import com.norlanor.dorvalia.data.entity.interest.InterestConfig
import com.norlanor.dorvalia.data.entity.interest.InterestToolTip
import com.norlanor.dorvalia.data.entity.interest.PlaceHolder
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface InterestApi {
    /**
     * Here the user index goes into the URL path as a String, while the form and query calls below
     * take it as an Int.
     */
    @GET("interest/card/{other_user_idx}")
    suspend fun getInterestCard(@Path("other_user_idx") otherUserIdx: String): InterestCard

    @GET("interest/cards")
    suspend fun getInterestCards(): InterestCards

    @GET("interest/interested_cards_tooltip")
    suspend fun getInterestTooltip(): BaseModelV2<InterestToolTip>

    @FormUrlEncoded
    @POST("interest/send")
    suspend fun sendInterest(
        @Field("other_user_idx") otherUserIdx: Int,
        @Field("skin") skin: String,
        @Field("interest_message") message: String,
        @Field("simple") simple: Int,
    ): BaseModelV2<Unit>

    @FormUrlEncoded
    @POST("interest/placeholder")
    suspend fun createPlaceholder(
        @Field("other_user_idx") otherUserIdx: Int,
    ): BaseModelV2<PlaceHolder>

    /**
     * refer_from is nullable, and Retrofit leaves out a form field whose value is null.
     */
    @FormUrlEncoded
    @POST("interest/accept")
    suspend fun acceptInterest(
        @Field("other_user_idx") otherUserIdx: Int,
        @Field("refer_from") referFrom: String?,
    ): BaseModelV2<CreateFeedResult>

    @FormUrlEncoded
    @POST("interest/block")
    suspend fun blockInterest(
        @Field("other_user_idx") otherUserIdx: Int,
        @Field("refer_from") referFrom: String?,
    ): BaseModelV2<CreateFeedResult>

    /**
     * Sends the user index as a query parameter instead of a path segment.
     */
    @GET("interest/config")
    suspend fun getInterestConfig(
        @Query("other_user_idx") otherUserIdx: Int,
    ): InterestConfig
}
