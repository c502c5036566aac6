/*
 * Calls repository.rate with the viewer's index and the target userId. On success, the result is
 * stored as moreInfo in the view model state. On failure, a UI effect is emitted on the event
 * channel.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class PopularityInfoCoroutine(private val viewModel: ProfileViewModel, private val userId: Int) {

    suspend operator fun invoke(scope: CoroutineScope): Unit {
        viewModel.repository.rate(viewModel.userIdx, userId).onSuccess {
            viewModel.state.update { state ->
                state.copy(
                    moreInfo = it.toMatchingSummary()
                )
            }
        }.onFailure {
            // Types are checked in order and the first match wins; any other failure becomes a
            // generic NetworkError.
            when (it) {
                is HttpPaymentRequiredException -> {
                    viewModel.eventChannel.emit(UiEffect.CandyNotEnoughError(it.details))
                }
                is HttpException2 -> {
                    viewModel.eventChannel.emit(UiEffect.ShowToast(it.errorMessage))
                }
                else -> {
                    viewModel.eventChannel.emit(UiEffect.NetworkError)
                }
            }
        }

    }
}
