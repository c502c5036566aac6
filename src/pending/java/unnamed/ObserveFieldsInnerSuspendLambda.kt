/*
 * Collects the view model's app settings while suspended, and on each emission may update the
 * stored server config.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.setting.AppSettings
import com.norlanor.presenter.loginhome.LoginHomeActivity
import kotlinx.coroutines.flow.FlowCollector

class ObserveFieldsInnerSuspendLambda(
    val activity: LoginHomeActivity
) {
    class SettingsCollector(val activity: LoginHomeActivity) : FlowCollector<AppSettings> {
        override suspend fun emit(value: AppSettings) {
            with(activity) {
                val phoneNumber = internationalAuthentication.getAuthenticatedPhoneNumber()
                // Applies only when the authenticated phone number is empty or the text "null" and
                // headerBinding holds true. The config is then replaced with the copy returned by
                // withStoreFetching.
                if ((phoneNumber.isEmpty() || phoneNumber == "null") && headerBinding.value == true) {
                    preferenceManager.serverConfig = preferenceManager.serverConfig.withStoreFetching(
                        phoneVeriOn = value.appVersion.isPhoneVeriOn
                    )
                }
            }
        }
    }

    suspend fun invokeSuspend() {
        activity.viewModel.appSettings.collect(SettingsCollector(activity))
    }
}
