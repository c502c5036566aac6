/*
 * Drives a nearby-people screen: it loads the live list through the repository and hands each
 * answer to a PeopleAroundUpdater, runs manual or free check-in searches, and turns their outcomes
 * into one-shot events (found results, refresh codes, errors, payment-required details, profile
 * opens) plus loading and search state flows. Every Rx subscription goes into one
 * CompositeDisposable, which onCleared clears, while events are emitted from viewModelScope
 * coroutines. A search reads the repository's stored search condition only when it is subscribed,
 * so locateDevice must finish first if the search is to use the fresh position. setLocationEnabled
 * and autoCheckIn only route back into refreshLiveList and searchPeopleAround.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.norlanor.dorvalia.data.entity.peoplearound.PeopleAroundEntity
import com.norlanor.dorvalia.data.entity.peoplearound.PeopleAroundEntity.PeopleAroundResult
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.norlanor.dorvalia.data.entity.BaseModelV2
import androidx.lifecycle.ViewModel
import core.Analytics

class PeopleAroundViewModel
    constructor(
        private val repository: PeopleAroundDataSource,
        private val analytics: Analytics,
        private val resourceProvider: UserApi,
        val preferences: PreferenceManager,
        private val eventTracker: ConfigProvider,
    ) : ViewModel() {
        // Collects the subscriptions made by refreshLiveList and searchPeopleAround so that
        // onCleared can drop all of them together.
        private val disposables: CompositeDisposable = CompositeDisposable()
        private val liveListEvents = MutableSharedFlow<PeopleAroundEntity.PeopleAroundLiveList>()
        val liveListEventsFlow = liveListEvents.asSharedFlow()
        private val searchResultEvents = MutableSharedFlow<PeopleAroundEntity.PeopleAroundResult>()
        val searchResultEventsFlow = searchResultEvents.asSharedFlow()
        // Each pair is the server's error code and its message, sent by an unsuccessful search and
        // by RefreshLiveListEmitter.
        private val refreshEvents = MutableSharedFlow<Pair<String, String>>()
        val refreshEventsFlow = refreshEvents.asSharedFlow()
        // Receives search failures other than HttpPaymentRequiredException.
        private val searchErrorEvents = MutableSharedFlow<Throwable>()
        val searchErrorEventsFlow = searchErrorEvents.asSharedFlow()

        // Set to true when a search subscribes and back to false once it succeeds or fails.
        private val isLoadingState = MutableStateFlow(false)
        val isLoading = isLoadingState.asStateFlow()
        var refreshing = false

        private val toastEvents = MutableSharedFlow<String>()
        val toastEventsFlow = toastEvents.asSharedFlow()

        // Carries the details of an HttpPaymentRequiredException raised during a search.
        private val authErrorEvents = MutableSharedFlow<CandyNotEnoughResponse?>()
        val authErrorEventsFlow = authErrorEvents.asSharedFlow()

        // The idx of a user tapped on a page (UserClickListener), for the screen to open that profile.
        private val userProfileEvents = MutableSharedFlow<Int>()
        val userProfileEventsFlow = userProfileEvents.asSharedFlow()

        fun openUserProfile(userIdx: Int) {
            // emit suspends, so it runs in a coroutine; these flows keep no replay, so a tap made
            // while nothing collects is lost.
            viewModelScope.launch { userProfileEvents.emit(userIdx) }
        }

        // 검색 상태를 관리하는 StateFlow
        private val searchUiState = MutableStateFlow(PeopleAroundUiState())
        // In the code here, only searchPeopleAround changes this state, and only its
        // isFreeCheckInMode flag.
        val searchUiStateFlow = searchUiState.asStateFlow()

        /** The live list's state, rebuilt by PeopleAroundUpdater from each load. */
        @JvmField
        val uiState = MutableStateFlow(PeopleAroundUiState())

        override fun onCleared() {
            // Disposes every subscription still running, so a late answer no longer reaches the
            // flows or a PeopleAroundUpdater.
            disposables.clear()
        }

        fun refreshLiveList(
            doAutoCheckin: Boolean,
            isEnabledTab: Boolean,
        ) {
            // Each call adds a new subscription and leaves earlier ones running, so overlapping
            // loads can each reach their own updater, built with the flags of that call.
            disposables +=
                repository
                    .getPeopleAroundLiveList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        PeopleAroundUpdater(
                            this,
                            doAutoCheckin,
                            isEnabledTab,
                        )::invoke,
                    ) {
                        // A failed load is only reported with code "-1"; no event reaches the
                        // screen.
                        ErrorReporter.reportToCrashlytics(
                            it,
                            "load People around error",
                            "-1",
                        )
                    }
        }

        /** Location may be used here; the fragment also needs the coarse-location grant (hasLocationPermission). */
        var locationAllowed = true

        /** Back from the settings page: the grant read again; with it the live list is loaded again. */
        fun setLocationEnabled(enabled: Boolean, doAutoCheckin: Boolean) {
            locationAllowed = enabled
            // Turning the flag off only records it; turning it on reloads the list with
            // isEnabledTab set to true.
            if (enabled) refreshLiveList(doAutoCheckin, true)
        }

        /** The device's place (the location provider, reverse-geocoded) is where the next search or check-in looks; no fix keeps the last one. */
        suspend fun locateDevice() {
            // Only a successful lookup replaces the stored condition, with a null address becoming
            // an empty string; a failed lookup leaves the previous condition in place.
            eventTracker.getConfig().onSuccess {
                repository.peopleAroundSearchCondition = PeopleAroundSearchCondition(it.latitude, it.longitude, it.address.orEmpty())
            }
        }

        /** The live list asked for an automatic check-in; it runs as a free check-in search when the caller allows it. */
        fun autoCheckIn(doAutoCheckin: Boolean) {
            // With false, no search runs.
            if (doAutoCheckin) searchPeopleAround(true)
        }

        // 검색 기능 구현
        fun searchPeopleAround(isFreeCheckIn: Boolean) {
            // defer reads the condition at subscription time, not when the chain is built, so a
            // locateDevice that has finished before then is picked up.
            Single
                .defer { Single.just(repository.peopleAroundSearchCondition) }
                .onErrorResumeNext { Single.error(it) }
                .flatMap { filterEntity ->
                    if (isFreeCheckIn) {
                        repository
                            .checkinFree(
                                true,
                                filterEntity.getPeopleAroundParameter(),
                            )
                    } else {
                        repository
                            .searchPeopleAround(
                                filterEntity.getPeopleAroundParameter(),
                            )
                    }
                }.applyIoMainSingle()
                .doOnSubscribe { isLoadingState.value = true }
                .doAfterTerminate { isLoadingState.value = false }
                .subscribe(
                    { response ->
                        // PeopleAroundUiState를 업데이트
                        searchUiState.value =
                            searchUiState.value.copy(
                                isFreeCheckInMode = isFreeCheckIn,
                            )

                        // Only an explicit true counts as success, so a missing header falls into
                        // the else branch, where a missing code means nothing is emitted.
                        if (response.header?.isSuccessful == true) {
                            // A missing body or results list counts as 0, so USER_IN_COUNT is
                            // skipped while TYPE is still logged; for example, 3 results send both
                            // events.
                            val resultCount = response.body?.results?.size ?: 0
                            if (resultCount > 0) {
                                eventTracker.putAnalyticsEvent("STEP_1_SEARCH", "USER_IN_COUNT", resultCount)
                            }
                            eventTracker.putAnalyticsEvent(
                                "STEP_1_SEARCH",
                                "TYPE",
                                if (isFreeCheckIn) "AUTO_CHECKIN" else "MANUAL_CHECKIN",
                            )
                            // Each found page goes to the screen (searchResultEventsFlow), which adds it to the pages.
                            response.body?.results?.let { results ->
                                viewModelScope.launch { results.forEach { searchResultEvents.emit(it) } }
                            }
                        } else {
                            response.header?.code?.let { code ->
                                viewModelScope.launch {
                                    // The refresh event pairs the header's code with the
                                    // response's message.
                                    refreshEvents.emit(Pair(code, response.message))
                                }
                            }
                        }
                    },
                    { e ->
                        viewModelScope.launch {
                            // Payment-required failures go only to the auth flow and are not
                            // recorded to Crashlytics.
                            if (e is HttpPaymentRequiredException) {
                                authErrorEvents.emit(e.details)
                            } else {
                                searchErrorEvents.emit(e)
                                Firebase.crashlytics.log("search people around error")
                                Firebase.crashlytics.recordException(e)
                            }
                        }
                    },
                ).addTo(disposables)
        }

        /** A live-list load answered with an error code: the code and the server's message go out as a refresh event. */
        class RefreshLiveListEmitter(
            private val viewModel: PeopleAroundViewModel,
            private val errorCode: String,
            private val model: BaseModelV2<*>,
        ) : suspend (CoroutineScope) -> Unit {
            /**
             * The scope argument is not used; a null message is sent as an empty string.
             */
            override suspend fun invoke(scope: CoroutineScope) {
                viewModel.refreshEvents.emit(Pair(errorCode, model.message.orEmpty()))
            }
        }

        // compareValues orders results by ascending checkinIdx, putting null before any value.
        class SearchResultComparator : Comparator<PeopleAroundResult> {
            override fun compare(
                o1: PeopleAroundResult,
                o2: PeopleAroundResult,
            ): Int = compareValues(o1.checkinIdx, o2.checkinIdx)
        }

        // Orders results exactly as SearchResultComparator does.
        class CheckinIdxComparator : Comparator<PeopleAroundResult> {
            override fun compare(
                o1: PeopleAroundResult,
                o2: PeopleAroundResult,
            ): Int = compareValues(o1.checkinIdx, o2.checkinIdx)
        }
    }
