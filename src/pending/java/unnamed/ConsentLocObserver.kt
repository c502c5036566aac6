/*
 * Handles a location-consent value. When consent is not allowed, it shows a modal whose ON and off
 * buttons write true or false back through the fragment's view model. When consent is allowed, it
 * dismisses the stored dialog and fetches the check-in mode.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.user.ConsentLocTos
import kotlinx.coroutines.launch

class ConsentLocObserver(private val fragment: PeopleAroundBaseFragment) {

    fun onConsent(consent: ConsentLocTos?) {
        // A null consent returns at once, so the alert state is not updated either.
        if (consent == null) return
        PeopleAroundBaseFragment.updateAlertState(fragment)
        if (!consent.isAllowed) {
            val dialog = DorvaLiaModal(fragment.requireContext())
            dialog.setTitleRes(R.string.dialog_consent_loc_tos_title)
            dialog.setMessageRes(R.string.dialog_consent_loc_tos_description)
            dialog.setSecondButton("ON") {
                fragment.viewModel.updateConsentLocTos(true)
            }
            dialog.setOffButton {
                fragment.viewModel.updateConsentLocTos(false)
            }
            // Kept so that a later allowed value can dismiss this dialog.
            fragment.adapterHolder = dialog
            dialog.show()

        } else {

            fragment.adapterHolder?.dismiss()
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch {
                viewModel.fetchCheckInMode()
            }
        }
    }
}
