/*
 * Passes the selected list unchanged to updateStyle and to the registration store's updateImages.
 */
package com.norlanor.presenter.signup.renewal

class SelectionListUpdater(private val viewModel: NewSignUpProfileViewModel) : (List<*>) -> Unit {

    override fun invoke(value: List<*>) {
        viewModel.updateStyle(value)
        viewModel.registrationStore.updateImages(value)
    }
}
