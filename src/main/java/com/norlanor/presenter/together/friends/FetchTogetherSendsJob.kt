/*
 * Loads one page of friend requests into the screen state, using togetherSends.lastId as the
 * paging cursor and isLoadMore as a busy flag. Both outcome paths clear isLoadMore, so the next
 * call can run. A failure leaves the loaded list as it was and emits an error effect.
 */
package com.norlanor.presenter.together.friends

import kotlinx.coroutines.flow.update
import unnamed.ApiErrorException
import unnamed.HttpPaymentRequiredException
import unnamed.ResultUtils
import unnamed.TogetherFriendsUiState

suspend fun TogetherFriendsViewModel.fetchTogetherSendsJob() {
    // A call made while a load is running does nothing, and so does a call when lastId is 0, which
    // stops further paging.
    if (state.value.isLoadMore || state.value.togetherSends.lastId == 0) {
        return
    }

    // Setting isLoadMore before the request makes any overlapping call return at the guard above.
    mutableState.update { it.copy(location = location, isLoadMore = true) }
    // A last id of -1 means the first page is requested
    val reqLastId = if (mutableState.value.togetherSends.lastId == -1) {
        null
    } else {
        mutableState.value.togetherSends.lastId
    }

    runCatching {
        repository.fetchFriendRequests(togetherIdx, reqLastId)
    }.onSuccess { response ->
        mutableState.update {
            // For lastId -1, reqLastId is null and the response replaces the list. For lastId 42,
            // the new sends are appended after the ones already loaded.
            val data = if (reqLastId == null)  response.data else response.data.copy(
                sends = it.togetherSends.sends + response.data.sends
            )
            // This is a new state object rather than a copy, so fields not named here are not
            // carried over from the previous state.
            TogetherFriendsUiState(
                location = location,
                togetherSends = data,
                isRefreshing = false,
                isLoadMore = false
            )
        }
    }.onFailure { throwable ->
        mutableState.update { it.copy(isRefreshing = false, isLoadMore = false) }
        when (val error = ResultUtils.unwrap(throwable)) {
            is HttpPaymentRequiredException -> mutableEvents.emit(ViewEffect.ShowCandyNotEnough(error.details))
            is ApiErrorException -> mutableEvents.emit(ViewEffect.ShowError(error))
            else -> mutableEvents.emit(ViewEffect.ShowError(error))
        }
    }
}
