package unnamed

/**
 * Opens media for a card item and, on success, marks that item opened in the card lists.
 */
fun TodayCardViewModel.openPhoto(
    cardIndex: Int,
    mediaId: String,
    mediaIndex: Int
) = viewModelScope.launch {
    // On success, the item is marked in both the large today cards and the large bonus cards,
    // using the media's candy count.
    router.openMedia(cardIndex, mediaIndex, mediaId).let { result ->
        if (result.isSuccess) {
            result.getOrThrow().let { media ->
                stateFlow.update { curr ->
                    val newModel = curr.model?.let { m ->
                        m.copy(
                            largeTodayCards = m.largeTodayCards?.let { card ->
                                TodayCardViewModel.CardUpdates.markItemOpened(
                                    card,
                                    cardIndex,
                                    mediaId,
                                    media.moreMediaCandyCount
                                )
                            },
                            largeBonusCards = m.largeBonusCards?.let { card ->
                                TodayCardViewModel.CardUpdates.markItemOpened(
                                    card,
                                    cardIndex,
                                    mediaId,
                                    media.moreMediaCandyCount
                                )
                            }
                        )
                    }
                    // The error already in the state is carried over; only the model is replaced.
                    TodayCardState(newModel, curr.error)
                }
            }
        }
        // Null on success, so nothing is emitted then; failures other than these two exceptions
        // emit no event.
        val e = result.exceptionOrNull()
        when (e) {
            is ApiException -> eventChannel.emit(Event.CandyNotEnough(e.details))
            is HttpException -> eventChannel.emit(Event.ShowToast(e.errorMessage, null))
        }
    }
}
