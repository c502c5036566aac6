/*
 * Sends a like or unlike for one profile through the view model's repository and reports the
 * outcome as events. On success it emits the server message, then stores a loaded like state
 * carrying the sent value. On failure, payment-required errors, API errors and all other errors
 * each map to a distinct event.
 */
package unnamed

class SendLikeContinuation(val viewModel: ProfileViewModel, val profileIdx: String, val like: Boolean) {
    suspend operator fun invoke() {
        val eventChannel = viewModel.eventChannel
        // The like flag travels as 1 or 0, alongside the fixed string "basic".
        val result = viewModel.repository.sendLike(viewModel.userIdx, "basic", profileIdx, if (like) 1 else 0)
        if (result.isSuccess) {
            val likeResult = result.getOrThrow()
            eventChannel.emit(
                ProfileDetailEvent.SendLikeSuccess(
                    likeResult.message
                )
            )
            // Retries compareAndSet until no concurrent update intervenes; the stored state matches
            // like.
            while (true) {
                val current = viewModel.state.value
                val copyResult = viewModel.state.compareAndSet(current, current.copy(likeState = LikeStatus.Loaded(like, false)))
                if (copyResult) break
            }
        }
        // Runs after the success branch, but a successful result has no exception, so only one
        // branch emits.
        result.exceptionOrNull()?.let { throwable ->
            when (throwable) {
                is HttpPaymentRequiredException -> {
                    eventChannel.emit(ProfileDetailEvent.CandyNotEnoughError(throwable.details))
                }
                is ApiErrorException -> {
                    eventChannel.emit(ProfileDetailEvent.ShowToast(throwable.errorMessage))
                }
                else -> {
                    eventChannel.emit(ProfileDetailEvent.NetworkError)
                }
            }
        }
    }
}
