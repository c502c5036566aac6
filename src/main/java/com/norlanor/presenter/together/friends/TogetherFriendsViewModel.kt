/*
 * Drives a friends list screen for one together item: it reads an index and location from
 * navigation arguments, keeps a list of sends in a state flow, and turns user actions into
 * repository calls or local state edits. Loading always goes through refresh, which launches
 * fetchTogetherSendsJob on the view model scope, while Accept launches acceptTogetherSendJob.
 * Failures reach the UI as one-shot effects on the events flow, not as state.
 */
package com.norlanor.presenter.together.friends

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ApiErrorException
import androidx.lifecycle.ViewModel
import unnamed.HttpPaymentRequiredException
import unnamed.NavArgs
import unnamed.ResultUtils
import unnamed.TogetherDataSource
import unnamed.TogetherFriendsUiState

class TogetherFriendsViewModel(
    navArgs: NavArgs,
    internal val repository: TogetherDataSource
) : ViewModel() {
    /**
     * A missing argument yields -1, while a present value of another type makes the cast throw.
     */
    val togetherIdx: Int = (navArgs.values.get("EXTRA_TOGETHER_IDX") as Int?) ?: -1
    val location: String = (navArgs.values.get("EXTRA_LOCATION") as String?) ?: ""
    internal val mutableState = MutableStateFlow(TogetherFriendsUiState())
    val state: StateFlow<TogetherFriendsUiState> = mutableState
    /**
     * Built with no replay or buffer, so an effect emitted while nothing collects is dropped, and
     * emit suspends until current collectors take it.
     */
    internal val mutableEvents = MutableSharedFlow<ViewEffect>()
    val events: SharedFlow<ViewEffect> = mutableEvents

    fun refresh() {
        viewModelScope.launch { fetchTogetherSendsJob() }
    }

    fun onAction(action: UserAction) {
        when (action) {
            is UserAction.Accept -> {
                viewModelScope.launch { acceptTogetherSendJob(action.togetherSend) }
            }

            is UserAction.Reject -> viewModelScope.launch {
                val togetherSend = action.togetherSend
                // Payment-required failures become a candy effect carrying the exception details,
                // and every other failure becomes ShowError.
                runCatching { repository.inviteFriend(togetherSend.togetherIdx, togetherSend.idx) }
                    .onFailure { when (val e = ResultUtils.unwrap(it)) {
                        is HttpPaymentRequiredException -> mutableEvents.emit(ViewEffect.ShowCandyNotEnough(e.details))
                        is ApiErrorException -> mutableEvents.emit(ViewEffect.ShowError(e))
                        else -> mutableEvents.emit(ViewEffect.ShowError(e))
                    } }
                    .onSuccess {
                        // On success every send whose idx matches is removed locally, with no
                        // refetch.
                        mutableState.update { uiState ->
                            uiState.copy(
                                togetherSends = uiState.togetherSends.copy(
                                    sends = uiState.togetherSends.sends
                                        .filterNot { it.idx == togetherSend.idx }
                                )
                            )
                        }
                    }
            }

            UserAction.Started -> refresh()
            UserAction.Refresh -> {
                // Resets lastId to -1 before launching the fetch, whereas Started and LoadMore
                // launch the same fetch but keep the current lastId.
                mutableState.update {
                    it.copy(
                        togetherSends = it.togetherSends.copy(
                            lastId = -1
                        )
                    )
                }
                refresh()
            }

            UserAction.LoadMore -> refresh()
            is UserAction.ProfileOpened -> mutableState.update { uiState ->
                uiState.copy(
                    togetherSends = uiState.togetherSends.copy(
                        sends = uiState.togetherSends.sends.map { togetherSend ->
                            if (togetherSend.idx == action.togetherSend.idx) {
                                // Only the matching send is flagged, as a local state change with
                                // no repository call.
                                togetherSend.copy(isOpened = true)
                            } else {
                                togetherSend
                            }
                        }
                    )
                )
            }
        }
    }
}
