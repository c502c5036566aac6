/*
 * Declares the card, chat-room and candy HTTP endpoints for Retrofit, relative to the client's
 * base URL. Reads are GETs with query or path parameters, and writes are form-encoded POSTs, which
 * is why each POST carries FormUrlEncoded with Field arguments. Most calls return RxJava Single or
 * Completable. getCardResult, requestCardChange and fetchTodayCards are suspend functions that
 * return the body directly and throw on failure.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.card.CandyConsumeResult
import com.norlanor.dorvalia.data.entity.card.CoupleProfile
import com.norlanor.dorvalia.data.entity.card.RateUserCards
import com.norlanor.dorvalia.data.entity.card.allcard.AllCardMore
import com.norlanor.dorvalia.data.entity.card.allcard.AllCardToMe
import com.norlanor.dorvalia.data.entity.card.allcard.AllCardToYou
import com.norlanor.dorvalia.data.entity.card.allcard.ProfileCandy
import com.norlanor.dorvalia.data.entity.card.card.TodayCardSelect
import com.norlanor.dorvalia.data.entity.card.card.TodayMainCardsModel
import com.norlanor.dorvalia.data.entity.chat.ChatRoomListResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Retrofit interface of the cards (ProviderComponent id 8), used by CardRepositoryImpl. */
interface CardRemoteApi {
    /**
     * The key travels in the query string as action_key.
     */
    @GET("card/detail")
    fun getCardDetail(@Query("action_key") actionKey: String): Single<BaseModelV2<Any>>

    @GET("card/all/to_me")
    fun getAllCardsToMe(): Single<BaseModelV2<AllCardToMe>>

    @GET("card/all/to_you")
    fun getAllCardsToYou(): Single<BaseModelV2<AllCardToYou>>

    @GET("card/today")
    fun getTodayMainCards(): Single<BaseModelV2<TodayMainCardsModel>>

    @GET("card/couple_profile")
    fun getCoupleProfile(@Query("nickname") nickname: String): Single<CoupleProfile>

    /**
     * actionKey may be null, and Retrofit leaves a null Field out of the form entirely.
     */
    @FormUrlEncoded
    @POST("card/update")
    fun updateCard(@Field("action_key") actionKey: String?): Single<BaseModelV2<Any>>

    @GET("card/all/more")
    fun getAllCardsMore(
        @Query("nickname") nickname: String,
        @Query("question") question: Int,
        @Query("case") case: Int
    ): Single<BaseModelV2<AllCardMore>>

    @GET("card/all/more_received")
    fun getAllCardsMoreReceived(
        @Query("nickname") nickname: String,
        @Query("questionnaire_id") questionnaireId: Int,
        @Query("question_id") questionId: Int
    ): Single<BaseModelV2<AllCardMore>>

    /**
     * As a Completable, only success or error reaches the caller, and any response body is not
     * read.
     */
    @FormUrlEncoded
    @POST("card/action_complete")
    fun completeCardAction(@Field("action_key") actionKey: String?, @Field("card_idx") cardId: Int): Completable

    /**
     * card_idx is substituted into the path, so cardId 42 requests card/42/result.
     */
    @GET("card/{card_idx}/result")
    suspend fun getCardResult(@Path("card_idx") cardId: Int): BaseModelV2<Any>

    @FormUrlEncoded
    @POST("card/today_select")
    fun getTodayCardSelect(@Field("question_id") questionId: Int, @Field("choice_id") choiceId: Int): Single<TodayCardSelect>

    /**
     * The token travels as a query parameter on this GET.
     */
    @GET("chat/rooms")
    fun getChatRooms(@Query("token") token: String): Single<ChatRoomListResponse>

    /**
     * type and room_idx are sent in the form body.
     */
    @FormUrlEncoded
    @POST("chat/open")
    fun openChat(@Field("type") type: String, @Field("room_idx") roomId: Int): Single<BaseModelV2<Any>>

    /**
     * statistics is sent as its text form, true or false.
     */
    @FormUrlEncoded
    @POST("card/rate")
    suspend fun requestCardChange(
        @Field("other_user_idx") cardUserId: Int,
        @Field("rate") rate: Int,
        @Field("statistics") statistics: Boolean
    ): RateUserCards

    /**
     * The first argument is sent under other_user_idx and the second under type, along with the
     * token field.
     */
    @FormUrlEncoded
    @POST("card/consume_candy")
    fun consumeCandy(
        @Field("other_user_idx") amount: Int,
        @Field("type") couplePairId: String,
        @Field("token") token: String
    ): Single<BaseModelV2<CandyConsumeResult>>

    /**
     * Returns the same RateUserCards type as requestCardChange, but takes no arguments.
     */
    @GET("card/rate_users")
    suspend fun fetchTodayCards(): RateUserCards

    /**
     * As with chat/rooms, the token is a query parameter.
     */
    @GET("card/profile_candy")
    fun getProfileCandy(@Query("token") token: String): Single<ProfileCandy>

    /** Opens a voice call partner's profile (charged like a card open); situation says from where. */
    @FormUrlEncoded
    @POST("card/{user_idx}/open")
    fun openVoiceChatProfile(
        @Path("user_idx") userIdx: Int,
        @Field("situation") situation: String
    ): Single<BaseModelV2<Any>>

    /**
     * Takes the same last_updated_time, offset and limit as more_to_you below; only the path
     * differs.
     */
    @GET("card/all/more_to_me")
    fun getAllCardMoreToMe(
        @Query("last_updated_time") lastUpdatedTime: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<BaseModelV2<AllCardMore>>

    @GET("card/all/more_to_you")
    fun getAllCardMoreToYou(
        @Query("last_updated_time") lastUpdatedTime: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<BaseModelV2<AllCardMore>>

    /** The option is a JSON object, e.g. {"include_foreigner":true}. */
    @FormUrlEncoded
    @POST("card/all/foreigner_option")
    fun updateForeignerOption(@Field("option") body: String): Single<BaseModelV2<Any>>

    /**
     * status goes as an integer field and tag as text in the same form.
     */
    @FormUrlEncoded
    @POST("card/all/status")
    fun updateCardStatus(@Field("status") status: Int, @Field("tag") tag: String): Single<BaseModelV2<Any>>

    /**
     * Posts only the token field.
     */
    @FormUrlEncoded
    @POST("card/all/note")
    fun updateCardNote(@Field("token") token: String): Single<BaseModelV2<Any>>
}
