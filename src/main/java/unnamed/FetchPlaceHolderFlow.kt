/*
 * Emits one placeholder created by the interest repository for the key, or a default PlaceHolder()
 * when the response has no data.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.interest.PlaceHolder
import kotlinx.coroutines.flow.FlowCollector

class FetchPlaceHolderFlow(private val viewModel: WriteInterestMessageViewModel, private val placeHolderKey: Int) {
    suspend operator fun invoke(collector: FlowCollector<PlaceHolder>) {
        collector.emit(viewModel.interestRepository.createPlaceholder(placeHolderKey).data ?: PlaceHolder())
    }
}
