package unnamed

import com.norlanor.presenter.main.component.ProfileStatusView

/** What the view component does for the main screen's status bar. */
interface ProfileStatusViewInjector {
    fun injectProfileStatusView(profileStatusView: ProfileStatusView)
}
