/*
 * Passes a nullable Int to updateReligion and stores the same value, null included, as the store's
 * religion.
 */
package com.norlanor.presenter.signup.renewal

class HeightUpdater(private val viewModel: NewSignUpProfileViewModel) : (Int?) -> Unit {

    override fun invoke(value: Int?) {
        viewModel.updateReligion(value)
        viewModel.registrationStore.update {
            this.religion = value
        }
    }
}
