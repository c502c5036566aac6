/*
 * Builds a cold flow that, once collected, fetches one placeholder for placeHolderKey, writes it
 * into the view model's state, and reports any failure as an event.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.interest.PlaceHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

class FetchPlaceHolderCoroutine(private val viewModel: WriteInterestMessageViewModel, private val placeHolderKey: Int) {

    suspend operator fun invoke(): Flow<PlaceHolder> {
        val fetch = FetchPlaceHolderFlow(viewModel, placeHolderKey)
        val placeHolderFlow = flow { fetch(this) }
        val update = UpdatePlaceHolderState(viewModel)
        val updatingFlow = placeHolderFlow.onEach { update(it) }
        val handleError = FetchPlaceHolderErrorHandler(viewModel)
        // This catch sees failures from both the fetch and the state update, and it emits nothing,
        // so the flow then completes empty.
        return updatingFlow.catch { handleError(this, it) }
    }
}
