/*
 * Loads the small profile image, then renders every status the view model emits.
 */
package unnamed

import com.norlanor.presenter.main.component.ProfileStatusView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun collectReviewStatus(view: ProfileStatusView, scope: CoroutineScope) {
    loadProfileImage(ProfileStatusSize.SMALL, view.binding.profileImage, true)
    // launchIn returns at once, and collection runs in the given scope until that scope is
    // cancelled.
    view.viewModel
        .status
        .onEach { collectValue ->
            renderReviewStatus(view, collectValue)
        }
        .launchIn(scope)
}
