/*
 * Drives a choice tab screen from a status fetched through the repository. Each status loads
 * choices, waiting data or allowed-other-areas data, in each case zipped with the first history
 * page, and publishes the results through LiveData. The combined streams join each primary source
 * with the history and the pass-dialog visibility into UI state objects. A shared nextToken
 * carries the history cursor across the initial load, page loads, zipped loads and removals. Both
 * countdowns share one timerDisposable, so at most one countdown is tracked at a time.
 */
package com.norlanor.presenter.choice

import androidx.lifecycle.MutableLiveData
import api.ErrorResponseParser
import badge.BadgeCategory
import badge.BadgeManager
import unnamed.BadgeTab
import choice.ChoiceRepository
import choice.ChoiceRepositoryImpl
import choice.ChoiceStatus
import com.DorvaLia.helpers.addDisposable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlanor.Global
import unnamed.BaseViewModel
import com.norlanor.data.choice.entity.Choice
import unnamed.SingleLiveEvent
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import livedata.combineLatest
import unnamed.PreferenceStore
import unnamed.Resource
import resource.UiEvent
import resource.emitValue
import resource.trackResource
import rxutil.TimerEvent
import rxutil.applyObservableSchedulers
import rxutil.applySingleSchedulers
import rxutil.countDown
import uimodel.BadgeInfo
import uimodel.ChoiceListState
import uimodel.ChoicesState
import uimodel.CrossChoiceItem
import uimodel.OtherAreasState
import uimodel.PassState
import uimodel.SelectionResult
import uimodel.WaitingState
import unnamed.updateValue

/**
 * Receives the concrete repository, but the member functions below reach it through the
 * ChoiceRepository-typed property.
 */
