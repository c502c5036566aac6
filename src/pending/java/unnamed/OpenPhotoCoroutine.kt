/*
 * Opens one profile photo through the repository. On success it marks the photo as open and
 * updates the remaining candy count in the UI state. On failure it emits an error effect.
 */
package unnamed

class OpenPhotoCoroutine(
    private val viewModel: ProfileViewModel2,
    private val photoId: String
) {
    suspend operator fun invoke() {

        val chatEffect = viewModel.eventChannel
        val state = viewModel.state
        val repository = viewModel.repository

        val r = repository.openPhoto(
            viewModel.userIdx,
            state.value.morePhotoCandy,
            photoId = photoId
        )

        r.onSuccess {
            // This compare-and-set loop rebuilds the state from the latest value until no
            // concurrent update has replaced it, so other changes to the state are not lost.
            do {
                val uiState = state.value
                val newPhotos = uiState.photos.map {
                    if (it.id == photoId) {
                        it.copy(
                            openState = true
                        )
                    } else {
                        it
                    }
                }
                val newState = uiState.copy(
                    photos = newPhotos,
                    morePhotoCandy = it.moreMediaCandyCount
                )
            } while (!state.compareAndSet(uiState, newState))
        }.onFailure {
            // A missing-candy error reports the required amount, an API error shows its message,
            // and any other failure is shown as a network error.
            when (it) {
                is ApiException2 -> {
                    chatEffect.emit(UiEffect.CandyNotEnoughError(it.requiredCandy))
                }
                is ApiErrorException -> {
                    chatEffect.emit(UiEffect.ShowToast(it.errorMessage))
                }
                else -> {
                    chatEffect.emit(UiEffect.NetworkError)
                }
            }
        }
    }

}
