/*
 * Keeps the today-card screen state: loadTodayCards fetches the cards with RxJava and puts either
 * the model or the error into stateFlow, which the UI reads as uiState. The rating and interest
 * calls run in viewModelScope and, on success, drop the member's cards from both lists through
 * removeCardAt. CardUpdates returns changed copies and leaves the LargeCards it is given
 * untouched.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.card.card.LargeCards
import com.norlanor.dorvalia.data.entity.card.card.TodayLargeCard
import com.norlanor.dorvalia.data.entity.card.card.TodayMainCardsModel
import com.norlanor.dorvalia.data.entity.profile.MediaItem

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

import java.util.concurrent.atomic.AtomicBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TodayCardMainViewModel (
	private val repository: CardApi,
	val tracker: SettingRepository,
	private val converter: ApiInterface,
	internal val router: RemoteApi
) : ViewModel() {

	var isDirty: Boolean = false
	/**
	 * Starts with model and error both null; a finished load replaces both, either with the model
	 * and a null error or with a null model and the error.
	 */
	internal val stateFlow =
		MutableStateFlow(
			TodayCardMainState(
			null,
			null
		)
	)
	val uiState: StateFlow<TodayCardMainState> = stateFlow.asStateFlow()

	/**
	 * Has no replay, so an event emitted while nothing collects eventFlow is lost.
	 */
	internal val eventChannel =
		MutableSharedFlow<Event>()
	val eventFlow: SharedFlow<Event> = eventChannel.asSharedFlow()

	private val loadStarted = AtomicBoolean(false)
	@JvmField val passAnimationStarted = AtomicBoolean(false)

	/** True while a rating is on its way, so a second one is not sent. */
	var isRatingBlocked: Boolean = false
		private set
	val disposables = CompositeDisposable()

	/**
	 * Rebuilds the state from a fresh read and retries while compareAndSet fails, so a state
	 * written in between, such as a load result, is not replaced by one built from an old value.
	 * Null lists stay null, a null model stays null, and the error is kept.
	 */
	private fun removeCardAt(idx: Int) {
		val flow = stateFlow
		var expected: TodayCardMainState
		var error: Throwable?
		var model: TodayMainCardsModel?
		do {
			val value = flow.value
			expected = value
			val state = value
			val current = state.model
			var cards: LargeCards? = null
			model = null
			if (current != null) {
                val largeTodayCards = current.largeTodayCards
                val todayCards = if (largeTodayCards != null) CardUpdates.removeCardByIdx(
                		largeTodayCards,
						idx
                ) else null
				val largeBonusCards = current.largeBonusCards
				if (largeBonusCards != null) {
					cards = CardUpdates.removeCardByIdx(
						largeBonusCards,
						idx
					)
				}
                model = current.copy(
                	largeTodayCards = todayCards,
                	largeBonusCards = cards
                )
            }
			error = state.error
		} while (!flow.compareAndSet(
				expected,
				TodayCardMainState(
					model,
					error
				)
			))
	}

	/**
	 * Disposes a pending load so its callbacks stop writing stateFlow.
	 */
	override fun onCleared() {
		disposables.clear()
	}

	fun loadTodayCards() {
		// A call made while a request is running returns here: the flag is set on subscribe and
		// cleared after success or error.
		if (loadStarted.get()) return
		val single: Single<BaseModelV2<TodayMainCardsModel>> = repository.getTodayMainCards()
		val request = single.doOnSubscribe { loadStarted.set(true) }
			.observeOn(AndroidSchedulers.mainThread())
			.doAfterTerminate { loadStarted.set(false) }
		val disposable: Disposable = request.subscribe(
			{ stateFlow.value = TodayCardMainState(it.data, null) },
			{
				// Any error changes the state, so the UI can show the failure.
				stateFlow.value = TodayCardMainState(null, it)
			}
		)
		disposables += disposable
	}

	/** Rates the member; once the server takes it, the card leaves the lists. */
	fun ratingUser(memberId: Int, rate: Float) {
		// Set before launching, so it is already true when this method returns.
		isRatingBlocked = true
		viewModelScope.launch {
			// toInt drops the fraction, so 4.9f is sent as 4; memberId is used as the card idx, so
			// only cards with that idx are removed.
			repository.requestCardChange(memberId, rate.toInt(), false).onSuccess { removeCardAt(memberId) }
			// Cleared once the request has returned, whether it succeeded or not.
			isRatingBlocked = false
		}
	}

	/** Likes the member with a written message (the interest repository's send); once the server takes it, the card leaves the lists. */
	fun likeProfileWithMessage(memberId: Int, message: String) {
		viewModelScope.launch {
			converter.requestWithParams(memberId, "basic", message, 0).onSuccess { removeCardAt(memberId) }
		}
	}

	/** Sends the member the plain interest (the large card's right button); once the server takes it, the card leaves the lists. */
	fun sendInterest(memberId: Int) {
		viewModelScope.launch {
			converter.requestWithParams(memberId, "basic", "", 0).onSuccess { removeCardAt(memberId) }
		}
	}

	/** Accepts the member's interest (the large card's accept dialog); once the server takes it, the card leaves the lists. */
	fun acceptInterest(memberId: Int) {
		viewModelScope.launch {
			// runCatching turns a thrown failure into a failed result, so the cards stay and the
			// coroutine does not end with an exception.
			runCatching { converter.acceptInterest(memberId) }.onSuccess { removeCardAt(memberId) }
		}
	}

	object CardUpdates {
		/**
		 * Keeps the order and drops every card with that idx: idx 7 on cards 3, 7, 9 gives 3, 9.
		 */
		fun removeCardByIdx(
			cards: LargeCards,
			idx: Int
		): LargeCards {
			val cardList = cards.cards

			val list = ArrayList<TodayLargeCard>()

			for (element in cardList) {
				if (element.idx != idx) {
					list.add(element)
				}
			}

			return cards.copy(cards = list)
		}

		/**
		 * The first openedMediaCount items of each card are marked opened and the rest are not: a
		 * count of 2 over three items gives true, true, false.
		 */
		fun markMediaOpened(cards: LargeCards): LargeCards {
			val cardList = cards.cards
			val list = ArrayList<TodayLargeCard>()
			for (card in cardList) {
				val media = card.media
				val mediaItems = media.mediaItems

				val markedItems = ArrayList<MediaItem>()
				var i = 0

				for (element in mediaItems) {
					val nextIndex = i + 1
					markedItems.add(
						element.copy(isOpened = i < media.openedMediaCount)
					)
					i = nextIndex
				}
				list.add(card.copy(
					media = media.copy(mediaItems = markedItems)
                ))
			}
			return cards.copy(cards = list)
		}

		/**
		 * Only the card with the given idx changes: every item named name is set opened, the
		 * others keep their flag, and openedMediaCount becomes openedCount as passed, not a count
		 * of the items.
		 */
		fun markItemOpened(
			cards: LargeCards,
				idx: Int,
				name: String,
				openedCount: Int
		): LargeCards {
			val cardList = cards.cards

			val list = ArrayList<TodayLargeCard>()
			for (card in cardList) {
				var current = card
				if (current.idx == idx) {
					val media = current.media
                	val mediaItems = media.mediaItems

                    val markedItems = ArrayList<MediaItem>()

                    for (mediaItem in mediaItems) {
                    	var item = mediaItem
                        if (item.name == name) {
                            item = item.copy(isOpened = true)
                        }
						markedItems.add(item)
                    }
					current = current.copy(
						media = media.copy(openedMediaCount = openedCount, mediaItems = markedItems)
					)
                }
				list.add(current)
			}
			return cards.copy(cards = list)
		}
	}
}

/** Today's cards as loaded, or the error that stopped the load. */
data class TodayCardMainState(val model: TodayMainCardsModel?, val error: Throwable?)
