/*
 * Submits a workplace for the view model's user and reflects the outcome in the UI. On success the
 * state marks the workplace as in review, and on failure a toast or network-error effect is
 * emitted.
 */
package unnamed

import kotlinx.coroutines.flow.update

private class EnterWorkplaceCoroutine(val viewModel: ProfileViewModel2, val workplace: String) {
    suspend operator fun invoke() {
        val result = viewModel.repository.updateWorkplace(
            userIdx = viewModel.userIdx,
            workplace = workplace
        )
        if (result.isSuccess) {
            // Only workplaceInReview changes, and all other state fields are carried over by the
            // nested copy calls.
            viewModel.state.update { state -> state.copy(basicInfo = state.basicInfo.copy(workplaceInReview = true)) }
        }
        // An ApiErrorException carries a server message that is shown as a toast. Any other
        // failure becomes a generic network-error effect.
        result.exceptionOrNull()?.let {
            when (it) {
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