class TabChoiceViewModel(
    repository: ChoiceRepositoryImpl
) : BaseViewModel() {

    private val repository: ChoiceRepository = repository

    /**
     * Each triple holds a type key, a choice index and a history index; the init pipeline passes
     * on only the first item in each 500 ms window.
     */
    private val _throttleSubject = PublishSubject.create<Triple<String, Int, Int>>()
    private val _choicesData = MutableLiveData<ChoicesState>(null)
    private val _waitingData = MutableLiveData<Choice.Waiting>(null)
    private val _allowedOptherAreasData = MutableLiveData<Choice.AllowedOtherAreas>(null)
    private val _choiceHistoryData = MutableLiveData<Choice.ChoiceHistory>(null)
    private val _selectionDoneData = MutableLiveData<Boolean>(false)
    /**
     * Set to true whenever a history response carries data and to false when it does not, so it
     * gates the pass dialog on history being present.
     */
    private val _passDialogVisibleData = MutableLiveData<Boolean>(false)
    val choiceHistoryLive = _choiceHistoryData

    /**
     * Re-emits whenever any of the three sources changes, wrapping their latest values and this
     * ViewModel into a ChoiceListState.
     */
    val combinedChoices = combineLatest(_choicesData, _choiceHistoryData, _passDialogVisibleData
    ) { choices, history, visibility ->
        ChoiceListState(choices, history, visibility, this)
    }
    /**
     * Same pattern as combinedChoices, but keyed on the allowed-other-areas data, producing an
     * OtherAreasState.
     */
    val combinedAreas = combineLatest(
        _allowedOptherAreasData,
        _choiceHistoryData,
        _passDialogVisibleData
    ) { areas, history, visibility ->
        OtherAreasState(areas, history, visibility, this)
    }
    /**
     * hasNext falls back to false while history is null. The badge flag reads badgeCountData only
     * at combine time, so a badge change alone does not re-emit. Because ?: binds tighter than &&,
     * the last flag is true only when history is non-null and visibility is true; for example,
     * null history with visibility true gives false.
     */
    val combinedWaiting = combineLatest(_waitingData, _choiceHistoryData, _passDialogVisibleData
    ) { waiting, history , visibility ->
        WaitingState(waiting, history?.hasNext ?: false, ((this.badgeCountData.value?.count ?: 0) > 0), (history != null) && visibility ?: false, this)
    }

    /**
     * Shared by startIntroCountdown, startTimer, cancelTimer and onCleared; null or disposed means
     * no countdown is active.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Receives the Start event and ticks from startTimer; timerSubject below receives the ticks
     * from startIntroCountdown.
     */
    private val _introTimerSubject = SingleLiveEvent<TimerEvent<Int>>()
    val introTimerSource = _introTimerSubject
    private val _timerSubject = SingleLiveEvent<TimerEvent<Int>>()
    val timerSource = _timerSubject

    private val _statusData = MutableLiveData<ChoiceStatus>()
    val statusLive = _statusData
    /**
     * Set to Loading by the RELOAD branch before the fetch, then handed to trackResource with the
     * request.
     */
    private val _reloadData = MutableLiveData<Resource<Choice.Reload>>()
    val reloadLive = _reloadData
    private val _modalResponseData = MutableLiveData<Choice.ModalResponse>()
    val modalResponseLive = _modalResponseData
    private val _selectedIndexData = MutableLiveData<Pair<UiEvent, Int>>()
    val selectedIndexLive = _selectedIndexData
    val choicesLive = _choicesData
    private val _choiceMoreData = MutableLiveData<Resource<Choice.ChoiceMore>>()
    val choiceMoreLive = _choiceMoreData
    private val _allowOtherAreaStatuses = MutableLiveData<Choice.AllowOtherAreasStatus>()
    val allowOtherAreasStatusLive = _allowOtherAreaStatuses
    private val _introTimerData = MutableLiveData<Choice.IntroTimer>()
    val introTimerLive = _introTimerData
    private val _countData = MutableLiveData<Int>()
    val countLive = _countData

    private val _showPassDialog = MutableLiveData<Boolean>()
    val showPassDialogLive = _showPassDialog
    private val _crossChoice = MutableLiveData<SelectionResult>()
    val crossChoiceLive = _crossChoice
    private val _passResult = MutableLiveData<PassState>()
    val passResultLive = _passResult

    val pendingData = MutableLiveData<Unit>()

    /**
     * Replaced with a new BadgeInfo after pass, select and status results; combinedWaiting reads
     * its count.
     */
    val badgeCountData = MutableLiveData<BadgeInfo>(null)

    /**
     * History page cursor, null until a response supplies one; passed to getHistory and
     * removeHistory.
     */
    private var nextToken: String? = null

    init {
        // Maps each throttled triple to one repository call. An unknown type yields Single.error,
        // and flatMap forwards that error downstream, which ends the stream.
        val disposable = applyObservableSchedulers(
            _throttleSubject
                .throttleFirst(500, TimeUnit.MILLISECONDS)
        )
            .flatMap { (type, c_idx, h_idx) ->
                val single = when (type) {
                    "me" -> repository.resetAndCount()
                    "waiting" -> repository.toOk(c_idx)
                    "history" -> repository.pickPass(h_idx)
                    else -> Single.error(IllegalArgumentException("unknown type"))
                }

                // Converted so flatMap can merge the Single result into the Observable chain.
                single.toObservable()
            }
            .subscribeBy(
                onNext = {

                },
                onError = {

                }
            )
        // Registered so the subscription is disposed together with the ViewModel's other work.
        addDisposable(compositeDisposable, disposable)

        // Initial history load with page 0. nextToken is only overwritten when the response has
        // one, and the two doOnSuccess steps run in order before onSuccess stores the data.
        applySingleSchedulers(repository.getHistory(0, nextToken))
            .doOnSuccess { response ->
                response.data?.let { data ->
                    data.nextToken?.let { next ->
                        nextToken = next
                    }
                }
            }
            .doOnSuccess { response ->
                _passDialogVisibleData.updateValue { response.data != null }
            }
            .subscribeBy(
                onSuccess = { response ->
                    response.data?.let { data ->
                        _choiceHistoryData.updateValue { data }
                    }
                },
                onError = {

                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Requests page 1 with the current cursor. The existing users are read at success time, and
     * the new history is built from the response data plus those users. Failures leave the history
     * untouched and are reported to Crashlytics.
     */
    fun loadNextHistoryPage() {
        applySingleSchedulers(repository.getHistory(1, nextToken))
            .doOnSuccess { response ->
                response.data?.let { data ->
                    data.nextToken?.let { nextToken = it }
                }
            }
            .doOnSuccess { response ->
                _passDialogVisibleData.updateValue { response.data != null }
            }
            .subscribeBy(
                onSuccess = { response ->
                    val oldUsers = _choiceHistoryData.value?.users ?: emptyList()
                    response.data?.let { data ->
                        _choiceHistoryData.updateValue { Choice.ChoiceHistory(data, oldUsers) }
                    }
                },
                onError = { e ->
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            ).addTo(compositeDisposable)
    }

    /**
     * A null status is ignored. Each handled branch posts a status before loading. RELOAD posts
     * EMPTY rather than RELOAD and loads other areas alongside the reload fetch. Statuses not
     * listed fall to the empty else branch.
     */
    fun handleStatusChange(v: ChoiceStatus?, nextValue: ChoiceStatus?) {
        if (v == null) return
        when (v) {
            ChoiceStatus.TIMED -> {
                postStatus(ChoiceStatus.TIMED)
                // The TIMED info result is not applied here; only errors are reported.
                val disposable = applySingleSchedulers(repository.getTimedInfo())
                    .subscribeBy(
                        onSuccess = {

                        },
                        onError = { e ->
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    )
                addDisposable(compositeDisposable, disposable)
            }
            ChoiceStatus.CHOICE -> {
                postStatus(ChoiceStatus.CHOICE)
                // Only a repeated CHOICE counts as a non-first load. fetchStatus passes null here,
                // so a CHOICE from the server always loads with isFirstLoading true.
                if (nextValue == ChoiceStatus.CHOICE) {
                    loadChoices(false)
                } else {
                    loadChoices(true)
                }
            }
            ChoiceStatus.WAITING -> {
                postStatus(ChoiceStatus.WAITING)
                loadWaiting()
            }
            ChoiceStatus.RELOAD -> {
                postStatus(ChoiceStatus.EMPTY)
                loadAllowedOtherAreas()
                // Set synchronously so observers see the loading state before the scheduled
                // request starts.
                _reloadData.value = Resource.Loading
                val disposable = trackResource(applySingleSchedulers(repository.getReload()), _reloadData)
                    .subscribeBy(
                        onSuccess = {},
                        onError = { e ->
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    )
                addDisposable(compositeDisposable, disposable)
            }
            ChoiceStatus.EMPTY -> {
                postStatus(ChoiceStatus.EMPTY)
                loadAllowedOtherAreas()
            }
            ChoiceStatus.FAILED, ChoiceStatus.OFFLINE, ChoiceStatus.WARNED, ChoiceStatus.TURNOFF ->
                postStatus(v)
            else -> {}
        }
    }

    /**
     * Stops any running countdown first. A failed call is handed to ErrorResponseParser.parse, and
     * the Single it returns takes its place. This lets a parsed error body reach onSuccess like a
     * normal PassResult.
     */
    fun requestPass() {
        cancelTimer()
        val disposable = applySingleSchedulers(repository.pass())
            .onErrorResumeNext { err: Throwable ->
                ErrorResponseParser.parse(err, Choice.PassResult::class.java)
            }
            .subscribeBy(
                onSuccess = { result ->
                    _passResult.updateValue { PassState(result) }
                    _choicesData.updateValue { it }
                    badgeCountData.updateValue { BadgeInfo(data = result) }
                },
                onError = { e ->
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            )
        addDisposable(compositeDisposable, disposable)
    }

    /**
     * Removes every user whose idx matches the item and appends the user returned by the server,
     * if any. For example, users [3, 5, 7] with item 5 and returned user 9 become [3, 7, 9].
     * nextToken is replaced by the response token even when that token is null. If no history is
     * loaded, copy yields null and nothing is stored.
     */
    fun removeCrossChoiceItem(crossChocieItem: CrossChoiceItem) {
        val idx = crossChocieItem.user.idx
        applySingleSchedulers(repository.removeHistory(idx, nextToken))
            .subscribeBy(
                onSuccess = { response ->
                    response.data?.let { data ->
                        val oldUsers = _choiceHistoryData.value?.users ?: emptyList()
                        val newUsers = oldUsers.toMutableList().apply {
                            removeIf { it.idx == crossChocieItem.user.idx }
                            data.user?.let { add(it) }
                        }
                        nextToken = data.nextToken
                        _choiceHistoryData.updateValue { it?.copy(users = newUsers) }
                    }
                },
                onError = {}
            ).addTo(compositeDisposable)
    }

    /**
     * Cancels the countdown, then mutates the passed user in place. crossChoice follows
     * result.hasModal(), and chatStatus becomes "none" only when there is a modal. The badge is
     * then refreshed and the selection-done flag reset to false.
     */
    fun selectUser(user: Choice.User) {
        cancelTimer()
        val disposable = applySingleSchedulers(repository.select(user.idx))
            .subscribeBy(
                onSuccess = { result ->
                    user.crossChoice = result.hasModal()
                    user.chatStatus = if (result.hasModal()) "none" else ""
                    _crossChoice.updateValue { SelectionResult(user = user, data = result) }
                    badgeCountData.updateValue { BadgeInfo(data = result) }
                    _selectionDoneData.updateValue { false }
                },
                onError = { e ->
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            )
        addDisposable(compositeDisposable, disposable)
    }

    /**
     * All status changes funnel through here, so observers of statusLive see each posted value.
     */
    fun postStatus(status: ChoiceStatus) {
        emitValue(_statusData, status)
    }

    fun startIntroCountdown(counter: Int) {
        // A null disposable compares unequal to false, so the countdown starts when none exists or
        // the previous one is disposed. It is skipped only while one is still active.
        if (timerDisposable?.isDisposed == false) return
        // Asks countDown for counter + 1 and subtracts 1 from each emitted value before sending it
        // as a Tick to timerSource.
        applyObservableSchedulers(
            countDown(counter + 1L, 1L)
                .map { it - 1L }
        )
            .doAfterTerminate {

            }
            .subscribeBy(
                onNext = { emitValue(_timerSubject, TimerEvent.Tick(it.toInt())) },
                onError = { e ->
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            ).let {
                timerDisposable = it
            }
    }

    /**
     * Unlike startIntroCountdown, this disposes any active countdown instead of yielding to it. It
     * then emits Start(counter) before the ticks, all on introTimerSource.
     */
    fun startTimer(counter: Int, nextStatusCode: ChoiceStatus) {
        timerDisposable?.dispose()
        emitValue(_introTimerSubject, TimerEvent.Start(counter))
        applyObservableSchedulers(countDown(counter + 1L, 1L))
            .map { it - 1L }
            .doAfterTerminate {

            }
            .subscribeBy(
                onNext = { emitValue(_introTimerSubject, TimerEvent.Tick(it.toInt())) },
                onError = { e ->
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            ).apply {
                timerDisposable = this
            }
    }

    /**
     * Nulling the reference, not just disposing it, lets the guard in startIntroCountdown pass on
     * the next call.
     */
    fun cancelTimer() {
        timerDisposable?.dispose()
        timerDisposable = null
    }

    /**
     * timerDisposable is never added to compositeDisposable in this class, so it is disposed
     * explicitly here.
     */
    public override fun onCleared() {
        super.onCleared()
        timerDisposable?.dispose()
        timerDisposable = null
    }

    /**
     * Choices and history page 1 are zipped, so both must succeed or neither result is applied.
     * Errors are reported to Crashlytics.
     */
    fun loadChoices(init: Boolean) {
        // nextToken is overwritten only when history carries a token. Visibility becomes true
        // exactly when history data is non-null; a null history leaves the stored history as it
        // was.
        val disposable = repository.run {
            applySingleSchedulers(
                getChoices()
                    .zipWith(getHistory(1, null)) { choices, history ->
                        choices to history.data
                    }
                    .doOnSuccess {
                        it.second?.nextToken?.let {
                            nextToken = it
                        }
                    }
                    .doOnSuccess { result ->
                        _passDialogVisibleData.updateValue { result.second?.let { true } ?: false }
                    }
            )
                .subscribeBy(
                    onSuccess = { (choices, history) ->
                        _choicesData.updateValue {
                            // isFirstLoading is the init flag passed in by handleStatusChange.
                            ChoicesState(
                                isFirstLoading = init,
                                data = choices,
                                model = this@TabChoiceViewModel
                            )
                        }

                        history?.let { data ->
                            _choiceHistoryData.updateValue { data }
                        }
                    },
                    onError = { e ->
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                )
        }
        addDisposable(compositeDisposable, disposable)
    }

    /**
     * Same zip of a primary request with history page 1 as loadChoices. It is also the fallback
     * when fetchStatus fails for any reason other than an unknown host.
     */
    fun loadAllowedOtherAreas() {
        val disposable = repository.run {
            applySingleSchedulers(
                getAllowedOtherAreas()
                    .zipWith(getHistory(1, null)) { allowedOtherAreas, history ->
                        allowedOtherAreas to history.data
                    }
                    .doOnSuccess {
                        it.second?.nextToken?.let { nextToken = it }
                    }
                    .doOnSuccess { result ->
                        _passDialogVisibleData.updateValue { result.second?.let { true } ?: false }
                    }
            )
                .subscribeBy(
                    onSuccess = { (allowedOtherAreas, history) ->
                        _allowedOptherAreasData.updateValue { allowedOtherAreas }
                        history?.let { data -> _choiceHistoryData.updateValue { data } }
                    },
                    onError = { e ->
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                )
        }
        addDisposable(compositeDisposable, disposable)
    }

    /**
     * Same zip pattern, storing the waiting data that combinedWaiting turns into a WaitingState.
     */
    fun loadWaiting() {
        val disposable = repository.run {
            applySingleSchedulers(
                getWaiting()
                    .zipWith(getHistory(1, null)) { waiting, history ->
                        waiting to history.data
                    }
                    .doOnSuccess {
                        it.second?.nextToken?.let { nextToken = it }
                    }
                    .doOnSuccess { result ->
                        _passDialogVisibleData.updateValue { result.second?.let { true } ?: false }
                    }
            )
                .subscribeBy(
                    onSuccess = { (waiting, history) ->
                        _waitingData.updateValue { waiting }
                        history?.let { data -> _choiceHistoryData.updateValue { data } }
                    },
                    onError = { e ->
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                )
        }
        addDisposable(compositeDisposable, disposable)
    }

    /**
     * Routes the server status through handleStatusChange with no next value and refreshes the
     * badge state from tabBadge, showing the tab badge only when it is above 0. When
     * passDialogOnlyOnce is true only the once flag is set. Otherwise both the once flag and the
     * show flag are cleared. An UnknownHostException posts OFFLINE; any other error loads other
     * areas without posting a status.
     */
    fun fetchStatus(showPassDialog: Boolean) {
        val disposable = applySingleSchedulers(repository.getStatus(showPassDialog))
            .subscribeBy(
                onSuccess = { choiceStatus ->
                    val status = choiceStatus.status
                    handleStatusChange(status, null)

                    _choicesData.updateValue { it }

                    badgeCountData.updateValue { BadgeInfo(data = choiceStatus) }
                    BadgeManager.setTabBadgeVisible(BadgeTab.TAB_CHOICE, choiceStatus.tabBadge > 0)
                    BadgeManager.setBadgeCount(BadgeCategory.CHOICE, choiceStatus.tabBadge)

                    if (choiceStatus.passDialogOnlyOnce) {
                        (Global.instance.preferences as PreferenceStore).putBoolean("is_pass_dialog_only_once", true)
                    } else {
                        (Global.instance.preferences as PreferenceStore).putBoolean("is_pass_dialog_only_once", false)
                        (Global.instance.preferences as PreferenceStore).putBoolean("is_show_choice_pass_dialog", false)
                    }
                },
                onError = { e ->
                    e.printStackTrace()
                    when (e) {
                        is UnknownHostException -> postStatus(ChoiceStatus.OFFLINE)
                        else -> loadAllowedOtherAreas()
                    }
                }
            )
        addDisposable(compositeDisposable, disposable)
    }

}
