/*
 * Accepts one friend request: on success the request leaves the screen state and a
 * ShowAcceptDialog effect is emitted, then an analytics event is logged. On failure the error is
 * unwrapped and sent as ShowCandyNotEnough for a payment-required error, or as ShowError
 * otherwise.
 */
package com.norlanor.presenter.together.friends

import com.norlanor.dorvalia.data.entity.together.TogetherSend
import kotlinx.coroutines.flow.update
import unnamed.AnalyticsTracker
import unnamed.ApiErrorException
import unnamed.HttpPaymentRequiredException
import unnamed.ResultUtils

suspend fun TogetherFriendsViewModel.acceptTogetherSendJob(send: TogetherSend) {
    runCatching {
        repository.fetchFriends(send.togetherIdx, send.idx)
    }.onSuccess {
        // Drop the accepted request from the list
        mutableState.update {
            // Matching is by idx alone, so every entry with the accepted request's idx is removed
            // and the rest of the state is kept.
            it.copy(
                togetherSends = it.togetherSends.copy(
                    sends = it.togetherSends.sends.filterNot { tog ->
                        tog.idx == send.idx
                    }
                )
            )
        }
        mutableEvents.emit(ViewEffect.ShowAcceptDialog(send))
        AnalyticsTracker.logEvent("together_accept")
    }.onFailure { throwable ->
        when (val error = ResultUtils.unwrap(throwable)) {
            is HttpPaymentRequiredException -> mutableEvents.emit(ViewEffect.ShowCandyNotEnough(error.details))
            is ApiErrorException -> mutableEvents.emit(ViewEffect.ShowError(error))
            else -> mutableEvents.emit(ViewEffect.ShowError(error))
        }
    }
}
