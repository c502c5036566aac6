/*
 * Declares the card operations the app calls, returning RxJava Single or Completable, or, for the
 * suspend functions, a Result that the caller must check instead of catching. Its methods parallel
 * CardRemoteApi's endpoints, but getChatRooms, consumeCandy and getProfileCandy take no token
 * argument here, while their remote counterparts do.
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

/** Card repository (ProviderComponent id 7): today's cards, all cards, couple profile, rating, candy; CardRepositoryImpl. */
interface CardApi {
    /**
     * actionKey is non-null here, while updateCard and completeCardAction accept a null key.
     */
    fun getCardDetail(actionKey: String): Single<BaseModelV2<Any>>
    fun getAllCardsToMe(): Single<BaseModelV2<AllCardToMe>>
    fun getAllCardsToYou(): Single<BaseModelV2<AllCardToYou>>
    fun getTodayMainCards(): Single<BaseModelV2<TodayMainCardsModel>>
    fun getCoupleProfile(nickname: String): Single<CoupleProfile>
    fun updateCard(actionKey: String?): Single<BaseModelV2<Any>>
    fun getAllCardsMore(nickname: String, question: Int, case: Int): Single<BaseModelV2<AllCardMore>>
    /**
     * Unlike getAllCardsMore, this identifies the question by a questionnaire id together with a
     * question id.
     */
    fun getAllCardsMoreReceived(nickname: String, questionnaireId: Int, questionId: Int): Single<BaseModelV2<AllCardMore>>
    fun completeCardAction(actionKey: String?, cardId: Int): Completable
    /**
     * A failure arrives as a failed Result rather than a thrown exception. The payload type is
     * left as a star projection.
     */
    suspend fun getCardResult(cardId: Int): Result<BaseModelV2<*>>
    fun getTodayCardSelect(questionId: Int, choiceId: Int): Single<TodayCardSelect>
    fun getChatRooms(): Single<ChatRoomListResponse>
    fun getChatRoomDetail(roomId: Int): Single<*>
    /**
     * On success this yields RateUserCards, the same type fetchTodayCards returns.
     */
    suspend fun requestCardChange(cardUserId: Int, rate: Int, statistics: Boolean): Result<RateUserCards>
    fun consumeCandy(amount: Int, couplePairId: String): Single<BaseModelV2<CandyConsumeResult>>
    suspend fun fetchTodayCards(): Result<RateUserCards>
    /**
     * Takes no token, while the remote getProfileCandy requires one.
     */
    fun getProfileCandy(): Single<ProfileCandy>

    // all-card tab (AllCardViewModel)
    fun getAllCards(): Single<AllCardState>
    /**
     * These return bare entities, while getAllCardsToMe and getAllCardsToYou above wrap the same
     * types in BaseModelV2.
     */
    fun getAllCardToMe(): Single<AllCardToMe>
    fun getAllCardToYou(): Single<AllCardToYou>
    /**
     * Paging is given by offset and limit, together with lastUpdatedTime; the more_to_you variant
     * below takes the same three values.
     */
    fun getAllCardMoreToMe(lastUpdatedTime: String, offset: Int, limit: Int): Single<BaseModelV2<AllCardMore>>
    fun getAllCardMoreToYou(lastUpdatedTime: String, offset: Int, limit: Int): Single<BaseModelV2<AllCardMore>>
    /**
     * body is passed as a single string; CardRemoteApi sends it as the option form field, a JSON
     * object.
     */
    fun updateForeignerOption(body: String): Single<BaseModelV2<Any>>
    fun updateCardStatus(status: Int, tag: String): Single<BaseModelV2<Any>>
    fun updateCardNote(token: String): Single<BaseModelV2<Any>>

    // opens a user's card for candy (card/{user_idx}/open); source is the situation sent, e.g. "choice"
    fun openCard(userIdx: Int, source: String): Single<BaseModelV2<Any>>

    // voice call finish screen (VoiceChatViewModel2.sendRequest): opens the partner's profile
    fun sendVoiceChatRequest(userIdx: Int, situation: String): Single<BaseModelV2<Any>>
}
