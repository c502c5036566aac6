/*
 * Suspends collecting the view model's side effects for as long as the calling coroutine lives,
 * showing errors in a dismiss-only dialog and candy shortages through their show extension.
 */
package com.norlanor.presenter.together.storage

import androidx.appcompat.app.AlertDialog
import unnamed.show

internal suspend fun TogetherStorageActivity.collectStorageEvents() {
    viewModel.sideEffectsFlow.collect {
        when (it) {
            is StorageEvent.ShowError -> AlertDialog.Builder(this)
                .setMessage(it.throwable.message)
                .setPositiveButton("확인", null)
                .show()

            is StorageEvent.ShowCandyNotEnough -> it.candyNotEnoughResponseData.show(this)
        }
    }
}
