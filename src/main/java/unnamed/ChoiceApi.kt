/*
 * Declares the choice game's endpoints for Retrofit, each returning an RxJava Single that emits
 * one parsed response. Reads use GET and state-changing calls use POST, with form-encoded fields
 * only where an index or id is sent. fetchIntroTimer, removeChoice and fetchChoiceHistory wrap
 * their body in BaseModelV2, while the rest bind the response type directly.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.choice.Choice
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Retrofit interface of the choice game (ProviderComponent id 85), used by ChoiceServiceImpl. */
interface ChoiceApi {
    @GET("choice/allowed_other_areas")
    fun fetchAllowedOtherAreas(): Single<Choice.AllowedOtherAreas>

    @GET("choice/alternative_recommend")
    fun fetchAlternativeRecommend(): Single<Choice.Recommend>

    @GET("choice/list")
    fun fetchChoices(): Single<Choice.Choices>

    @GET("choice/more")
    fun fetchChoiceMore(): Single<Choice.ChoiceMore>

    @GET("choice/waiting")
    fun fetchWaiting(): Single<Choice.Waiting>

    @GET("choice/intro_timer")
    fun fetchIntroTimer(): Single<BaseModelV2<Choice.IntroTimer>>

    @GET("choice/status")
    fun fetchStatus(@Query("is_new_user") isNewUser: Int): Single<Choice.Status>

    /**
     * fetchRecommendDone is a POST despite its fetch name, and like fetchAllowOtherAreasStatus and
     * fetchReloadedChoice it sends no body or fields.
     */
    @POST("choice/recommend/done")
    fun fetchRecommendDone(): Single<Choice.RecommendDone>

    @GET("choice/recommend")
    fun fetchRecommend(): Single<Choice.Recommend>

    @GET("choice/recommend/again")
    fun fetchRecommendAgain(): Single<Choice.Recommend>

    @POST("choice/allow_other_areas")
    fun fetchAllowOtherAreasStatus(): Single<Choice.AllowOtherAreasStatus>

    @POST("choice/reload")
    fun fetchReloadedChoice(): Single<Choice.Reload>

    /**
     * FormUrlEncoded is required here because the call sends Field parameters: the choice's
     * numeric index and its string id.
     */
    @FormUrlEncoded
    @POST("choice/request")
    fun requestChoice(@Field("choice_idx") choiceIndex: Int, @Field("choice_id") choiceId: String): Single<Choice.ModalResponse>

    @FormUrlEncoded
    @POST("choice/select")
    fun selectChoice(@Field("choice_idx") choiceIndex: Int): Single<Choice.SelectResult>

    @POST("choice/pass")
    fun passChoice(): Single<Choice.PassResult>

    @FormUrlEncoded
    @POST("choice/remove")
    fun removeChoice(@Field("choice_idx") choiceIndex: Int, @Field("choice_id") choiceId: String): Single<BaseModelV2<Choice.ChoiceRemove>>

    /**
     * Retrofit leaves a null query parameter out, so passing null for after sends only size.
     */
    @GET("choice/history")
    fun fetchChoiceHistory(@Query("size") size: Int, @Query("after") after: String?): Single<BaseModelV2<Choice.ChoiceHistory>>
}
