package com.norlanor.presenter.allcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import badge.AnalyticsTracker
import badge.BadgeKey
import badge.ExternalBadgeType
import card.CardMode
import collection.toArrayList
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.DorvaLia.api.models.SnackBar
import com.DorvaLia.api.models.profile.Profile
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import com.norlanor.Global
import unnamed.BaseViewModel
import com.norlanor.data.card.entity.allcard.AllCardItem
import com.norlanor.data.card.entity.allcard.AllCardMore
import com.norlanor.data.card.entity.allcard.AllCardToMe
import com.norlanor.data.card.entity.allcard.AllCardToYou
import com.norlanor.data.card.entity.allcard.InterestDetail
import extensions.emit
import failure.CandyNotEnoughResponse
import failure.RecordCardsSinceLoginException
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import json.CachedJsonString
import unnamed.SingleLiveEvent
import unnamed.AllCardRepository
import repository.AllCardRepositoryImpl
import retrofit2.HttpException
import rx.rxSingle
import service.AllCardService
import service.AllCardServiceImpl
import unnamed.updateValue

/**
 * The stored gender value is compared against this; any other value, including one that was never
 * stored, takes the non-man branches throughout the class.
 */
private const val GENDER_MAN = 0

class TabAllCardViewModel(
    repository: AllCardRepositoryImpl,
    allCardService: AllCardServiceImpl
) : BaseViewModel() {
    /**
     * The concrete implementations passed to the constructor are kept only through their
     * interfaces, so the rest of the class sees just the interface members.
     */
    private val repository: AllCardRepository = repository
    private val allCardService: AllCardService = allCardService

    /**
     * Copied from the server's more flag when a section is built and after each page arrives.
     * While a flag is false, the matching load-more call returns without a request.
     */
    private var moreToYou = false
    private var moreToMe = false
    /**
     * Cleared and refilled with the interested-to-me profiles whenever loadAllCards or
     * refreshToMeCards receives to-me data.
     */
    private val interestedProfiles = ArrayList<Profile>()

    /**
     * Set only by updateInterestDetail, with the same list instance it edited in place.
     */
    private val mutableAllCards = SingleLiveEvent<List<AllCardItem>>()
    val allCards: SingleLiveEvent<List<AllCardItem>> = mutableAllCards

    /**
     * Carries the list left after removeInterestedProfile, paired with the optional snack bar from
     * the like or pass response.
     */
    private val mutableSnackBar = SingleLiveEvent<Pair<List<AllCardItem>, SnackBar?>>()
    val snackBar: SingleLiveEvent<Pair<List<AllCardItem>, SnackBar?>> = mutableSnackBar

    /**
     * Holds the combined to-me plus to-you list from loadAllCards. When the gender value equals
     * GENDER_MAN, paging and profile removal also read and rewrite this list.
     */
    private val mutableToMeList = MutableLiveData<ArrayList<AllCardItem>>()
    val toMeList: LiveData<ArrayList<AllCardItem>> = mutableToMeList

    private val mutableErrorEvent = SingleLiveEvent<Pair<Int, String>>()
    val errorEvent: SingleLiveEvent<Pair<Int, String>> = mutableErrorEvent

    private val mutableTabBadge = MutableLiveData<Int>()
    val tabBadge: LiveData<Int> = mutableTabBadge

    /**
     * Holds only the to-me section from refreshToMeCards. When the gender value is anything else,
     * paging and profile removal read and rewrite this list instead of toMeList.
     */
    private val mutableCardList = MutableLiveData<ArrayList<AllCardItem>>()
    val cardList: LiveData<ArrayList<AllCardItem>> = mutableCardList

    /**
     * Cursor for to-me paging: the updatedTime of the last to-me card that was requested.
     * loadMoreToMeCards compares it for the non-man case, and refreshToMeCards resets it to an
     * empty string.
     */
    var lastCardUpdateTime = ""

    /**
     * requestImpression emits the passed userIdx here and then -1.
     */
    private val mutableScrollPosition = MutableLiveData<Int>()
    val scrollPosition: LiveData<Int> = mutableScrollPosition

    private val mutableResponseStatus = SingleLiveEvent<Pair<Int, String>>()
    val responseStatus: SingleLiveEvent<Pair<Int, String>> = mutableResponseStatus

    private val mutableToYouBadge  = MutableLiveData<Int>()
    val toYouBadge: LiveData<Int> = mutableToYouBadge

    /**
     * Holds the to-you section from refreshToYouCards. For non-man users it is also the target of
     * loadMoreToYouCards.
     */
    private val mutableToYouCards  = MutableLiveData<ArrayList<AllCardItem>>()
    val toYouCards: LiveData<ArrayList<AllCardItem>> = mutableToYouCards

    private val mutableInterestStatus = MutableLiveData<Int>()
    val interestStatus = mutableInterestStatus

    private val mutableErrorMessage = MutableLiveData<String>()
    val errorMessage = mutableErrorMessage

    /**
     * Receives the code and message of non-2xx responses and failures from loadCardsSince.
     */
    private val mutableErrorStatus  = MutableLiveData<Pair<Int, String>?>()
    val errorStatus: MutableLiveData<Pair<Int, String>?> = mutableErrorStatus

    /**
     * Starts as null and is given the exception's response when loadCardsSince fails with
     * RecordCardsSinceLoginException.
     */
    private val mutableLoginRequired = MutableLiveData<CandyNotEnoughResponse?>(null)
    val loginRequired = mutableLoginRequired

    /**
     * Receives the error body of a failed like or pass, passed through CachedJsonString.
     */
    private val mutableServerError = MutableLiveData<String>()
    val serverError = mutableServerError

    /**
     * Builds the to-me rows. With 2 interested profiles and 3 cards with more set for a man, the
     * result is 9 rows: interest ToolTip(count 2), Divider(8), Interested, Divider(1), impression
     * ToolTip, Divider(8), three ToMeCards and More("toMe"). The model argument receives the
     * moreToMe flag.
     */
    private fun buildToMeItems(model: TabAllCardViewModel, data: AllCardToMe) = ArrayList<AllCardItem>().apply {
        val userInfoGender = Global.instance.prefs.store.getInt(1, "USER_INFO_GENDER")
        (if (data.interestedToMe.interestedList.isNotEmpty()) {
            val interestedCount = data.interestedToMe.interestedList.size
            AllCardItem.ToolTip(
                interestedCount,
                null,
                false,
                false,
                "",
                tooltip = data.interestedToMe.tooltip,
                tooltipList = data.interestedToMe.tooltipList,
                sectionTitle = R.string.all_card_interest_title,
                icon = R.drawable.ic_allcards_interest
            )
        } else null)?.let { add(it) }
        if (data.interestedToMe.interestedList.isNotEmpty()) {
            add(AllCardItem.Divider(8, "ffffff"))
            val isNavigate = data.isNavigate
            data.interestedToMe.interestedList.toArrayList().let {
                add(AllCardItem.Interested(isNavigate, profileList = it))
            }
            add(AllCardItem.Divider(1))
        }
        val allCardFilter = data.impressedToMe.allCardFilter
        val activateAllCardToMe = data.impressedToMe.isOpenAllCardToMe
        // The open-all option is enabled when at least one card is still in mode closed or
        // closed_choice.
        val enableOpenAllCardToMe = data.impressedToMe.cards.any { it.mode == "closed" || it.mode == "closed_choice" }
        // The last card's updatedTime becomes the header's lastUpdateTime, or an empty string when
        // there are no cards.
        val lastUpdatedTime = if (data.impressedToMe.cards.isNotEmpty()) data.impressedToMe.cards.last().updatedTime else ""
        val sectionTitle = if (userInfoGender == GENDER_MAN) R.string.impression_to_me_man_card else R.string.impression_to_me_woman_card
        add(
            AllCardItem.ToolTip(
                0,
                allCardFilter,
                activateAllCardToMe,
                enableOpenAllCardToMe,
                lastUpdatedTime,
                tooltip = data.impressedToMe.tooltip,
                tooltipList = data.impressedToMe.tooltipList,
                sectionTitle = sectionTitle,
                subtitle = data.impressedToMe.description,
                icon = R.drawable.ic_allcards_like
            )
        )

        if (data.impressedToMe.cards.isNotEmpty()) {
            add(AllCardItem.Divider(8, "ffffff"))
            // Every card is wrapped with the section's needCandy value. moreToMe is copied from
            // the response's more flag and not from the individual card.
            data.impressedToMe.cards.forEach {
                model.moreToMe = data.impressedToMe.more
                add(AllCardItem.ToMeCard(data.impressedToMe.needCandy, it))
            }
            // The More row is added only for man users, and only when the server reports further
            // pages. Other users page without a More row.
            if (userInfoGender == GENDER_MAN) {
                if (data.impressedToMe.more) {
                    add(AllCardItem.More("toMe"))
                }
            }
        } else {
            add(AllCardItem.Empty(R.string.all_card_zero_to_me))
        }
    }

    /**
     * Builds the to-you rows: a header, one Divider(8), then either the cards with an optional
     * More row or a single Empty row. The model argument receives the moreToYou flag.
     */
    private fun buildToYouItems(model: TabAllCardViewModel, detail: AllCardToYou) = ArrayList<AllCardItem>().apply {
        val userInfoGender = Global.instance.prefs.store.getInt(1, "USER_INFO_GENDER")
        if (userInfoGender == GENDER_MAN) {
            add(
                AllCardItem.ToolTip(
                    0,
                    tooltip = detail.impressedToYou.tooltip,
                    tooltipList = detail.impressedToYou.tooltipList,
                    sectionTitle = R.string.impression_to_you_card,
                    subtitle = detail.impressedToYou.description,
                    icon = R.drawable.ic_allcards_mylike
                )
            )
        } else {
            // For non-man users the ToolTipToYou header depends on the secure preference
            // ToolTipStatus, which counts as true when unset, so the list may begin directly with
            // the divider.
            if (Global.instance.prefsSecure.store.preferences.getBoolean("ToolTipStatus", true))
                add(
                    AllCardItem.ToolTipToYou(
                        detail.impressedToYou.tooltip,
                        detail.impressedToYou.tooltipList,
                        detail.impressedToYou.description
                    )
                )
        }

        add(AllCardItem.Divider(8, "ffffff"))
        if (detail.impressedToYou.cards.isNotEmpty()) {
            // Set only when there are cards. With an empty section, the flag keeps its earlier
            // value.
            model.moreToYou = detail.impressedToYou.more
            detail.impressedToYou.cards.forEach {
                add(AllCardItem.ToYouCard(detail.impressedToYou.needCandy, it))
            }
            if (userInfoGender == GENDER_MAN) {
                if (detail.impressedToYou.more) {
                    add(AllCardItem.More("toYou"))
                }
            }
        } else {
            add(AllCardItem.Empty(R.string.all_card_zero_to_you))
        }
    }

    /**
     * Removes userIdx from the Interested strip of the gender-selected list by editing that list
     * in place, and returns the same instance, or an empty list when nothing is cached. In the
     * to-me layout, the first ToolTip and the first two Dividers are the interest header and the
     * dividers around the strip.
     */
    private fun removeInterestedProfile(model: TabAllCardViewModel, userIdx: Int): List<AllCardItem> {
        val userInfoGender = Global.instance.prefs.store.getInt(1, "USER_INFO_GENDER")
        val items = if (userInfoGender == GENDER_MAN) {
            model.mutableToMeList.value
        } else {
            model.mutableCardList.value
        } ?: return emptyList()
        val toolTip = items.filterIsInstance<AllCardItem.ToolTip>().firstOrNull()
        val interested = items.filterIsInstance<AllCardItem.Interested>().firstOrNull()
        val dividerTop = items.filterIsInstance<AllCardItem.Divider>().firstOrNull()
        val dividerBottom = items.filterIsInstance<AllCardItem.Divider>().let {
            if (it.count() >= 2) {
                it[1]
            } else {
                null
            }
        }

        // When the user is the only interested profile, the whole block goes: header, strip and
        // both dividers.
        if (interested != null && interested.profileList?.size == 1 && interested.profileList?.firstOrNull()?.userIdx == userIdx) {
            toolTip?.let { items.remove(it) }
            items.remove(interested)
            dividerTop?.let { items.remove(it) }
            dividerBottom?.let { items.remove(it) }
        } else {
            interested?.profileList?.let { interestedList ->
                val findProfile = interestedList.firstOrNull { profile -> profile.userIdx == userIdx } ?: return items
                toolTip?.let { it.count -= 1 }
                val indexOf = interested.profileList.indexOf(findProfile)
                // Keeps the strip's position on a valid profile. Removing index 2 of 3 profiles
                // gives position 1, and removing index 0 gives position 0.
                interested.position = if (indexOf == interested.profileList.size - 1) indexOf - 1 else indexOf
                interested.profileList.remove(findProfile)
            }
        }
        return items
    }

    /**
     * Sends {"include_foreigner": true or false} as a JSON string. The response's code and message
     * are emitted to errorEvent whatever the code is, and failures are only recorded.
     */
    fun loadIncludeForeigner(includeForeigner: Boolean) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("include_foreigner", includeForeigner)
        val includeForeignerRequest = jsonObject.toString()

        this.repository.updateIncludeForeigner(includeForeignerRequest)
            .rxSingle()
            .subscribe({ modelV2 ->
                mutableErrorEvent.emit(modelV2.code to modelV2.message)
            }, { throwable ->
                FirebaseCrashlytics.getInstance().recordException(throwable)
            })
            .addTo(disposables)
    }

    fun loadAllCards() {
        val toMeSingle = this.repository.getAllCardToMe()
        val toYouSingle = this.repository.getAllCardToYou()
        // zip runs the combiner only after both requests succeed. If either request fails, or the
        // combiner throws, only the error handler runs and no list is published.
        Single.zip(toMeSingle, toYouSingle) { toMe, toYou ->
            this.interestedProfiles.clear()
            interestedProfiles.addAll(toMe.data?.interestedToMe?.interestedList ?: ArrayList())
            // A response without data adds no rows, so the combined list is the to-me rows
            // followed by the to-you rows, each possibly empty.
            val toMeItems = toMe.data?.let { buildToMeItems(this, it) } ?: emptyList()
            val toYouItems = toYou.data?.let { buildToYouItems(this, it) } ?: emptyList()
            val items = ArrayList<AllCardItem>().apply {
                with(this) {
                    addAll(toMeItems)
                    addAll(toYouItems)
                }
            }
            // A tab badge is only allowed to be 0 or 1
            val toMeBadge = toMe.data?.let {
                when (it.tabBadge) {
                    0 -> false
                    1 -> true
                    else -> throw IllegalStateException("Illegal format integer")
                }
            } ?: false
            // The badge shows when either section reports 1. A missing section counts as 0.
            val showBadge = toMeBadge || (toYou.data?.let {
                when (it.tabBadge) {
                    0 -> false
                    1 -> true
                    else -> throw IllegalStateException("Illegal format integer")
                }
            } ?: false)
            showBadge to items
        }.rxSingle()
            .subscribe({
                // The same boolean sets both the external badge count (1 or 0) and the tab badge
                // visibility.
                AnalyticsTracker.setBadgeCount(ExternalBadgeType.ALL_CARD, if (it.first) 1 else 0)
                AnalyticsTracker.setBadgeVisible(BadgeKey.TAB_ALL_CARD, it.first)
                // An empty combined list leaves toMeList at its previous value.
                if (it.second.isNotEmpty()) {
                    mutableToMeList.value = it.second.toArrayList()
                }
            }, { throwable ->
                FirebaseCrashlytics.getInstance().recordException(throwable)
            })
            .addTo(disposables)
    }

    /**
     * Requests the next page of to-me cards after the last loaded ToMeCard and merges it into the
     * list it came from.
     */
    fun loadMoreToMeCards() {

        if (!moreToMe)
            return

        // Prefers cardList (filled by refreshToMeCards) over toMeList (filled by loadAllCards).
        val pagedList = (mutableCardList.value ?: mutableToMeList.value) ?: return
        val cards = pagedList.filterIsInstance<AllCardItem.ToMeCard>().toMutableList()
        if (cards.isEmpty())
            return
        val userInfoGender = Global.instance.prefs.store.getInt(1, "USER_INFO_GENDER")
        // For non-man users, a second call with the same last card returns at once, so a page is
        // requested only once per cursor. refreshToMeCards clears the cursor.
        if (userInfoGender != GENDER_MAN && lastCardUpdateTime == cards.last().card.updatedTime) {
            return
        }
        lastCardUpdateTime = cards.last().card.updatedTime
        // The last card's updatedTime and the number of ToMeCards already loaded are passed as the
        // paging arguments.
        this.repository.getMoreToMe(lastCardUpdateTime, cards.size)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { modelV2: BaseModelV2<AllCardMore> ->
                    if (modelV2.code !in 200..299) {
                        mutableErrorMessage.emit("error")
                    } else if (modelV2.data != null) {
                        val allCardMore = modelV2.data!!
                        // The list is fetched again at delivery time, because other calls may have
                        // replaced it since the request was sent.
                        var pagedCards = mutableCardList.value ?: mutableToMeList.value
                        if (pagedCards == null) {
                            pagedCards = ArrayList()
                        } else {
                            val comparedCards = pagedCards.filterIsInstance<AllCardItem.ToMeCard>().toMutableList()
                            moreToMe = allCardMore.isMore
                            if (Global.instance.prefs.store.getInt(1, "USER_INFO_GENDER") == GENDER_MAN) {
                                // The new cards go right after the last existing ToMeCard. With
                                // that card at index 10 and 3 new cards, they land at 11 to 13,
                                // the old More("toMe") is removed, and a new one goes to 3 + 10 +
                                // 1 = 14 if more pages remain.
                                val index = pagedCards.indexOf(comparedCards.last())
                                for ((i, more) in allCardMore.cardList.withIndex()) {
                                    pagedCards.add(i + index + 1, AllCardItem.ToMeCard(comparedCards.last().candy, more))
                                }
                                val find = pagedCards.filterIsInstance<AllCardItem.More>().find { additional -> additional.type == "toMe" }
                                find?.let { pagedCards.remove(it) }
                                if (allCardMore.isMore) {
                                    pagedCards.add(allCardMore.cardList.count() + index + 1, AllCardItem.More("toMe"))
                                }
                            } else {
                                // Non-man lists have no More row, so new cards are appended at the
                                // end.
                                allCardMore.cardList.forEach { card ->
                                    pagedCards.add(AllCardItem.ToMeCard(comparedCards.last().candy, card))
                                }
                            }
                            val updateCards = pagedCards.filterIsInstance<AllCardItem.ToMeCard>().map { it.card }.toMutableList()
                            // The header updated here is the last ToolTip before the previously
                            // last ToMeCard, which is the impression-to-me header. Its open-all
                            // flag and lastUpdateTime are recomputed over all ToMeCards now in the
                            // list.
                            val lastCards = pagedCards.take(pagedCards.indexOf(comparedCards.last())).filterIsInstance<AllCardItem.ToolTip>().let { it.last() }
                            lastCards.enableOpenAllCardToMe = updateCards.isNotEmpty() && (updateCards.any { it.mode == CardMode.MODE_CLOSED.mode || it.mode == CardMode.MODE_CLOSED_CHOICE.mode })
                            lastCards.lastUpdateTime = updateCards.last().updatedTime
                        }
                        // The gender value is read again here to choose where the list is
                        // published. For man users the list goes to toMeList even if it was taken
                        // from cardList.
                        if (Global.instance.prefs.store.getInt(1, "USER_INFO_GENDER") == GENDER_MAN) {
                            mutableToMeList.value = pagedCards
                        } else {
                            mutableCardList.emit(pagedCards)
                        }
                    }
                },
                { throwable ->
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                }
            ).addTo(disposables)
    }

    /**
     * Works like loadMoreToMeCards for ToYouCard rows and the "toYou" More row, but it has no
     * cursor check and no header update.
     */
    fun loadMoreToYouCards() {
        if (!moreToYou)
            return

        // Prefers toYouCards, and falls back to the combined toMeList from loadAllCards.
        val pagedList = (mutableToYouCards.value ?: mutableToMeList.value) ?: return
        val cards = pagedList.filterIsInstance<AllCardItem.ToYouCard>().toMutableList()
        if (cards.isEmpty())
            return
        this.repository.getMoreToYou(cards.last().card.updatedTime, cards.size)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { modelV2: BaseModelV2<AllCardMore> ->
                    if (modelV2.code !in 200..299) {
                        mutableErrorMessage.emit("error")
                    } else if (modelV2.data != null) {
                        val allCardMore = modelV2.data!!
                        var pagedCards = mutableToYouCards.value ?: mutableToMeList.value
                        if (pagedCards == null) {
                            pagedCards = ArrayList()
                        } else {
                            val comparedCards = pagedCards.filterIsInstance<AllCardItem.ToYouCard>().toMutableList()
                            // moreToYou changes only when a cached list existed. With no list, an
                            // empty list is published and the flag stays as it was.
                            moreToYou = allCardMore.isMore
                            if (Global.instance.prefs.store.getInt(1, "USER_INFO_GENDER") == GENDER_MAN) {
                                val index = pagedCards.indexOf(comparedCards.last())
                                for ((i, more) in allCardMore.cardList.withIndex()) {
                                    pagedCards.add(i + index + 1, AllCardItem.ToYouCard(comparedCards.last().candy, more))
                                }
                                val find = pagedCards.filterIsInstance<AllCardItem.More>().find { additional -> additional.type == "toYou" }
                                find?.let { pagedCards.remove(it) }
                                if (allCardMore.isMore) {
                                    pagedCards.add(allCardMore.cardList.count() + index + 1, AllCardItem.More("toYou"))
                                }
                            } else {
                                allCardMore.cardList.forEach { card ->
                                    pagedCards.add(AllCardItem.ToYouCard(comparedCards.last().candy, card))
                                }
                            }
                        }
                        if (Global.instance.prefs.store.getInt(1, "USER_INFO_GENDER") == GENDER_MAN) {
                            mutableToMeList.value = pagedCards
                        } else {
                            mutableToYouCards.emit(pagedCards)
                        }
                    }
                },
                { throwable ->
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                }
            ).addTo(disposables)
    }


    /**
     * Rebuilds only the to-me section into cardList. It resets the paging cursor first, so the
     * next load-more call is not blocked by the old cursor.
     */
    fun refreshToMeCards() {
        lastCardUpdateTime = ""
        this.repository.getAllCardToMe()
            .rxSingle()
            .subscribe({ modelV2 ->
                when (modelV2.code) {
                    // 401 and 403 emit only the message, and no lists are touched.
                    401, 403 -> {
                        mutableErrorMessage.emit(modelV2.message)
                    }
                    else -> {
                        if (modelV2.data == null)
                            return@subscribe
                        // Both badge values come from the to-me response. refreshToYouCards later
                        // overwrites toYouBadge with the to-you tabBadge.
                        mutableTabBadge.emit(modelV2.data?.tabBadge)
                        mutableToYouBadge.emit(modelV2.data?.toYouBadge)
                        mutableCardList.emit(modelV2.data?.let { buildToMeItems(this, it) })
                        interestedProfiles.clear()
                        interestedProfiles.addAll(modelV2.data?.interestedToMe?.interestedList ?: ArrayList())
                    }
                }
            }, { throwable ->
                FirebaseCrashlytics.getInstance().recordException(throwable)
            }).addTo(disposables)
    }

    /**
     * Rebuilds the to-you section into toYouCards and updates the badges from its tabBadge.
     */
    fun refreshToYouCards() {
        this.repository.getAllCardToYou()
            .rxSingle()
            .subscribe({ modelV2 ->
                when (modelV2.code) {
                    401, 403 -> {
                        mutableErrorMessage.emit(modelV2.message)
                    }
                    else -> {
                        if (modelV2.data == null)
                            return@subscribe
                        // Unlike loadAllCards, any tabBadge value is accepted here: the count is
                        // passed through, and the badge is visible when it is above 0.
                        AnalyticsTracker.setBadgeCount(ExternalBadgeType.ALL_CARD, modelV2.data!!.tabBadge)
                        AnalyticsTracker.setBadgeVisible(BadgeKey.TAB_ALL_CARD, modelV2.data!!.tabBadge > 0)
                        mutableToYouBadge.emit(modelV2.data?.tabBadge)
                        mutableToYouCards.emit(modelV2.data!!.let { buildToYouItems(this, it) })
                    }
                }
            }, { throwable ->
                FirebaseCrashlytics.getInstance().recordException(throwable)
            }).addTo(disposables)
    }

    /**
     * Likes userIdx. On success the profile is removed from the cached interested strip, and the
     * edited list is emitted together with the response's snack bar.
     */
    fun sendLike(userIdx: Int) {
        allCardService.like(userIdx)
            .rxSingle()
            .subscribe(
                { modelV2 ->
                    mutableSnackBar.emit(removeInterestedProfile(this@TabAllCardViewModel, userIdx) to modelV2.data?.snackBar)
                }, { throwable ->
                    if (throwable is HttpException) {
                        // Only HTTP errors populate serverError. Every failure is recorded.
                        val errorJson = throwable.response()?.errorBody()?.string()?.let(::CachedJsonString)
                        mutableServerError.updateValue { errorJson?.toString() }
                    }
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                })
            .addTo(disposables)
    }

    /**
     * A pass only moves scroll state with userIdx and then -1, and sends no request. Otherwise the
     * card is opened and, on success, the profile is removed from the cached list in place without
     * a new emission.
     */
    fun requestImpression(userIdx: Int, isPass: Boolean, from: String) {
        if (isPass) {
            mutableScrollPosition.emit(userIdx)
            mutableScrollPosition.emit(-1)
        } else {
            this.repository.openCard(userIdx, from)
                .rxSingle()
                .subscribe({
                    removeInterestedProfile(this, userIdx)
                }, {

                })
                .addTo(disposables)

        }
    }

    /**
     * Opens every to-me card since the given update time. A 2xx response goes to responseStatus,
     * and any other code goes to errorStatus.
     */
    fun loadCardsSince(lastCardUpdateTime: String) {
        this.repository.openAllCardToMe(lastCardUpdateTime)
            .rxSingle()
            .subscribe({ modelV2 ->
                if (modelV2.code in 200..299) {
                    mutableResponseStatus.emit(modelV2.code to modelV2.message)
                } else {
                    mutableErrorStatus.emit(modelV2.code to modelV2.message)
                }
            }, { throwable ->
                if (throwable is RecordCardsSinceLoginException) {
                    mutableLoginRequired.emit(throwable.response)
                } else {
                    // Failures other than the login case are always reported with status 400. The
                    // message comes from the error body's "message" field when a body exists, and
                    // otherwise from the exception message.
                    val body = (throwable as? HttpException)?.response()?.errorBody()?.string()
                    if (!body.isNullOrEmpty()) {
                        val message = CachedJsonString(body).getString("message")
                        mutableErrorStatus.emit(400 to message)
                    } else {
                        mutableErrorStatus.emit(400 to throwable.message)
                    }
                }
            }).addTo(disposables)
    }

    /**
     * Mirrors sendLike with the pass call: the profile is removed in place, the list is emitted
     * with the snack bar, and HTTP error bodies go to serverError.
     */
    fun sendPass(userIdx: Int) {
        allCardService.pass(userIdx)
            .rxSingle()
            .subscribe(
                { modelV2 ->
                    mutableSnackBar.emit(removeInterestedProfile(this@TabAllCardViewModel, userIdx) to modelV2.data?.snackBar)
                }, { throwable ->
                    if (throwable is HttpException) {
                        val errorJson = throwable.response()?.errorBody()?.string()?.let(::CachedJsonString)
                        mutableServerError.updateValue { errorJson?.toString() }
                    }
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                })
            .addTo(disposables)
    }

    /**
     * Syncs the Interested block of the gender-selected list with the given detail by editing it
     * in place, then publishes the same list to allCards. Nothing happens when no list is cached.
     */
    fun updateInterestDetail(interestDetail: InterestDetail) {
        val userInfoGender = Global.instance.prefs.store.getInt(1, "USER_INFO_GENDER")
        val items = if (userInfoGender == GENDER_MAN) {
            mutableToMeList.value
        } else {
            mutableCardList.value
        } ?: return
        val toolTip = items.filterIsInstance<AllCardItem.ToolTip>().firstOrNull()
        val interested = items.filterIsInstance<AllCardItem.Interested>().firstOrNull()
        val dividerTop = items.filterIsInstance<AllCardItem.Divider>().firstOrNull()
        val dividerBottom = items.filterIsInstance<AllCardItem.Divider>().let {
            if (it.count() >= 2) {
                it[1]
            } else {
                null
            }
        }
        // An empty profile list removes the header, the strip and both surrounding dividers, but
        // only when a strip exists.
        if (interestDetail.profileList.isEmpty()) {
            if (interested != null) {
                toolTip?.let { items.remove(it) }
                interested?.let { items.remove(it) }
                dividerTop?.let { items.remove(it) }
                dividerBottom?.let { items.remove(it) }
            }
        } else {
            // A non-empty detail sets the header count to its size. It replaces the strip's
            // profile list when the lists differ and copies the detail's position.
            toolTip?.let { it.count = interestDetail.profileList.count() }
            if (interested?.profileList != interestDetail.profileList.toArrayList() && interested != null) {
                interested.profileList = interestDetail.profileList.toArrayList()
            }
            interested?.let { it.position = interestDetail.position }
        }
        mutableAllCards.value = items
    }

    /**
     * Reports action on the given card of userIdx. The response is discarded, and only failures
     * are recorded.
     */
    fun reportAction(userIdx: Int, allCardId: Int, action: Int) {
        allCardService.report(userIdx, allCardId, action)
            .rxSingle()
            .subscribe({
            }, { throwable ->
                FirebaseCrashlytics.getInstance().recordException(throwable)
            }).addTo(disposables)
    }

}
