/*
 * Implements the card API mostly by forwarding each call to the remote source. In a few places it
 * adds the stored user token, error mapping or Result wrapping. Rx methods hand back the remote
 * Single or Completable, so nothing runs until a caller subscribes. Suspend methods run the remote
 * call directly and turn failures into Result. getAllCards builds on getAllCardToMe and
 * getAllCardToYou, which unwrap the response body, and openCard backs sendVoiceChatRequest.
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
import io.reactivex.functions.BiFunction

import java.util.concurrent.CancellationException

class CardRepositoryImpl(
    private val remoteSource: CardRemoteApi,
    private val preferences: PreferenceManager
) : CardApi {

    override fun getCardDetail(actionKey: String): Single<BaseModelV2<Any>> =
        remoteSource.getCardDetail(actionKey)

    override fun getAllCardsToMe(): Single<BaseModelV2<AllCardToMe>> =
        remoteSource.getAllCardsToMe()

    override fun getAllCardsToYou(): Single<BaseModelV2<AllCardToYou>> =
        remoteSource.getAllCardsToYou()

    override fun getTodayMainCards(): Single<BaseModelV2<TodayMainCardsModel>> =
        remoteSource.getTodayMainCards()

    override fun getCoupleProfile(nickname: String): Single<CoupleProfile> =
        remoteSource.getCoupleProfile(nickname)

    override fun updateCard(actionKey: String?): Single<BaseModelV2<Any>> =
        remoteSource.updateCard(actionKey)

    override fun getAllCardsMore(
        nickname: String,
        question: Int,
        case: Int
    ): Single<BaseModelV2<AllCardMore>> = remoteSource.getAllCardsMore(nickname, question, case)

    override fun getAllCardsMoreReceived(
        nickname: String,
        questionnaireId: Int,
        questionId: Int
    ): Single<BaseModelV2<AllCardMore>> =
        remoteSource.getAllCardsMoreReceived(nickname, questionnaireId, questionId)

    /**
     * onErrorComplete turns any remote failure into normal completion, so subscribers see
     * completion whether or not the call worked.
     */
    override fun completeCardAction(actionKey: String?, cardId: Int): Completable =
        remoteSource.completeCardAction(actionKey, cardId).onErrorComplete()

    /**
     * Any exception from the remote call becomes Result.failure, so callers inspect the Result
     * instead of catching.
     */
    override suspend fun getCardResult(cardId: Int): Result<BaseModelV2<*>> {
        return try {
            Result.success(remoteSource.getCardResult(cardId))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override fun getTodayCardSelect(
        questionId: Int,
        choiceId: Int
    ): Single<TodayCardSelect> = remoteSource.getTodayCardSelect(
        questionId,
        choiceId
    )

    override fun getChatRooms(): Single<ChatRoomListResponse> {
        // The token is read when this method is called, not when the returned Single is
        // subscribed, so resubscribing the same Single reuses the token read at that time.
        val userId = preferences.getUserToken()
        return remoteSource.getChatRooms(userId)
    }

    /**
     * The open action is always the fixed name choice_chat_open, and the result type is left
     * unspecified for callers.
     */
    override fun getChatRoomDetail(roomId: Int): Single<*> {
        // Errors pass through mapError before they reach the subscriber.
        return remoteSource.openChat(
            "choice_chat_open",
            roomId
        ).onErrorResumeNext { e: Throwable -> Single.error(mapError(e)) }
    }

    /**
     * Same Result wrapping and cancellation rethrow as getCardResult.
     */
    override suspend fun requestCardChange(cardUserId: Int, rate: Int, statistics: Boolean): Result<RateUserCards> {
        return try {
            Result.success(remoteSource.requestCardChange(cardUserId, rate, statistics))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Failures go through the same CandyErrorMapper as openCard, so both calls report errors
     * alike.
     */
    override fun consumeCandy(amount: Int, couplePairId: String): Single<BaseModelV2<CandyConsumeResult>> {
        val userId = preferences.getUserToken()
        return remoteSource.consumeCandy(amount, couplePairId, userId)
            .onErrorResumeNext(CandyErrorMapper())
    }

    override suspend fun fetchTodayCards(): Result<RateUserCards> {
        return try {
            Result.success(remoteSource.fetchTodayCards())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override fun getProfileCandy(): Single<ProfileCandy> {
        val userId = preferences.getUserToken()
        return remoteSource.getProfileCandy(userId)
    }

    /** Both lists in one: the to-me cards, then the to-you cards, each with its side's candy price. */
    override fun getAllCards(): Single<AllCardState> =
        Single.zip(getAllCardToMe(), getAllCardToYou(), BiFunction { me: AllCardToMe, you: AllCardToYou ->
            val items = ArrayList<AllCardItem>()
            // zip waits for both lists and fails if either fails. With 2 to-me cards and 3 to-you
            // cards, the state holds 5 items, and the first 2 are ToMeCard entries carrying the
            // to-me needCandy.
            me.impressedToMe.cards.forEach { items.add(AllCardItem.ToMeCard(me.impressedToMe.needCandy, it)) }
            you.impressedToYou.cards.forEach { items.add(AllCardItem.ToYouCard(you.impressedToYou.needCandy, it)) }
            AllCardState(items)
        })

    /**
     * A response without data becomes an IllegalStateException carrying the server message, which
     * in turn fails getAllCards.
     */
    override fun getAllCardToMe(): Single<AllCardToMe> =
        remoteSource.getAllCardsToMe().map { it.data ?: throw IllegalStateException(it.message) }

    override fun getAllCardToYou(): Single<AllCardToYou> =
        remoteSource.getAllCardsToYou().map { it.data ?: throw IllegalStateException(it.message) }

    /**
     * Paging arguments go to the server unchanged, with no clamping of offset or limit here.
     */
    override fun getAllCardMoreToMe(lastUpdatedTime: String, offset: Int, limit: Int): Single<BaseModelV2<AllCardMore>> =
        remoteSource.getAllCardMoreToMe(lastUpdatedTime, offset, limit)

    override fun getAllCardMoreToYou(lastUpdatedTime: String, offset: Int, limit: Int): Single<BaseModelV2<AllCardMore>> =
        remoteSource.getAllCardMoreToYou(lastUpdatedTime, offset, limit)

    override fun updateForeignerOption(body: String): Single<BaseModelV2<Any>> =
        remoteSource.updateForeignerOption(body)

    override fun updateCardStatus(status: Int, tag: String): Single<BaseModelV2<Any>> =
        remoteSource.updateCardStatus(status, tag)

    override fun updateCardNote(token: String): Single<BaseModelV2<Any>> =
        remoteSource.updateCardNote(token)

    /** A short candy balance reaches the subscriber as the server's payment-required error. */
    override fun openCard(userIdx: Int, source: String): Single<BaseModelV2<Any>> =
        remoteSource.openVoiceChatProfile(userIdx, source)
            .onErrorResumeNext(CandyErrorMapper())

    /**
     * Sends the situation as openCard's source, so this request gets the same error mapping.
     */
    override fun sendVoiceChatRequest(userIdx: Int, situation: String): Single<BaseModelV2<Any>> =
        openCard(userIdx, situation)
}
