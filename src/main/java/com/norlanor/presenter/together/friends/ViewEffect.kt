/*
 * These are one-off effects the view model emits on its events flow. The activity's
 * EffectCollector handles each one once, as it arrives.
 */
package com.norlanor.presenter.together.friends

import com.norlanor.dorvalia.data.entity.together.TogetherSend
import unnamed.CandyNotEnoughResponse

sealed interface ViewEffect {
    data class ShowAcceptDialog(val togetherSend: TogetherSend) : ViewEffect
    data class ShowError(val throwable: Throwable) : ViewEffect
    data class ShowCandyNotEnough(val candyNotEnoughResponseData: CandyNotEnoughResponse) : ViewEffect
}
