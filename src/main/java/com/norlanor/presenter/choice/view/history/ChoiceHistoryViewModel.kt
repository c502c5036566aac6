/*
 * Loads choice history page by page from ChoiceService, maps each user into a HistoryItem row, and
 * publishes the rows, load states and one-shot events as LiveData. The query field carries the
 * next-page token from the last response, and init starts with a refresh. A row click goes to
 * onClickProfile: users already opened produce an open-profile event, and the rest go through a
 * candy purchase on CardApi, which ends in an open-profile event or a dialog event. Both Rx chains
 * observe on the main thread, so list and token updates happen there.
 */
package com.norlanor.presenter.choice.view.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlanor.dorvalia.data.entity.choice.Choice
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.CardApi
import unnamed.CandyNotEnoughResponse
import unnamed.HttpPaymentRequiredException
import unnamed.ChoiceService
import unnamed.DisposableRegistry
import unnamed.HistoryItem
import unnamed.MutableEventLiveData
import unnamed.MutableStateLiveData
import unnamed.ViewState
import unnamed.postEvent

class ChoiceHistoryViewModel (
    private val repository: ChoiceService,
    private val service : CardApi
) : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * Holds the next-page token; it is empty before the first load and after the last page.
     */
    private var query = ""
    private val _items = MutableStateLiveData(listOf<HistoryItem>())
    val items = _items
    val loadState = MutableStateLiveData<ViewState<Unit>>()
    val refreshState = MutableStateLiveData<ViewState<Unit>>()
    private val _queryLive = MutableStateLiveData("")
    val queryLive = _queryLive
    private val _events = MutableEventLiveData<ChoiceHistoryEvent>()
    val events = _events

    /**
     * Starts as null.
     */
    val pendingJob = MutableStateFlow<Job?>(null)

    init {
        loadHistory(true)
    }

    /**
     * Trace: refresh clears the token and fetches; a reply with nextToken "t2" replaces the items
     * and stores "t2"; loadHistory(false) then fetches with "t2" and appends; a reply with a null
     * token leaves "" so the next non-refresh call returns early.
     */
    fun loadHistory(refresh: Boolean) {
        // No next page left unless this is a refresh
        if (!refresh && query.isEmpty()) return
        if (refresh) {
            query = ""
        }
        // The first argument is always 0; paging moves only through the query token.
        val disposable = repository.fetchChoiceHistory(0, query)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            _events.postEvent(ChoiceHistoryEvent.ShowAlertDialog(it))
                        },
                        onSuccess = { page ->
                            query = page.nextToken.orEmpty()
                            val loaded = page.users.map(::toItem)
                            _items.value = if (refresh) loaded else _items.value.orEmpty() + loaded
                        }
                )
        // Subscriptions held here are cleared in onCleared.
        disposables += disposable.addTo(disposables)
    }

    /**
     * onSuccess stores the new token before mapping, so the first flag is true exactly when the
     * page just loaded has a successor.
     */
    private fun toItem(user: Choice.User): HistoryItem {
        return HistoryItem(
            query.isNotEmpty(),
            user,
            false,
            ::onClickProfile,
            ::onClickDim
        )
    }

    /**
     * Users not yet opened must pay through onClickDim before their profile opens.
     */
    private fun onClickProfile(user: Choice.User) {
        if (user.isOpened) {
            _events.postEvent(ChoiceHistoryEvent.OpenProfileActivity(user.idx))
        } else {
            viewModelScope.launch {
                onClickDim(user)
            }
        }
    }

    private fun onClickDim(user: Choice.User) {
        // The consume type sent to the server depends on whether the choice was mutual.
        val type = if (user.isCrossChoice) {
            "choice_both"
        } else {
            "choice_history"
        }
        // A payment-required error becomes a candy-not-enough event carrying its details, any
        // other error an alert event, and success opens the profile.
        val disposable = service.consumeCandy(user.idx, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            when(it) {
                                is HttpPaymentRequiredException -> {
                                    _events.postEvent(ChoiceHistoryEvent.ShowCandyNotEnoughDialog(it.details))
                                }
                                else -> {
                                    _events.postEvent(ChoiceHistoryEvent.ShowAlertDialog(it))
                                }
                            }
                        },
                        onSuccess = {
                            _events.postEvent(ChoiceHistoryEvent.OpenProfileActivity(user.idx))
                        }
                )
        // This subscription is tracked by DisposableRegistry rather than disposables, so onCleared
        // here does not clear it.
        DisposableRegistry.add(disposable)
    }

    override fun onCleared() {
        // Disposes pending history fetches so their callbacks cannot write LiveData once the view
        // model is gone.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Sealed, so ChoiceHistoryActivity.onEvent's when must cover all three subtypes.
     */
    sealed interface ChoiceHistoryEvent {
        data class OpenProfileActivity(val userIdx: Int) : ChoiceHistoryEvent
        data class ShowAlertDialog(val throwable: Throwable) : ChoiceHistoryEvent
        data class ShowCandyNotEnoughDialog(val candyNotEnoughResponseData: CandyNotEnoughResponse) : ChoiceHistoryEvent
    }
}
