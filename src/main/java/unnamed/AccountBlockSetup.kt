package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlanor.presenter.main.component.AccountBlockView

/**
 * The paused-account notice of a main tab: its release button retries the inactive user through
 * the main screen's view model (as TabChoiceBaseFragment.bindAccountBlock does for its tabs).
 */
fun Fragment.setupAccountBlockView(view: AccountBlockView) {
    view.onReleaseAccountButtonClicked = {
        ViewModelProvider(requireActivity())[MainViewModel::class.java].addUserForInactiveReTry()
    }
}
