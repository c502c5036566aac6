/*
 * Declares three card requests as Retrofit calls, each sent only when its Single is subscribed.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.interest.SnackBar
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/** Retrofit interface of the card actions (ProviderComponent id 110), used by CardServiceImpl. */
interface CardServiceApi {
    @POST("card/{user_idx}/open")
    fun openCard(@Path("user_idx") userIdx: Int): Single<BaseModelV2<Any>>

    @FormUrlEncoded
    @POST("card/{user_idx}/action")
    fun sendCardAction(
        @Path("user_idx") userIdx: Int,
        @Field("card_idx") cardIdx: Int,
        @Field("action") action: Int
    ): Single<BaseModelV2<Any>>

    @POST("card/{user_idx}/dismiss")
    fun dismissCard(@Path("user_idx") userIdx: Int): Single<SnackBar>
}
