/*
 * One-shot outcomes the view model emits for the activity to show once: an upload success, an
 * error or a candy shortage.
 */
package com.norlanor.presenter.together.create

import unnamed.CandyNotEnoughResponse

sealed interface CreateEffect {

    data class ShowUploadSuccess(val message: String) : CreateEffect

    data class ShowError(val throwable: Throwable) : CreateEffect

    data class ShowCandyNotEnough(val candyNotEnoughResponseData: CandyNotEnoughResponse) : CreateEffect
}
