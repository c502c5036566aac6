package unnamed

import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.net.UnknownHostException

class LiveSectionsViewModel(
    val repository: SectionSource,
    val settingRepository: SettingRepository,
) : BaseViewModel() {
    /**
     * Stays null until one fetch returns both page data and metadata.
     */
    val _state = MutableStateFlow<LiveUiState?>(null)

    /**
     * Loads the first page and then the section metadata on viewModelScope. Payment-required, HTTP
     * and unknown-host failures become UI effects; any other failure is only recorded to
     * Crashlytics.
     */
    fun fetchSections() {
        viewModelScope.launch {
            runCatching {
                // The calls run in order, and getOrThrow rethrows a failed result, so a first-page
                // failure skips the refresh and goes to onFailure.
                val data = repository.fetchFirstPage().getOrThrow()
                val meta = repository.refreshSections().getOrThrow()
                if (data == null || meta == null) {
                    println("data or meta is null $data $meta")
                    // Leaves the whole launch block, so a null value sets no state and emits no
                    // event.
                    return@launch
                }
                data to meta
            }.onSuccess { (data, meta) ->
                _state.update {
                    LiveUiState(
                        data.sections,
                        meta.points.profile,
                        meta.points.more,
                        data.isLiveOn,
                        data.remainFreeMatch,
                    )
                }
            }.onFailure { throwable ->
                when (throwable) {
                    is HttpPaymentRequiredException -> emitEvent(
                        Effect.ShowCandyNotEnoughException(
                            response = throwable.details,
                        ),
                    )
                    is HttpErrorException -> emitEvent(Effect.ShowWarningFragment)
                    is UnknownHostException -> emitEvent(Effect.ShowOfflineFragment)
                    else -> FirebaseCrashlytics.getInstance().recordException(throwable)
                }
            }
        }
    }

    /** The list's state for the screen: loaded once a fetch set it, empty when it holds no section. */
    val state: StateFlow<LiveUiState?> get() = _state

    /** The sections to show, none until loaded. */
    val sections = _state.map { it?.sections.orEmpty() }

    /** The more button's request (free or paid): more live cards, then the list and the button reload. */
    fun loadMoreLiveList() {
        viewModelScope.launch { FetchMoreSectionsAction(this@LiveSectionsViewModel).invoke() }
    }

    /** The free more-match countdown ended: the list reloads with the new remaining count. */
    fun end() {
        fetchSections()
    }

    /** The empty list's button: more live users from other regions. */
    fun onRegionClicked() {
        AnalyticsTracker.logEvent("live_other_region_click")
        loadMoreLiveList()
    }

    /** The turned-off notice's button: live is switched back on, then the list reloads. */
    fun onLiveTurnOff() {
        disposables.add(
            settingRepository.getBaseModel(true)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ fetchSections() }, { FirebaseCrashlytics.getInstance().recordException(it) }),
        )
    }

    sealed class Effect: ScreenEvent {
        data object StoreMoreButton: Effect()
        data object FetchSections: Effect()
        data object ShowOfflineFragment: Effect()
        data object ShowWarningFragment: Effect()
        data class ShowCandyNotEnoughException(val response: CandyNotEnoughResponse) : Effect()
        data class ShowNotEnoughCard(val message: String):Effect()
        data class ShowNotEnoughCandy(val message: String): Effect()
    }

}
