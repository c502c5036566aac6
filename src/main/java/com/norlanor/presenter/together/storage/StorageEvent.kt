/*
 * One-shot effects that the activity turns into an error dialog or a candy prompt.
 */
package com.norlanor.presenter.together.storage

import unnamed.CandyNotEnoughResponse

sealed interface StorageEvent {
    data class ShowCandyNotEnough(val candyNotEnoughResponseData: CandyNotEnoughResponse) :
        StorageEvent
    data class ShowError(val throwable: Throwable) : StorageEvent
}
