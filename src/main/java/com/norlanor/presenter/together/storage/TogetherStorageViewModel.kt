/*
 * Holds the paged list state for a storage screen and turns user actions into loads, refreshes and
 * badge updates. Every action enters through onIntent. Started, LoadMore and Refresh all run
 * fetchTogetherStorage, which takes its cursor from the current state, calls the repository, and
 * then replaces or appends posts. Each state change is a compareAndSet retry loop on the one
 * MutableStateFlow. Failures are not stored in state; they go out as one-off events.
 */
package com.norlanor.presenter.together.storage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.ApiErrorException
import unnamed.HttpPaymentRequiredException
import unnamed.TogetherDataSource
import unnamed.TogetherStorageUiState
import unnamed.mapError

class TogetherStorageViewModel(internal val repository: TogetherDataSource) : ViewModel() {
    internal val stateFlow: MutableStateFlow<TogetherStorageUiState> =
        MutableStateFlow(TogetherStorageUiState())
    val state: StateFlow<TogetherStorageUiState> = stateFlow

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit waits
     * for collectors that are slow.
     */
    internal val sideEffects = MutableSharedFlow<StorageEvent>()
    val sideEffectsFlow: SharedFlow<StorageEvent> = sideEffects

    private fun fetchTogetherStorage() {
        viewModelScope.launch {
            val currentValue = stateFlow.value
            // lastId 0: nothing more to load; lastId -1: load from the start without a cursor
            if (currentValue.isLoadMore || currentValue.togetherInboxData.lastId == 0) return@launch
            // For example, lastId -1 after Refresh gives a null cursor and the first page replaces
            // the list. lastId 57 passes 57, and the next page is appended.
            val cursor = if (currentValue.togetherInboxData.lastId == -1) {
                null
            } else {
                currentValue.togetherInboxData.lastId
            }
            // isLoadMore is set before the network call, so a Started or LoadMore that arrives
            // meanwhile returns at the guard above.
            while (true) {
                val updated = stateFlow.value
                if (stateFlow.compareAndSet(updated, updated.copy(isLoadMore = true)))
                    break
            }
            val data = kotlin.runCatching {
                repository.loadStorage(cursor)
            }
            val newData = data.getOrNull()
            val newError = data.exceptionOrNull()
            if (newError == null) {
                while (true) {
                    val updated = stateFlow.value
                    // A null cursor means a first page, so the response replaces everything.
                    // Otherwise the response's lastId and other fields are kept, but its posts are
                    // appended to those already held.
                    val updateData = if (cursor == null) {
                        newData!!.data
                    } else {
                        newData!!.data.copy(
                            posts = updated.togetherInboxData.posts + newData.data.posts
                        )
                    }
                    if (stateFlow.compareAndSet(
                            updated,
                            updated.copy(
                                togetherInboxData = updateData,
                                isRefreshing = false,
                                isLoadMore = false
                            )
                        )
                    )
                        break
                }
            } else {
                // Both loading flags are cleared before the event is emitted, so the screen leaves
                // its loading state even while emit waits.
                while (true) {
                    val updated = stateFlow.value
                    if (stateFlow.compareAndSet(
                            updated,
                            updated.copy(isRefreshing = false, isLoadMore = false)
                        )
                    )
                        break
                }
                // A payment-required error carries details into ShowCandyNotEnough. Every other
                // mapped error, whether ApiErrorException or not, becomes ShowError.
                val error = mapError(newError)
                when (error) {
                    is HttpPaymentRequiredException -> sideEffects.emit(
                        StorageEvent.ShowCandyNotEnough(error.details)
                    )
                    is ApiErrorException -> sideEffects.emit(StorageEvent.ShowError(error))
                    else -> sideEffects.emit(StorageEvent.ShowError(error))
                }
            }
        }
    }

    fun onIntent(action: StorageAction) {
        when (action) {
            StorageAction.Started -> fetchTogetherStorage()
            is StorageAction.Delete -> viewModelScope.launch { deleteTogetherPost(action.post) }
            // Setting lastId to -1 makes the fetch use a null cursor and replace the list. If a
            // load is already running, the fetch returns at its guard, and isRefreshing stays true
            // until that load clears it.
            StorageAction.Refresh -> {
                while (true) {
                    val updated = stateFlow.value
                    val state = updated.copy(
                        togetherInboxData = updated.togetherInboxData.copy(
                            lastId = -1
                        ),
                        isRefreshing = true
                    )
                    if (stateFlow.compareAndSet(updated, state)) {
                        break
                    }
                }
                fetchTogetherStorage()
            }
            StorageAction.LoadMore -> fetchTogetherStorage()
            is StorageAction.CheckFriend -> {
                while (true) {
                    val updated = stateFlow.value
                    val target = updated.copy(
                        togetherInboxData = updated.togetherInboxData.copy(
                            posts = updated.togetherInboxData.posts.map {
                                // Only the post whose idx matches has newBadge cleared; the other
                                // posts are kept unchanged.
                                if (it.idx == action.post.idx) it.copy(newBadge = false) else it
                            }
                        )
                    )
                    if (stateFlow.compareAndSet(updated, target))
                        break
                }
            }
        }
    }
}
