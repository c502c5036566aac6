/*
 * Sends a like for a card. On success it shows the returned message as a toast and removes the
 * card; on failure it emits CandyNotEnough for ApiException2, a toast for ApiErrorException, and
 * nothing for other errors.
 */
package unnamed

import java.util.Objects

private suspend fun TodayCardViewModel.sendMessageLike(cardId: Int, content: String) {
    val eventChannel = this.eventChannel
    // A null success message makes requireNonNull throw before removeCardAt runs.
    this.converter.sendLike(cardId, "basic", content, 0).fold(
        onSuccess = {
            eventChannel.emit(Event.ShowToast(Objects.requireNonNull(it.message), null))
            removeCardAt(cardId)
        },
        onFailure = {
            if (it is ApiException2) {
                eventChannel.emit(Event.CandyNotEnough(it.details))
            } else if (it is ApiErrorException)
                eventChannel.emit(Event.ShowToast(it.errorMessage, null))
        },
    )
}
