/*
 * Forwards entered text to updateCompany and records the same string as the registration store's
 * workplace.
 */
package com.norlanor.presenter.signup.renewal

class SecondaryNameUpdater(private val viewModel: NewSignUpProfileViewModel) : (String) -> Unit {

    override fun invoke(value: String) {
        viewModel.updateCompany(value)
        viewModel.registrationStore.update {
            this.workplace = value
        }
    }
}
