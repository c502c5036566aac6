/*
 * Turns screen events into UI actions on a LiveFragment: dialogs on its activity, a refresh of the
 * more button, a section fetch on its view model, or showing the warning or offline view.
 */
package unnamed

import android.view.View

/**
 * Keeps only the fragment, so each collect call reads its binding and viewModel at that moment.
 */
class LiveStateCollector(private val fragment: LiveFragment) {

    /**
     * Effect types not listed here are ignored. requireActivity throws if the fragment is not
     * attached.
     */
    fun collect(state: ScreenEvent) {
        // The warning and offline effects only set their views to VISIBLE, and no case here hides
        // them again.
        when (state) {
            is LiveSectionsViewModel.Effect.ShowCandyNotEnoughException -> show2(state.response, fragment.requireActivity())
            is LiveSectionsViewModel.Effect.ShowNotEnoughCandy -> DialogHelper.showCandyDialog(fragment.requireActivity(), state.message)
            is LiveSectionsViewModel.Effect.ShowNotEnoughCard -> DialogHelper.showMessage(fragment.requireActivity(), state.message)
            is LiveSectionsViewModel.Effect.StoreMoreButton -> fragment.binding.moreButton.refresh()
            is LiveSectionsViewModel.Effect.FetchSections -> fragment.viewModel.fetchSections()
            is LiveSectionsViewModel.Effect.ShowWarningFragment -> fragment.binding.accountWarnView.visibility = View.VISIBLE
            is LiveSectionsViewModel.Effect.ShowOfflineFragment -> fragment.binding.offlineView.visibility = View.VISIBLE
        }
    }
}
