/*
 * Replaces the view model's placeholder state with each fetched placeholder, ignoring the previous
 * value, so the latest emission wins.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.interest.PlaceHolder
import kotlinx.coroutines.flow.update

class UpdatePlaceHolderState(private val viewModel: WriteInterestMessageViewModel) {
    suspend operator fun invoke(placeHolder: PlaceHolder) {
        viewModel.placeHolderState.update { placeHolder }
    }
}
