/*
 * Runs the choice tab. A status code decides which remote call to make, each card's answer is
 * merged with a page of choice history, and the results reach the view as LiveData and shared
 * flows. onStatusChanged is the central dispatcher: refresh, onUserSelected, getChoiceStatus and
 * the other-areas event all end there or in loadProfileAndHistory. historyState is shared by every
 * card, so each combined view state stays null until both its card data and the history hold
 * values. Subscriptions are added to disposables, except the countdown in pendingRequest, which
 * only cancelTimer, restartCountdown and onCleared dispose.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.norlanor.dorvalia.data.entity.ad.ThirdPartyAdResponse
import com.norlanor.dorvalia.data.entity.choice.Choice
import com.norlanor.dorvalia.data.entity.choice.ChoiceStatusCode
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.util.Optional
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData

class ChoiceViewModel(
    val choiceRepository: ChoiceService,
    val settingsStore: SettingRepository,
    private val trackingHelper: RemoteApi,
    private val resourceProvider: PreferenceManager,
) : BaseViewModel() {

    /**
     * Paging cursor for the history list. loadPendingChoice sends it as the after value and then
     * replaces it with each page's nextToken. onChoiceSelected sends it with a removal, as an
     * empty string while it is null.
     */
    var token: String? = null
    /**
     * Raised by countThirdPartyAdClick and never reset in this class, so the every-fifth-click
     * rhythm carries across refreshes and selections.
     */
    var thirdPartyAdClickCount = 0
    /**
     * Set from outside; whatever it holds, null included, is what the fifth click emits.
     */
    var thirdPartyAd: ThirdPartyAdResponse? = null

    /**
     * The running countdown subscription. startCountdown reads it to avoid running two countdowns
     * at once.
     */
    private var pendingRequest: Disposable? = null
    /**
     * Each value pushed here triggers a history page load in init after throttling; the Triple's
     * three values are not read by that pipeline.
     */
    val requestSubject = PublishSubject.create<Triple<String, Int, Int>>()

    private val choiceState = MutableLiveData<ChoiceSelectItem?>(null)
    val choiceStateView get() = choiceState
    private val loadingState = MutableLiveData<Choice.Waiting?>(null)
    private val allowedAreasState = MutableLiveData<Choice.AllowedOtherAreas?>(null)
    /**
     * Shared by all three combined view states. loadHistoryPage also reads its user count as the
     * starting count for paging.
     */
    val historyState = MutableLiveData<Choice.ChoiceHistory?>(null)
    private val loadingFlag = MutableLiveData(false)
    private val flagState = MutableLiveData(false)
    private val historyView get() = historyState

    /**
     * The lambda returns null until both choiceState and historyState are set; flagState starts as
     * false, so it never holds the state back. After loadProfileAndHistory succeeds, historyState
     * is set in doOnSuccess before choiceState is set in onSuccess, so this state appears as soon
     * as choiceState arrives.
     */
    val choiceViewState = mediateThree(
        choiceStateView,
        historyView,
        flagState
    ) { choice, choiceHistory, isPending ->
        if (choice == null || choiceHistory == null || isPending == null) {
            null
        } else {
            ChoiceState(choice, choiceHistory, isPending)
        }
    }

    /**
     * Same pairing as choiceViewState, for the other-areas card that loadOtherChoices fills.
     */
    val allowedViewState = mediateThree(
        allowedAreasState,
        historyView,
        flagState
    ) { allowedAreas, choiceHistory, isPending ->
        if (allowedAreas == null || choiceHistory == null || isPending == null) {
            null
        } else {
            ChoiceState(allowedAreas, choiceHistory, isPending)
        }
    }

    /**
     * Same pairing again, for the waiting card that loadWaitingState fills.
     */
    val historyViewState = mediateThree(
        loadingState,
        historyView,
        flagState
    ) { waiting, choiceHistory, isPending ->
        if (waiting == null || choiceHistory == null || isPending == null) {
            null
        } else {
            ChoiceState(waiting, choiceHistory, isPending)
        }
    }

    /**
     * Starts with the button enabled and no recommendation. Each successful fetch replaces the
     * whole value, so buttonEnabled returns to true and prevRecommend to null.
     */
    private val recommendState = MutableLiveData(RecommendUiState(true, null, null))
    val recommendStateView get() = recommendState

    /**
     * Receives CountdownEvent.Started(seconds) whenever either countdown method begins a
     * countdown.
     */
    private val countdownEvents = SingleLiveEvent<CountdownEvent<Int>>()
    val countdownEventsView get() = countdownEvents

    private val reloadEvents = SingleLiveEvent<CountdownEvent<Int>>()
    val reloadEventsView get() = reloadEvents

    private val statusState = MutableLiveData<ChoiceStatusCode?>()
    val statusStateView get() = statusState

    /**
     * onStatusChanged sets this to Loading for RELOAD before the reload request is tracked through
     * trackLoading.
     */
    private val reloadState = MutableLiveData<ViewState<Choice.Reload>?>()
    val reloadStateView get() = reloadState

    private val modalResponseState = MutableLiveData<Choice.ModalResponse?>()
    val modalResponseStateView get() = modalResponseState

    private val pageState = MutableLiveData<Pair<Int, Int>?>()
    val pageStateView get() = pageState

    private val moreState = MutableLiveData<ViewState<Choice.ChoiceMore>?>()
    val moreStateView get() = moreState

    private val allowOtherAreasState = MutableLiveData<Choice.AllowOtherAreasStatus?>()
    val allowOtherAreasStateView get() = allowOtherAreasState

    private val introTimerState = MutableLiveData<Choice.IntroTimer?>()
    val introTimerStateView get() = introTimerState

    private val countState = MutableLiveData<Int?>()
    val countStateView get() = countState

    private val buttonState = MutableLiveData<Boolean?>()
    val buttonStateView get() = buttonState

    private val navigationEvents = SingleLiveEvent<ChoiceNavigation>()
    val navigationEventsView get() = navigationEvents

    val dialogState = MutableLiveData<List<ChoiceListItem>?>()
    val dialogStateView get() = dialogState

    private val errorState = MutableLiveData<ChoiceNavigation?>()

    /**
     * Created with no replay and no buffer. An ad emitted while nothing collects is dropped, and
     * emit suspends until the active collectors have received it.
     */
    private val thirdPartyAdFlow = MutableSharedFlow<ThirdPartyAdResponse?>()
    val thirdPartyAdFlowView get() = thirdPartyAdFlow

    private val clickFlow = MutableSharedFlow<Unit>()
    val clickFlowView = clickFlow.asSharedFlow()

    val toastState = MutableLiveData<ToastMessage?>(null)

    /** The answer to the last selection, with the user chosen: the select view shows its modal or toast. */
    val selectResultView = MutableLiveData<ChoiceSelectResult?>()

    /** The modal a selection's answer asks for (choice/request), for the view that shows it. */
    fun onModalLoaded(response: Any?) {
        // The safe cast turns any other type into null, so an unexpected answer clears the modal
        // instead of throwing.
        modalResponseState += response as? Choice.ModalResponse
    }

    /** A recommendation page's request (its gender, area and age): the next recommendation is loaded and shown. */
    fun fetchChoiceRoutine(gender: Int, location: String, age: Int) {
        // A success replaces recommendState with a fresh RecommendUiState (button enabled, no
        // previous recommendation); an error leaves it unchanged.
        choiceRepository.fetchRecommend()
            .applyIoMainSingle()
            .subscribeBy(onSuccess = { recommendState += RecommendUiState(recommend = it) }, onError = {})
            .addTo(disposables)
    }

    fun countThirdPartyAdClick() {
        // Pre-increment, so the first click counts as 1.
        val count = ++thirdPartyAdClickCount
        // The count is 0 only if the public counter was set to -1 from outside or has wrapped past
        // Int.MAX_VALUE. Since 0 % 5 is 0, this check keeps that case from counting as a fifth
        // click.
        if (count == 0) return
        // every fifth click hands the third-party ad to the view
        if (count % 5 == 0) {
            // For example, counts 5, 10 and 15 emit and the others do not. The emit runs in a
            // coroutine because the flow's emit can suspend.
            viewModelScope.launch {
                thirdPartyAdFlow.emit(thirdPartyAd)
            }
        }
    }

    fun startCountdown(seconds: Int) {
        // While a countdown is live, the call does nothing and its seconds are ignored. A new one
        // starts only when none exists or the last has been disposed.
        if (pendingRequest?.isDisposed == false) return

        // Started is posted when the countdown begins.
        pendingRequest = TimerUtil.countdownTimer(seconds.toLong())
            .applyIoMainObservable()
            .doOnSubscribe { countdownEvents += CountdownEvent.Started(seconds) }
            .subscribeBy(
                onNext = { countState += it.toInt() },
                onError = { it.printStackTrace() }
            )
    }

    fun restartCountdown(seconds: Int, status: ChoiceStatusCode) {
        // Unlike startCountdown, this always replaces a running countdown. The old one is disposed
        // first so two timers never write countState together.
        pendingRequest?.dispose()
        // As in startCountdown, Started is posted before the new countdown runs.
        LiveDataExtensions.setData(countdownEvents, CountdownEvent.Started(seconds))

        // doAfterTerminate fires after completion or error but not after disposal, so cancelTimer
        // skips the status change. With prevStatus null, a CHOICE status reloads the profile with
        // isFirst true.
        pendingRequest = TimerUtil.countdownTimer(seconds.toLong())
            .applyIoMainObservable()
            .doAfterTerminate { onStatusChanged(status, null) }
            .subscribeBy(
                onNext = { countState += it.toInt() },
                onError = {}
            )
    }

    /**
     * isPrevThirdPartyAd becomes ChoiceSelectItem.isFirst on the item this produces.
     */
    fun loadProfileAndHistory(isPrevThirdPartyAd: Boolean = false) {
        // zipWith waits for both the choices and the history page. An error from fetchChoices
        // fails the chain and is swallowed, while loadPage turns its own errors into an Optional.
        choiceRepository.fetchChoices()
            .zipWith(loadHistoryPage(), { choice, historyPage ->
                val history = historyPage.orElse(choice.history)
                // History users that also appear in the choice list, matched on both idx and
                // nickname, are dropped so no one shows twice. For example, choice users (1,"a")
                // and history (1,"a"),(2,"b") keep only (2,"b").
                val users = history.users.filter {
                    data class Key(val idx: Int, val nickname: String)
                    val keyList = choice.users.map {
                        Key(it.idx, it.nickname)
                    }
                    !keyList.contains(
                        Key(
                            it.idx,
                            it.nickname
                        )
                    )
                }

                // The count comes from the choice answer's own history, not from the paged count.
                choice.copy(history = history.copy(count = choice.history.count, users = users))
            })
            .doOnSuccess { historyState += it.history }
            .doOnSuccess { setStatus(ChoiceStatusCode.CHOICE) }

            .applyIoMainSingle()
            .subscribeBy(
                onSuccess = {
                    choiceState += ChoiceSelectItem(
                        isFirst = isPrevThirdPartyAd,
                        data = it,
                        doStartTimer = it.time != null,
                        description = null,
                        recommendedToday = it.recommendedToday
                    )
                },
                onError = {
                }
            )
            .addTo(disposables)
    }

    /**
     * Unlike the profile and waiting loads, the history users are not filtered here. All results
     * arrive through the two doOnSuccess steps.
     */
    fun loadOtherChoices() {
        choiceRepository.fetchAllowedOtherAreas()
            .zipWith(loadHistoryPage(), { otherChoices, historyPage ->
                val history = historyPage.orElse(otherChoices.history)
                otherChoices.copy(history = history.copy(count = otherChoices.history.count, users = history.users))
            })
            .doOnSuccess { allowedAreasState += it }
            .doOnSuccess { historyState += it.history }
            .applyIoMainSingle()
            .subscribeBy(
                onSuccess = {
                },
                onError = {
                }
            )
            .addTo(disposables)
    }

    /**
     * History users whose nickname equals the waiting user's nickname are removed; count is kept
     * from the waiting answer.
     */
    private fun loadWaitingState() {
        choiceRepository.fetchWaiting()
            .zipWith(loadHistoryPage(), { waiting, historyPage ->
                val history = historyPage.orElse(waiting.history)
                val users = history.users.filter { it.nickname != waiting.nickname }

                waiting.copy(history = history.copy(count = waiting.history.count, users = users))
            })
            .doOnSuccess { loadingState += it }
            .doOnSuccess { historyState += it.history }
            .applyIoMainSingle()
            .subscribeBy(
                onSuccess = {
                },
                onError = {
                }
            )
            .addTo(disposables)
    }

    /**
     * Recursive paging. Each call fetches one history item after origin's nextToken, puts its
     * users with a non-null nickname ahead of those gathered so far, and adds its count to
     * current. Paging stops when there is no nextToken or the count reaches 1. For example, with
     * current 0, a first page of count 0 with a token recurses, and a next page of count 1 stops
     * at count 1. On any error the pages gathered so far are returned, or an empty Optional if the
     * first call fails.
     */
    private fun loadPage(
        current: Int,
        origin: Choice.ChoiceHistory?
    ): Single<Optional<Choice.ChoiceHistory>> {
        return choiceRepository.fetchChoiceHistory(size = 1, after = origin?.nextToken)
            .flatMap {
                val users =
                    it.users.filter { isDeleted -> isDeleted.nickname != null } + (origin?.users ?: emptyList())
                val count = current + it.count
                if (it.nextToken == null || count >= 1) {
                    Single.just(Optional.of(it.copy(count = count, users = users)))
                } else {
                    // The count stored on the carried page is never read by the next call, which
                    // uses only its nextToken and users; the running total travels as current.
                    loadPage(count, it.copy(count = users.size, users = users))
                }
            }
            .onErrorReturn { Optional.ofNullable(origin) }
    }

    /**
     * Fetches one page after token. The page replaces historyState rather than being appended, and
     * token moves forward. A page with users that is pending switches the status to WAITING.
     */
    private fun loadPendingChoice() {
        // The cursor is read once, so the request uses the value current at call time even if a
        // response later moves token.
        val after = token;
        choiceRepository.fetchChoiceHistory(size = 1, after)
            .applyIoMainSingle()
            .doOnSuccess { historyState += it }
            .doOnSuccess { token = it.nextToken }
            .subscribeBy(
                onSuccess = { history ->
                    if (history.users.count() != 0 && history.isPending) {
                        setStatus(ChoiceStatusCode.WAITING)
                    }
                },
                onError = {

                }
            ).addTo(disposables)
    }

    /**
     * A null status returns at once. prevStatus matters only for CHOICE: with CHOICE and prev
     * CHOICE the item gets isFirst false, and with prev null it gets true.
     */
    fun onStatusChanged(currentStatus: ChoiceStatusCode?, prevStatus: ChoiceStatusCode?) {
        when (currentStatus ?: return) {
            ChoiceStatusCode.CHOICE -> {
                setStatus(ChoiceStatusCode.CHOICE)
                loadProfileAndHistory(currentStatus != prevStatus)
            }
            ChoiceStatusCode.WAITING -> {
                setStatus(ChoiceStatusCode.WAITING)
                loadWaitingState()
            }
            // Shows EMPTY and loads the other-areas card, then tracks the reload request.
            // reloadState is set to Loading first so the view sees the load start.
            ChoiceStatusCode.RELOAD -> {
                setStatus(ChoiceStatusCode.EMPTY)
                loadOtherChoices()
                reloadState.value = ViewState.Loading
                LiveDataExtensions.trackLoading(
                    choiceRepository.fetchReloadedChoice()
                        .applyIoMainSingle(), reloadState
                ).subscribeBy(
                    onSuccess = {
                    },
                    onError = {
                    }
                ).addTo(disposables)
            }
            // Same as RELOAD but without the reload request.
            ChoiceStatusCode.FAILED -> {
                setStatus(ChoiceStatusCode.EMPTY)
                loadOtherChoices()
            }
            ChoiceStatusCode.TIMED -> {
                setStatus(ChoiceStatusCode.TIMED)
                choiceRepository.fetchIntroTimer()
                    .applyIoMainSingle()
                    .subscribeBy(
                        onSuccess = { introTimerState += it.data },
                        onError = {}
                    )
                    .addTo(disposables)
            }
            ChoiceStatusCode.EMPTY,
            ChoiceStatusCode.OFFLINE,
            ChoiceStatusCode.WARNED,
            ChoiceStatusCode.TURNOFF -> {
                setStatus(currentStatus)
            }
            // The status is set right after the request is started, so the view switches to
            // RECOMMEND before the recommendation arrives.
            ChoiceStatusCode.RECOMMEND -> {
                choiceRepository.fetchAlternativeRecommend()
                    .applyIoMainSingle()
                    .subscribeBy(
                        onSuccess = { recommendState += RecommendUiState(recommend = it) },
                        onError = {
                        }
                    )
                    .addTo(disposables)
                setStatus(ChoiceStatusCode.RECOMMEND)
            }
        }
    }

    /** A history page loaded from outside (the tab's refresh) becomes the shown history. */
    fun onHistoryLoaded(history: Choice.ChoiceHistory) {
        historyState += history
    }

    /**
     * Every status the view shows goes through this method.
     */
    fun setStatus(status: ChoiceStatusCode) {
        LiveDataExtensions.setData(statusState, status)
    }

    /**
     * Nulling the field, as well as disposing it, lets the next startCountdown call start a
     * countdown.
     */
    fun cancelTimer() {
        pendingRequest?.dispose()
        pendingRequest = null
    }

    /**
     * One snapshot of the recommend card. Each successful fetch replaces it whole, using the
     * defaults for the fields it does not pass.
     */
    data class RecommendUiState(
        val buttonEnabled: Boolean = true,
        val recommend: Choice.Recommend? = null,
        val prevRecommend: Choice.Recommend? = null
    )

    /**
     * Counts an ad click and stops the countdown before selecting. The result is always posted to
     * selectResultView before the status branch, and any status other than WAITING or RECOMMEND
     * reloads the profile with isFirst false.
     */
    fun onUserSelected(user: Choice.User) {
        countThirdPartyAdClick()
        cancelTimer()

        choiceRepository.selectChoice(user.idx)
            .applyIoMainSingle()
            .subscribeBy(
                onError = {
                },
                onSuccess = { result ->
                    selectResultView += ChoiceSelectResult(user, result)
                    when (result.status) {
                        ChoiceStatusCode.WAITING -> {
                            setStatus(ChoiceStatusCode.WAITING)
                        }
                        ChoiceStatusCode.RECOMMEND -> {
                            choiceRepository.fetchAlternativeRecommend()
                                .applyIoMainSingle()
                                .subscribeBy(
                                    onSuccess = { recommendState += RecommendUiState(recommend = it) },
                                    onError = {
                                    }
                                )
                                .addTo(disposables)
                            setStatus(ChoiceStatusCode.RECOMMEND)
                        }
                        else -> loadProfileAndHistory()
                    }
                }
            )
            .addTo(disposables)
    }

    /**
     * Paging starts at the shown history's user count. With users already shown and non-negative
     * counts, the first fetch reaches count 1, so only one request is made.
     */
    private fun loadHistoryPage(): Single<Optional<Choice.ChoiceHistory>> =
        loadPage(historyState.value?.users?.size ?: 0, null)

    /**
     * Like onUserSelected, this counts an ad click and stops the countdown first. Errors pass
     * through passResultException and are then ignored.
     */
    fun refresh() {
        countThirdPartyAdClick()
        cancelTimer()

        choiceRepository.passChoice()
            .applyIoMainSingle()
            .onErrorResumeNext { it.passResultException() }
            .subscribeBy(
                onError = { e ->
                },
                onSuccess = {

                    if(!it.statusGroup.isBlank()){
                        // statusGroup must name a ChoiceStatusCode constant once uppercased, for
                        // example "waiting" becomes WAITING. A blank value falls back to reloading
                        // the profile.
                        onStatusChanged(ChoiceStatusCode.valueOf(it.statusGroup.uppercase()), null)
                    }else{
                        loadProfileAndHistory()
                    }


                }
            )
            .addTo(disposables)
    }

    /**
     * A response without data is ignored. For "chatting", the error text is shown as a centred
     * toast and the profile reloads. Otherwise the current choice keeps every field except its
     * users, which become result.selection; if no choice is shown, choiceState is set to null.
     */
    fun onChoiceSelected(item: HistoryItem) {
        choiceRepository.removeChoice(item.user.idx, token.orEmpty())
            .applyIoMainSingle()
            .subscribeBy(
                onError = {
                },
                onSuccess = { response ->
                    val result = response.data ?: return@subscribeBy
                    if(result.statusGroup == "chatting"){
                        toastState += ToastMessage(result.error.toString(), ToastMessage.Position.CENTER)
                        loadProfileAndHistory()
                    }else {

                        val data = choiceState.value?.let { ChoiceSelectItem(it.isFirst, it.data.copy(users = result.selection), it.doStartTimer, it.description, it.recommendedToday) }
                        LiveDataExtensions.setData(choiceState, data)
                    }
                }
            ).addTo(disposables)
    }

    /**
     * throttleFirst lets the first request in each 500 ms window through and drops the rest;
     * requests at 0, 200 and 600 ms load at 0 and 600. flatMap lets overlapping loads all land,
     * and an empty page leaves the history unchanged.
     */
    init {
        requestSubject
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .applyIoMainObservable()
            .flatMap { loadHistoryPage().toObservable() }
            .subscribeBy(
                onError = {},
                onNext = { page -> page.ifPresent { historyState += it } }
            )
            .addTo(disposables)
    }

    /**
     * The countdown is not in disposables, so it is disposed here separately.
     */
    override fun onCleared() {
        super.onCleared()

        pendingRequest?.dispose()
        pendingRequest = null
    }

    /**
     * action receives the raw status answer on success, before the empty subscriber; errors are
     * ignored.
     */
    fun fetchChoice(
        isAuthenticate: Boolean = false,
        action: (Any?) -> Unit = {}
    ) {
        choiceRepository.fetchStatus(isNewUser = isAuthenticate)
            .applyIoMainSingle()
            .doOnSuccess(action)
            .subscribeBy(
                onError = {
                },
                onSuccess = {
                }
            )
            .addTo(disposables)
    }

    /** The waiting card's wait ended: the status is fetched again and shown. */
    fun getChoiceStatus() {
        // The cast requires fetchStatus to emit a Choice.Status; prevStatus null makes a CHOICE
        // result load the profile with isFirst true.
        fetchChoice { onStatusChanged((it as Choice.Status).status, null) }
    }

    /** The waiting card's more button: more choices are asked for; the waiting view shows the answer. */
    fun getMoreChoice() {
        LiveDataExtensions.trackLoading(choiceRepository.fetchChoiceMore().applyIoMainSingle(), moreState)
            .subscribeBy(onSuccess = {}, onError = {})
            .addTo(disposables)
    }

    /**
     * The empty tab's list: its button lets other areas' users in (the status it answers is shown), a user's
     * tap opens the profile, the footer loads the next history page.
     */
    fun onEvent(event: ChoiceUiEvent) {
        when (event) {
            // The other-areas status is stored and then dispatched with prevStatus null. Events
            // not matched below are ignored.
            ChoiceUiEvent.OnShowMoreUserClick -> choiceRepository.fetchAllowOtherAreasStatus()
                .applyIoMainSingle()
                .subscribeBy(onSuccess = { allowOtherAreasState += it; onStatusChanged(it.status, null) }, onError = {})
                .addTo(disposables)
            is ChoiceUiEvent.OnProfileClick -> navigationEvents += OpenChoiceProfile(event.user.idx)
            // Loads a single page after token, which replaces the shown history.
            ChoiceUiEvent.LoadMore -> loadPendingChoice()
            else -> {}
        }
    }
}
