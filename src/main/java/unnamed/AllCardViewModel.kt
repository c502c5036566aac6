/*
 * Builds and serves the all-card screen's two item lists, the "to me" cards and the "to you"
 * cards, plus a combined all-card state. Responses from the card repository and card service are
 * turned into display items: tooltip headers, an optional interested-profiles row, cards,
 * dividers, "More" rows and empty placeholders. The results are published through live-data
 * holders and flows. The hasMore flags and the to-me lastUpdatedTime are shared by the list
 * builders, the paging calls and refreshToMe. A list must first be loaded by loadInitialData, a
 * refresh or loadAllCards, because paging only runs once a list holds cards and its hasMore flag
 * is true.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.DorvaLia.R
import com.google.gson.JsonObject
import com.norlanor.dorvalia.data.entity.card.ProfileOpenTicket
import com.norlanor.dorvalia.data.entity.card.allcard.AllCardToMe
import com.norlanor.dorvalia.data.entity.card.allcard.AllCardToYou
import com.norlanor.dorvalia.data.entity.interest.SnackBar
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.ArrayList

class AllCardViewModel(
    private val repository: CardApi,
    private val cardService: CardService,
    private val prefStore: PreferenceStore,
    private val genderInfo: FeatureFlagState
) : BaseViewModel() {
    /**
     * Carries the list left after an interested profile is dismissed, paired with the snack bar
     * the dismiss call returned.
     */
    private val _snackBar = MutableEventLiveData<Pair<List<AllCardItem>, SnackBar>>()
    val snackBar = _snackBar

    private val _cardListLive = MutableStateLiveData<AllCardState>()
    val cardListLive = _cardListLive

    init {
        // created without being kept
        MutableStateLiveData<Any>()
    }

    private val _cardCountLive = MutableStateLiveData<Int>()
    val cardCountLive = _cardCountLive

    private val _toMeCardsLive   = MutableStateLiveData<ArrayList<AllCardItem>>()
    val toMeCardsLive = _toMeCardsLive
    /**
     * Written by buildToMeItems only when the response has cards, and by each to-me page; while
     * false, loadMoreToMe does nothing.
     */
    private var hasMoreToMe = false
    /**
     * updatedTime of the last to-me card behind the latest page request, used by the duplicate
     * check in loadMoreToMe; refreshToMe resets it to "".
     */
    private var lastUpdatedTime = ""
    private val _toMeScrollLive  = MutableEventLiveData<Int>()
    val toMeScrollLive  = _toMeScrollLive

    private val _toYouCountLive   = MutableStateLiveData<Int>()
    val toYouCountLive = _toYouCountLive
    private val _toYouCardsLive   = MutableStateLiveData<ArrayList<AllCardItem>>()
    val toYouCardsLive = _toYouCardsLive
    /**
     * Same role as hasMoreToMe, but for the to-you list and loadMoreToYou.
     */
    private var hasMoreToYou   = false
    private val _toYouScrollLive  = MutableEventLiveData<Int>()
    val toYouScrollLive = _toYouScrollLive

    private val _tickets = MutableStateLiveData<ProfileOpenTicket>()
    val tickets = _tickets

    private val _errorLive = MutableStateLiveData<String>()
    val errorLive = _errorLive

    private val _errorEvent = MutableEventLiveData<Throwable>()
    val errorEvent = _errorEvent

    /**
     * Starts as null.
     */
    private val _loadingLive = MutableStateLiveData<CandyNotEnoughResponse?>(null)
    val loadingLive = _loadingLive

    private val _messageLive = MutableStateLiveData<String>()
    val messageLive = _messageLive
    /**
     * Emits LoadMoreFinished after every page request, whether it succeeded or failed.
     */
    private val _loadMoreEvent = MutableSharedFlow<AllCardEvent>()
    val loadMoreEvent = _loadMoreEvent
    /**
     * Starts Off, and the only write in this class sets it Off again, in applyDefaultHandlers.
     */
    private val _busyFlow = MutableStateFlow<BusyState>(BusyState.Off)

    val busyLive = _busyFlow.asStateFlow()
    /**
     * Kept apart from the shared disposables so a new foreigner-option request can cancel the one
     * still pending.
     */
    private var foreignerDisposable: Disposable? = null

    /**
     * Order of items: when there are interested profiles, a header, the profiles row and a divider
     * come first. Then the impressed header follows, and then either every card (with a More row
     * for male users when the server has more) or a single Empty row.
     */
    private fun buildToMeItems(me: AllCardToMe): ArrayList<AllCardItem> {
        val list = ArrayList<AllCardItem>()
        if (me.interestedToMe.interestedList.isNotEmpty()) {
            list.add(
                AllCardItem.ToolTip(
                    count = me.interestedToMe.interestedList.size,
                    filter = null,
                    isOpenAllCardToMe = false,
                    isEnableOpenAllCardToMe = false,
                    lastUpdateTime = "",
                    toolTip = me.interestedToMe.tooltip,
                    toolTipList = me.interestedToMe.tooltipList,
                    title = if (genderInfo.isMale()) R.string.all_card_interest_title_male else R.string.all_card_interest_title_female,
                    icon = R.drawable.ic_allcards_interest
                )
            )
            list.add(AllCardItem.Interested(me.isNavigate, profileList = me.interestedToMe.interestedList.copyToArrayList()))
            list.add(AllCardItem.Divider())
        }
        val allCardFilter = me.impressedToMe.allCardFilter
        val openAllCardToMe = me.impressedToMe.isOpenAllCardToMe
        // The open-all button is enabled only if at least one card is in mode "closed" or
        // "closed_choice"; an empty list gives false.
        val hasClosedCard = me.impressedToMe.cards.isNotEmpty() && me.impressedToMe.cards.any {
            it.mode == "closed" || it.mode == "closed_choice"
        }
        // The header keeps the updatedTime of the last card, or "" when there are none.
        val updatedTime = if (me.impressedToMe.cards.isNotEmpty()) me.impressedToMe.cards.last().updatedTime else ""
        list.add(
            AllCardItem.ToolTip(
                filter = allCardFilter,
                isOpenAllCardToMe = openAllCardToMe,
                isEnableOpenAllCardToMe = hasClosedCard,
                lastUpdateTime = updatedTime,
                toolTip = me.impressedToMe.tooltip,
                toolTipList = me.impressedToMe.tooltipList,
                title = if (genderInfo.isMale()) R.string.impression_to_me_man_card else R.string.impression_to_me_woman_card,
                description = me.impressedToMe.description,
                icon = R.drawable.ic_allcards_like
            )
        )
        if (me.impressedToMe.cards.isNotEmpty()) {
            for (card in me.impressedToMe.cards) {
                // Set only inside the loop, so an empty card list leaves hasMoreToMe at its
                // previous value.
                hasMoreToMe = me.impressedToMe.more
                // The candy figure from the loaded tickets takes precedence; needCandy from the
                // response is used only while no tickets are loaded.
                list.add(AllCardItem.ToMeCard(tickets.value?.candy ?: me.impressedToMe.needCandy, card))
            }
            if (genderInfo.isMale() && me.impressedToMe.more) {
                list.add(AllCardItem.More("toMe"))
            }
            return list
        }
        list.add(AllCardItem.Empty(R.string.all_card_zero_to_me))
        return list
    }

    /**
     * Male users get a plain tooltip header. Everyone else gets the to-you guide row, shown while
     * the "ToolTipStatus" preference is true (true by default, set false by closeToYouTip),
     * followed by a 16 / "#FFFFFF" divider.
     */
    private fun buildToYouItems(you: AllCardToYou): ArrayList<AllCardItem> {
        val list = ArrayList<AllCardItem>()
        if (genderInfo.isMale()) {
            list.add(
                AllCardItem.ToolTip(
                    toolTip = you.impressedToYou.tooltip,
                    toolTipList = you.impressedToYou.tooltipList,
                    title = R.string.impression_to_you_card,
                    description = you.impressedToYou.description,
                    icon = R.drawable.ic_allcards_mylike
                )
            )
        } else {
            if (prefStore.sharedPreferences.getBoolean("ToolTipStatus", true)) {
                list.add(
                    AllCardItem.ToolTipToYou(
                        you.impressedToYou.tooltip,
                        you.impressedToYou.tooltipList,
                        you.impressedToYou.description
                    )
                )
            }
            list.add(AllCardItem.Divider(16, "#FFFFFF"))
        }
        if (you.impressedToYou.cards.isNotEmpty()) {
            // As in the to-me builder, an empty card list leaves hasMoreToYou unchanged.
            hasMoreToYou = you.impressedToYou.more
            for (card in you.impressedToYou.cards) {
                list.add(AllCardItem.ToYouCard(you.impressedToYou.needCandy, card))
            }
            if (genderInfo.isMale() && you.impressedToYou.more) {
                list.add(AllCardItem.More("toYou"))
            }
            return list
        }
        list.add(AllCardItem.Empty(R.string.all_card_zero_to_you))
        return list
    }

    fun removeInterestedProfile(userIdx: Int): List<AllCardItem> {
        // Male users edit the combined list in cardListLive; other users edit the to-me list. With
        // neither loaded, the result is an empty list.
        val items = (if (genderInfo.isMale()) {
            cardListLive.value?.items
        } else {
            toMeCardsLive.value
        }) ?: return emptyList()
        // The first ToolTip in the list; when buildToMeItems added an interest section, that is
        // the interest header.
        val header = items.filterIsInstance<AllCardItem.ToolTip>().firstOrNull()
        val profiles = items.filterIsInstance<AllCardItem.Interested>().firstOrNull()
        val dividers = items.filterIsInstance<AllCardItem.Divider>()
        val firstDivider = if (dividers.isNotEmpty()) dividers.firstOrNull() else null
        val secondDivider = if (dividers.isNotEmpty() && dividers.size >= 2) dividers[1] else null
        // With this user as the one profile left, the header, the profiles row and the first two
        // Divider items found anywhere in the list are removed before that profile is taken out.
        if (profiles != null && profiles.profileList.size == 1 && profiles.profileList[0].userIdx == userIdx) {
            // the last profile leaves, so the whole section goes
            if (header != null) {
                items.remove(header)
            }
            items.remove(profiles)
            if (firstDivider != null) {
                items.remove(firstDivider)
            }
            if (secondDivider != null) {
                items.remove(secondDivider)
            }
        }
        if (header != null && profiles != null && profiles.profileList.any { it.userIdx == userIdx }) {
            // The header count drops by one for a listed profile, even when the header was just
            // removed from the list.
            header.count--
        }
        // Removes every entry with this userIdx through the iterator, because removing inside a
        // for-each loop would throw ConcurrentModificationException.
        profiles?.profileList?.let { list ->
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().userIdx == userIdx) {
                    iterator.remove()
                }
            }
        }
        // The removals change the list held by the live data in place without assigning a new
        // value; dismissCard sends this same list out with the snack bar.
        return items
    }

    /**
     * Replaces the combined state with the server's all-card response; a failure is only logged.
     */
    fun loadAllCards() {
        repository.getAllCards()
            .applyIoMainSingle()
            .subscribe({
                _cardListLive.value = it
            }, {
                Logger.printLog(it)
            }).addTo(disposables)
    }

    /**
     * The detail response is not used. On success, only the to-me card whose idx matches is
     * switched to full mode by expand, and every other item stays as it was.
     */
    fun loadCardDetail(idx: Int) {
        cardService.getCardDetail(idx)
            .applyIoMainSingle()
            .subscribe({
                _toMeCardsLive.value = _toMeCardsLive.value?.map { item -> item.expand(idx, false) }?.copyToArrayList()
            }, {
                _errorEvent.event(it)
            })
            .addTo(disposables)
    }

    /**
     * Drops the card with this idx from the combined list, the to-me list and the to-you list,
     * assigning each a filtered result. It then asks both lists for a further page, which goes out
     * only if the matching hasMore flag is true.
     */
    fun removeCardByIdx(idx: Int) {
        var removeFromToMe = false
        var removeFromToYou = false
        _cardListLive.update {
            it.copy(
                items = it.items.filter { item ->
                    when (item) {
                        is AllCardItem.ToMeCard -> {
                            if (item.card.idx == idx) removeFromToMe = true
                            item.card.idx != idx
                        }

                        is AllCardItem.ToYouCard -> {
                            if (item.card.idx == idx) removeFromToYou = true
                            item.card.idx != idx
                        }

                        else -> {
                            true
                        }
                    }
                }.copyToArrayList())
        }
        _toMeCardsLive.value = _toMeCardsLive.value?.filter {
            when (it) {
                is AllCardItem.ToMeCard -> {
                    if (it.card.idx == idx) removeFromToMe = true
                    it.card.idx != idx
                }

                else -> true
            }
        }?.copyToArrayList()
        _toYouCardsLive.value = _toYouCardsLive.value?.filter {
            when (it) {
                is AllCardItem.ToYouCard -> {
                    if (it.card.idx == idx) removeFromToYou = true
                    it.card.idx != idx
                }

                else -> true
            }
        }?.copyToArrayList()
        loadMoreToMe()
        loadMoreToYou()
    }

    /**
     * Success is ignored and a failure is only logged, so the lists are not updated by this call.
     */
    fun sendCardAction(idx: Int, cardIdx: Int, cardAction: Int) {
        cardService.sendCardAction(idx, cardIdx, cardAction)
            .applyIoMainSingle()
            .subscribe({
            }, {
                Logger.printLog(it)
            }).addTo(disposables)
    }

    fun loadCardsWithForeigners(includeForeigner: Boolean) {
        // Cancels a foreigner-option request still pending, so a quick toggle cannot let an older
        // response overwrite the newer list.
        foreignerDisposable?.dispose()
        // The body is the JSON text {"include_foreigner": true} or {"include_foreigner": false}.
        val body = JsonObject().apply {
            addProperty("include_foreigner", includeForeigner)
        }.toString()
        // The to-me list is fetched again only after the option update succeeds, and it is rebuilt
        // from scratch.
        foreignerDisposable = repository.updateForeignerOption(body)
            .flatMap { repository.getAllCardToMe() }
            .applyIoMainSingle()
            .subscribe({
                _toMeCardsLive.value = buildToMeItems(it)
            }, {
                Logger.printLog(it)
            }).addTo(disposables)
    }

    fun loadInitialData() {
        // zip waits for both responses. If either request fails, neither list is set; the error is
        // then raised as an error event and logged.
        Single.zip(
            repository.getAllCardToMe(),
            repository.getAllCardToYou(),
            BiFunction<AllCardToMe, AllCardToYou, Pair<ArrayList<AllCardItem>, ArrayList<AllCardItem>>> { toMeResponse, toYouResponse ->
                buildToMeItems(toMeResponse) to buildToYouItems(toYouResponse)
            })
            .applyIoMainSingle()
            .applyDefaultHandlers()
            .subscribe({ pairResponse ->
                _toMeCardsLive.value = pairResponse.first
                _toYouCardsLive.value = pairResponse.second
            }, {
                Logger.printLog(it)
            }).addTo(disposables)
    }

    fun loadMoreToMe() {
        if (!hasMoreToMe) return
        // Pages come from the to-me list, or from the combined list when the to-me list is not
        // loaded; with neither loaded, nothing happens.
        val existing = _toMeCardsLive.value ?: _cardListLive.value?.items ?: return
        val filtered = existing.filterIsInstance<AllCardItem.ToMeCard>()
        if (filtered.isNotEmpty()) {
            // When the check is enabled, a second call made before the page arrives, or after an
            // empty page, sees the same last card as the previous request and returns without a
            // new request.
            if (genderInfo.isDuplicateCheckEnabled() && lastUpdatedTime == filtered.last().card.updatedTime) {
                return
            }
            lastUpdatedTime = filtered.last().card.updatedTime
            // The offset is the number of cards already shown.
            val offset = filtered.size
            // fill up the current page of 12
            var limit = 12
            if (filtered.size % limit != 0) {
                // Example: with 15 cards, 15 % 12 = 3, so the limit is 9 and the next page ends at
                // 24; with 24 cards the remainder is 0 and the limit stays 12.
                limit = 12 - filtered.size % limit
            }
            repository.getAllCardMoreToMe(lastUpdatedTime, offset, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    // The page goes in after the last to-me card, ahead of the More row, which
                    // leaves once the server has no more.
                    response.data?.let { page ->
                        hasMoreToMe = page.isMore
                        // The list is read again here, because it may have changed while the
                        // request was pending.
                        val items = (_toMeCardsLive.value ?: _cardListLive.value?.items ?: return@let).copyToArrayList()
                        val last = items.filterIsInstance<AllCardItem.ToMeCard>().lastOrNull() ?: return@let
                        // New cards reuse the candy value of the last card already shown.
                        items.addAll(items.indexOf(last) + 1, page.cardList.map { AllCardItem.ToMeCard(last.candy, it) })
                        if (!page.isMore) items.remove(AllCardItem.More("toMe"))
                        // The result goes back to the same source it was read from: the to-me list
                        // if loaded, otherwise the combined state.
                        if (_toMeCardsLive.value != null) _toMeCardsLive.value = items else _cardListLive.update { it.copy(items = items) }
                    }
                    // Emitted even when the response has no data, so the screen's loading
                    // indicator can always stop.
                    viewModelScope.launch { _loadMoreEvent.emit(AllCardEvent.LoadMoreFinished) }
                }, {
                    viewModelScope.launch { _loadMoreEvent.emit(AllCardEvent.LoadMoreFinished) }
                })
                .addTo(disposables)
        }
    }

    /**
     * Works like loadMoreToMe, with the same page-of-12 limit, except that there is no duplicate
     * check and the timestamp stays local to each call.
     */
    fun loadMoreToYou() {
        if (!hasMoreToYou) return
        val existing = _toYouCardsLive.value ?: _cardListLive.value?.items ?: return
        val filtered = existing.filterIsInstance<AllCardItem.ToYouCard>()
        if (filtered.isNotEmpty()) {
            val lastUpdatedTime = filtered.last().card.updatedTime
            val offset = filtered.size
            // fill up the current page of 12
            var limit = 12
            if (filtered.size % limit != 0) {
                limit = 12 - filtered.size % limit
            }
            repository.getAllCardMoreToYou(lastUpdatedTime, offset, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    response.data?.let { page ->
                        hasMoreToYou = page.isMore
                        val items = (_toYouCardsLive.value ?: _cardListLive.value?.items ?: return@let).copyToArrayList()
                        val last = items.filterIsInstance<AllCardItem.ToYouCard>().lastOrNull() ?: return@let
                        items.addAll(items.indexOf(last) + 1, page.cardList.map { AllCardItem.ToYouCard(last.candy, it) })
                        if (!page.isMore) items.remove(AllCardItem.More("toYou"))
                        if (_toYouCardsLive.value != null) _toYouCardsLive.value = items else _cardListLive.update { it.copy(items = items) }
                    }
                    viewModelScope.launch { _loadMoreEvent.emit(AllCardEvent.LoadMoreFinished) }
                }, {
                    viewModelScope.launch { _loadMoreEvent.emit(AllCardEvent.LoadMoreFinished) }
                })
                .addTo(disposables)
        }
    }

    fun refreshToMe() {
        // Clearing the stored timestamp lets the next loadMoreToMe pass the duplicate check even
        // when the rebuilt list ends with the same card.
        lastUpdatedTime = ""
        repository.getAllCardToMe()
            .applyIoMainSingle()
            .applyDefaultHandlers()
            .subscribe({
                _toMeCardsLive.value = buildToMeItems(it)
            }, {
                Logger.printLog(it)
            })
            .addTo(disposables)
    }

    fun refreshToYou() {
        repository.getAllCardToYou()
            .applyIoMainSingle()
            .applyDefaultHandlers()
            .subscribe({
                _toYouCardsLive.value = buildToYouItems(it)
            }, {
                Logger.printLog(it)
            })
            .addTo(disposables)
    }

    /**
     * Adds only side effects: on success the busy state is set Off, and on error an error event is
     * emitted. The error still reaches the subscriber's own error handler.
     */
    private fun <T> Single<T>.applyDefaultHandlers(): Single<T> {
        return doOnSuccess {
            _busyFlow.value = BusyState.Off
        }
            .doOnError {
                _errorEvent.event(it)
            }
    }

    fun updateCardStatus(tag: String, status: Int, unread: Boolean, my: Boolean) {
        // An unread card only triggers the scroll event, with no server call; my selects the to-me
        // or the to-you event.
        if (unread) {
            if (my) {
                _toMeScrollLive.event(status)
                return
            }
            _toYouScrollLive.event(status)
            return
        }
        // Otherwise the status is sent first, and the scroll event fires only after the server
        // accepts it.
        repository.updateCardStatus(status, tag)
            .applyIoMainSingle()
            .subscribe({
                if (my) {
                    _toMeScrollLive.event(status)
                } else {
                    _toYouScrollLive.event(status)
                }
            }, {
                _errorEvent.event(it)
            })
            .addTo(disposables)
    }

    fun updateCardNote(token: String) {
        // Before the request, the open-all button is turned off in every ToolTip of the to-me
        // list, so it cannot be pressed twice.
        _toMeCardsLive.value?.let {
            val trim = it.map { item ->
                if (item is AllCardItem.ToolTip) {
                    item.copy(isEnableOpenAllCardToMe = false)
                } else {
                    item
                }
            }
            _toMeCardsLive.event(trim.copyToArrayList())
        }
        repository.updateCardNote(token)
            .applyIoMainSingle()
            .subscribe({
                // The list is then rebuilt from the server, which computes the enable flag again
                // from the new card modes.
                refreshToMe()
            }, {
                _errorEvent.event(it)
            })
            .addTo(disposables)
    }

    fun dismissCard(idx: Int) {
        cardService.dismissCard(idx)
            .applyIoMainSingle()
            .subscribe({
                // On success, the profile is removed from the interested row, and the resulting
                // list is sent paired with the server's snack bar.
                _snackBar.event(removeInterestedProfile(idx) to it)
            }, {
                _errorEvent.event(it)
            })
            .addTo(disposables)
    }

    /** The interested profile the letters row shows now; it reports each one it binds. -1 before any. */
    var shownInterestIdx = -1
        private set

    private val _interestOpenLive = MutableEventLiveData<Int>()
    /** An interested profile to open, by its user idx. */
    val interestOpenLive = _interestOpenLive

    fun viewInterest(userIdx: Int) {
        _interestOpenLive.event(userIdx)
    }

    /** The letters row shows [userIdx] at [position] of its [size] profiles. */
    fun addInterest(userIdx: Int, position: Int, size: Int) {
        // Only userIdx is kept; position and size are not stored.
        shownInterestIdx = userIdx
    }

    /** The shown interested profile is turned down: it leaves the list (dismissCard). */
    fun addInterestDenied(userIdx: Int) {
        // -1 is the value before any profile was shown, so a denial with nothing shown makes no
        // request.
        if (userIdx != -1) dismissCard(userIdx)
    }

    /** The "more" row of a list ("toMe" or "toYou") asks for its next page. */
    fun loadMore(type: String) {
        // Any type other than "toMe" loads a to-you page.
        if (type == "toMe") loadMoreToMe() else loadMoreToYou()
    }

    /** The to-you guide is closed for good: the preference it is shown by is stored false and the guide row leaves the list. */
    fun closeToYouTip() {
        prefStore.sharedPreferences.edit().putBoolean("ToolTipStatus", false).apply()
        val list = _toYouCardsLive.value ?: return
        // Removes the last guide row in place before a new list is published.
        list.filterIsInstance<AllCardItem.ToolTipToYou>().lastOrNull()?.let { list.remove(it) }
        // A new list, so the adapter sees the change
        _toYouCardsLive.value = ArrayList(list)
    }

    companion object {
        @JvmStatic
        fun AllCardItem.expand(highlightedIdx: Int, force: Boolean): AllCardItem {
            return when (this) {
                is AllCardItem.ToMeCard -> {
                    // The rebuilt item also sets its candy to 0.
                    if (card.idx == highlightedIdx || force) {
                        // full mode, with the tenth property cleared
                        AllCardItem.ToMeCard(
                            0,
                            card.copy(
                                card.component1(), card.component2(), card.component3(), card.component4(),
                                card.component5(), card.component6(), AllCardMode.MODE_FULL.mode,
                                card.component8(), card.component9(), false, card.component11()
                            )
                        )
                    } else {
                        this
                    }
                }

                is AllCardItem.ToYouCard -> {
                    // Same rule as for to-me cards: a match or force switches the card to full
                    // mode with candy 0.
                    if (card.idx == highlightedIdx || force) {
                        // full mode, with the tenth property cleared
                        AllCardItem.ToYouCard(
                            0,
                            card.copy(
                                card.component1(), card.component2(), card.component3(), card.component4(),
                                card.component5(), card.component6(), AllCardMode.MODE_FULL.mode,
                                card.component8(), card.component9(), false, card.component11()
                            )
                        )
                    } else {
                        this
                    }
                }

                else -> {
                    this
                }
            }
        }
    }

}
