/*
 * Appends a Profile item, waits three seconds, then appends a Title3 item for the same profile.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.choice.Choice
import com.norlanor.presenter.choice.view.history.ChoiceHistoryViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class ChoiceProfileClick(
    private val viewModel: ChoiceHistoryViewModel,
    private val profile: Choice.User,
) {

    suspend fun run() {
        viewModel.mutableItems.update { it ->
            it + ChoiceHistoryItem.Profile(profile = profile)
        }

        // If the coroutine is cancelled during this delay, the Title3 item is never added.
        delay(3000L)

        viewModel.mutableItems.update { it ->
            it + ChoiceHistoryItem.Title3(profile = profile)
        }
    }
}
