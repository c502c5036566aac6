/*
 * Loads the matching-player event for the view model's user and targetId, then either updates the
 * bound state or emits a UI effect.
 */
package unnamed

import kotlinx.coroutines.flow.update

class OpenRivalInfoSuspendLambda(
    val viewModel: ProfileViewModel,
    val targetId: Int
) {
    suspend fun invokeSuspend() {
        viewModel.repository.findMatchingPlayerEvent(viewModel.userIdx, targetId)
            .onSuccess { matching ->
                viewModel._dataBinding.update {
                    it.copy(
                        matchingSummary = matching.asMatchingSummary()
                    )
                }
            }
            .onFailure {
                // Failures map to effects: payment-required carries its details, API errors carry
                // their message, and any other throwable becomes NetworkError.
                when (it) {
                    is HttpPaymentRequiredException -> {
                        viewModel.eventChannel.emit(UiEffect.CandyNotEnoughError(it.details))
                    }

                    is ApiErrorException -> {
                        viewModel.eventChannel.emit(UiEffect.ShowToast(it.errorMessage))
                    }

                    else -> {
                        viewModel.eventChannel.emit(UiEffect.NetworkError)
                    }
                }
            }
    }
}
