/*
 * Opens a media item from a card. It launches a coroutine in the view model's scope and fetches
 * the item through the router. On success, the item is marked opened in both the today and bonus
 * card lists of the current model, along with the item's candy count. On failure, the error is
 * mapped and sent as a one-off event: a payment-required error reports not enough candy, and an
 * API error shows a toast.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun TodayCardMainViewModel.openPhoto(
    cardIndex: Int,
    mediaId: String,
    mediaIndex: Int
) = viewModelScope.launch {
    router.fetchDataWithTag(cardIndex, mediaIndex, mediaId).let { result ->
        if (result.isSuccess) {
            result.getOrThrow().let { media ->
                stateFlow.update { curr ->
                    val newModel = curr.model?.let { m ->
                        m.copy(
                            largeTodayCards = m.largeTodayCards?.let { card ->
                                TodayCardMainViewModel.CardUpdates.markItemOpened(
                                    card,
                                    cardIndex,
                                    mediaId,
                                    media.moreMediaCandyCount
                                )
                            },
                            largeBonusCards = m.largeBonusCards?.let { card ->
                                TodayCardMainViewModel.CardUpdates.markItemOpened(
                                    card,
                                    cardIndex,
                                    mediaId,
                                    media.moreMediaCandyCount
                                )
                            }
                        )
                    }
                    // The state is rebuilt from the new model and the current error only; if the
                    // model was null, it stays null.
                    TodayCardMainState(newModel, curr.error)
                }
            }
        }
        // On success this is null, so no event is sent; mapped errors of any other type produce no
        // event either.
        val e = result.exceptionOrNull()?.let(::mapError)
        when (e) {
            is HttpPaymentRequiredException -> eventChannel.emit(Event.CandyNotEnough(e.details))
            is ApiErrorException -> eventChannel.emit(Event.ShowToast(e.errorMessage, null))
        }
    }
}
