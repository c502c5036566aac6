/*
 * Reports any failure in the placeholder flow as a FetchFailed event without emitting a value, so
 * no placeholder reaches the collector.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.interest.PlaceHolder
import kotlinx.coroutines.flow.FlowCollector

class FetchPlaceHolderErrorHandler(private val viewModel: WriteInterestMessageViewModel) {
    suspend operator fun invoke(collector: FlowCollector<PlaceHolder>, e: Throwable) {
        viewModel.sendEvent(WriteInterestMessageViewModel.Event.FetchFailed)
    }
}
