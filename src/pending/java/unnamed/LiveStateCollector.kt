package unnamed

import android.view.View

class LiveStateCollector(private val fragment: LiveFragment) {

    /**
     * Effect types not listed here are ignored. requireActivity throws if the fragment is not
     * attached.
     */
    fun collect(state: ScreenEvent) {
        when (state) {
            is LiveViewModel2.Effect.ShowCandyNotEnoughException -> show2(state.response, fragment.requireActivity())
            is LiveViewModel2.Effect.ShowNotEnoughCandy -> DialogHelper.showCandyDialog(fragment.requireActivity(), state.message)
            is LiveViewModel2.Effect.ShowNotEnoughCard -> DialogHelper.showMessage(fragment.requireActivity(), state.message)
            is LiveViewModel2.Effect.StoreMoreButton -> fragment.binding.moreButton.refresh()
            is LiveViewModel2.Effect.FetchSections -> fragment.viewModel.fetchSections()
            is LiveViewModel2.Effect.ShowWarningFragment -> fragment.binding.accountWarnView.visibility = View.VISIBLE
            is LiveViewModel2.Effect.ShowOfflineFragment -> fragment.binding.offlineView.visibility = View.VISIBLE
        }
    }
}
