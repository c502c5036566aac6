/*
 * Forwards a chosen Int to the view model's updateAlcohol and copies the same value into the
 * registration store's alcohol field.
 */
package com.norlanor.presenter.signup.renewal

class AgeUpdater(private val viewModel: NewSignUpProfileViewModel) : (Int) -> Unit {

    override fun invoke(value: Int) {
        viewModel.updateAlcohol(value)
        viewModel.registrationStore.update {
            this.alcohol = value
        }
    }
}
