/*
 * Sends an Int to updateSmoking, then stores the same value as the registration store's smoking
 * field.
 */
package com.norlanor.presenter.signup.renewal

class WeightUpdater(private val viewModel: NewSignUpProfileViewModel) : (Int) -> Unit {

    override fun invoke(value: Int) {
        viewModel.updateSmoking(value)
        viewModel.registrationStore.update {
            this.smoking = value
        }
    }
}
