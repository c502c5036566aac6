/*
 * Callable that emits a send-message-like dialog event, carrying the message and index, to the
 * view model's event flow.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SendMessageLikeEmitter constructor(
        private val viewModel: ProfileViewModel,
        private val message: String,
        private val index: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.eventFlow.emit(ProfileEvent.ShowSendMessageLikeDialog(message, index))
    }
}
