/*
 * Deletes one stored post through the repository and, only on success, removes every post with the
 * same idx from the inbox state.
 */
package com.norlanor.presenter.together.storage

import com.norlanor.dorvalia.data.entity.together.TogetherPost
import kotlinx.coroutines.flow.update
import unnamed.ApiErrorException
import unnamed.HttpPaymentRequiredException
import unnamed.ResultUtils

internal suspend fun TogetherStorageViewModel.deleteTogetherPost(post: TogetherPost) {
    runCatching {
        repository.deleteStorageItem(post.idx)
    }.onFailure { when (val e = ResultUtils.unwrap(it)) {
        is HttpPaymentRequiredException -> sideEffects.emit(StorageEvent.ShowCandyNotEnough(e.details))
        is ApiErrorException -> sideEffects.emit(StorageEvent.ShowError(e))
        else -> sideEffects.emit(StorageEvent.ShowError(e))
    } }
        .onSuccess {
            // Failures leave the list untouched: payment-required errors emit a candy effect and
            // all others emit ShowError, while success filters the list locally instead of
            // reloading.
            stateFlow.update { uiState ->
                uiState.copy(
                    togetherInboxData = uiState.togetherInboxData.copy(
                        posts = uiState.togetherInboxData.posts.filterNot { it.idx == post.idx }
                    )
                )
            }
        }
}
