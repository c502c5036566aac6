/*
 * Runs one section fetch through the view model's repository and turns the outcome into UI
 * effects. On success it emits FetchSections and then StoreMoreButton. On failure it maps known
 * exception types to user-facing effects, sends any other exception to Crashlytics, and still ends
 * by emitting StoreMoreButton, so every path that completes emits StoreMoreButton once.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.UnknownHostException

class FetchMoreSectionsAction(private val viewModel: LiveSectionsViewModel) {

    suspend operator fun invoke() {
        val result = viewModel.repository.fetchSections()
        if (result.isSuccess) {
            viewModel.emitEvent(LiveSectionsViewModel.Effect.FetchSections)
            viewModel.emitEvent(LiveSectionsViewModel.Effect.StoreMoreButton)
            // Returning here keeps StoreMoreButton from being emitted a second time by the failure
            // path below.
            return
        }
        result.onFailure { failure ->
            when (failure) {
                is HttpPaymentRequiredException -> {
                    viewModel.emitEvent(LiveSectionsViewModel.Effect.ShowCandyNotEnoughException(failure.details))
                }
                is ApiErrorException -> {
                    val errorMessage = failure.errorMessage
                    val statusCode = failure.statusCode

                    // Only 403 and 404 get their own effects; an ApiErrorException with any other
                    // status emits nothing here.
                    if (statusCode == 403) {
                        viewModel.emitEvent(
                            LiveSectionsViewModel.Effect.ShowNotEnoughCard(
                                errorMessage
                            )
                        )
                    } else if (statusCode == 404) {
                        viewModel.emitEvent(
                            LiveSectionsViewModel.Effect.ShowNotEnoughCandy(
                                errorMessage
                            )
                        )
                    }
                }
                is UnknownHostException -> {
                    viewModel.emitEvent(LiveSectionsViewModel.Effect.ShowOfflineFragment)
                }
                else -> FirebaseCrashlytics.getInstance().recordException(failure)
            }
        }
        // Runs after any failure, including unmatched status codes and recorded exceptions.
        viewModel.emitEvent(LiveSectionsViewModel.Effect.StoreMoreButton)
    }

}
