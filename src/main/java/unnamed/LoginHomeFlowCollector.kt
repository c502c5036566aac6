/*
 * Collects the view model's OAuth status and forwards each value to an OAuthOrderCollector.
 */
package unnamed

import com.norlanor.presenter.loginhome.LoginHomeActivity

class LoginHomeFlowCollector(private val activity: LoginHomeActivity) {

    suspend fun collect() {
        val oAuthStatus = activity.viewModel.oAuthStatus
        oAuthStatus.collect(OAuthOrderCollector(activity))
    }
}
