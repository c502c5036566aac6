/*
 * Declares the card data contract the app reads from: received and sent card lists, paged "more"
 * lists, couple profiles, today's main cards, candy spending and chat rooms. Most calls return
 * RxJava Single or Completable, so work starts on subscription. Four members are suspend functions
 * that return card values directly for coroutine callers.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.card.CandyConsumeResult
import com.norlanor.dorvalia.data.entity.card.CoupleProfile
import com.norlanor.dorvalia.data.entity.card.allcard.AllCardMore
import com.norlanor.dorvalia.data.entity.card.allcard.AllCardToMe
import com.norlanor.dorvalia.data.entity.card.allcard.AllCardToYou
import com.norlanor.dorvalia.data.entity.card.allcard.ProfileCandy
import com.norlanor.dorvalia.data.entity.card.card.TodayCardSelect
import com.norlanor.dorvalia.data.entity.card.card.TodayMainCardsModel
import com.norlanor.dorvalia.data.entity.chat.ChatRoomListResponse
import com.norlanor.dorvalia.data.entity.marker.UserCard as Card
import io.reactivex.Completable
import io.reactivex.Single

interface AllCardRepository {
    fun getAllCardsToMe(): Single<BaseModelV2<AllCardToMe>>
    fun getAllCardsToYou(): Single<BaseModelV2<AllCardToYou>>
    /**
     * page and pageSize are passed through as given, so their base and limits are set by the
     * implementation.
     */
    fun getAllCardsMore(cardId: String, page: Int, pageSize: Int): Single<BaseModelV2<AllCardMore>>
    fun getAllCardsMoreReceived(cardId: String, page: Int, pageSize: Int): Single<BaseModelV2<AllCardMore>>
    fun completeCardAction(toUserId: String, cardId: Int): Completable
    fun getCoupleProfile(matchId: String): Single<CoupleProfile>
    fun getTodayMainCards(): Single<BaseModelV2<TodayMainCardsModel>>
    /**
     * The star projection means callers get the envelope without a typed payload and can only read
     * its common fields.
     */
    fun updateCard(cardId: String): Single<BaseModelV2<*>>
    fun getChatRooms(): Single<ChatRoomListResponse>
    fun getTodayCardSelect(cardId: Int, allCardId: Int): Single<TodayCardSelect>
    fun getCardDetail(allCardId: String): Single<BaseModelV2<*>>
    fun consumeCandy(candyCount: Int, comment: String): Single<BaseModelV2<CandyConsumeResult>>

    fun getProfileCandy(): Single<ProfileCandy>

    /**
     * The nullable return lets an implementation report that no card result exists without
     * throwing.
     */
    suspend fun getCardResult(cardId: Int): Card?

    fun getChatRoomDetail(chatRoomId: Int): Single<*>

    /**
     * Returns the list of cards together with an optional TodayCardSelect, which may be null even
     * when the list is not empty.
     */
    suspend fun fetchTodayCards(): Pair<List<Card>, TodayCardSelect?>

    /**
     * isFree separates a free change from a paid one; the nullable Card allows for a request that
     * produces no new card.
     */
    suspend fun requestCardChange(cardId: Int, allCardId: Int, isFree: Boolean): Card?
}
