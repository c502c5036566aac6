/*
 * Turns the repository response into a Result, treating missing data as a failure, then handles
 * success and API failures separately.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.interest.CreateFeedResult
import com.norlanor.dorvalia.data.entity.interest.SnackBar

import java.util.concurrent.CancellationException

/**
 * Sends the reject-like request for [id], shows the returned snack bar and removes the card on success.
 * An [ApiException] is shown as a message instead.
 */
suspend fun RejectLikeCoroutine(viewModel: TodayCardViewModel, id: Int) {
    val result: Result<CreateFeedResult> = try {
        val response: BaseModelV2<CreateFeedResult> = viewModel.interestRepository.rejectLike(id)
        val data = response.data
        if (data == null) {
            Result.failure(NullPointerException("data is null"))
        } else {
            Result.success(data)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that the caller's coroutine still stops.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    if (result.isSuccess) {
        // A snack bar is emitted only when it is marked visible, and the card is removed whether
        // or not one is shown.
        val errorMessage: SnackBar? = result.getOrThrow().snackBar?.takeIf { it.visible }

        errorMessage?.let {
            viewModel.eventChannel.emit(
                TodayCardEvent.ShowMessage(
                    errorMessage.message,
                    errorMessage.type
                )
            )
        }
        viewModel.removeCardAt(id)
    }

    val error = result.exceptionOrNull()
    // Any other failure, including missing data, emits nothing.
    if (error is ApiException) {
        viewModel.eventChannel.emit(
            TodayCardEvent.ShowMessage(
                error.errorMessage,
                null
            )
        )
    }
}
